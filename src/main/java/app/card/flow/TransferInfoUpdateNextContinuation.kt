/*
 * Shows the returned message as an alert after the transfer info update.
 */
package app.card.flow

internal fun runTransferInfoUpdateNext(parent: TransferInfoEditNetLambda, value: String) {
    parent.owner._mActivity.showAlert(value)
}
