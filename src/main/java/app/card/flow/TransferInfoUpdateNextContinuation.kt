package app.card.flow

/**
 * Shows the returned message in an alert on the hosting activity.
 */
internal fun runTransferInfoUpdateNext(parent: TransferInfoHolder2, value: String) {
    parent.owner._mActivity.showAlert(value)
}
