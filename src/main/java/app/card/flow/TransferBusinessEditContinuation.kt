/*
 * Shows the given message as an alert for the transfer edit step.
 */
package app.card.flow

internal fun runTransferBusinessEdit(parent: ChangeInfoBusinessHolder, value: String) {
    parent.owner._mActivity.showAlert(value)
}
