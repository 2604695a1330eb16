package app.card.flow

import common.util.AppUtils

fun BusinessUserEditMessageContinuation(presenter: BusinessUserEditHolder, pendingValue: String) {
    // Shows the value on the owner's activity without removing any load state.
    AppUtils.showMessage(presenter.owner._mActivity, pendingValue)
}
