package app.card.flow

import app.util.AppUtils

class LogOutLambda(private val owner: PersonNumRequestBuilder) {
    suspend operator fun invoke(value: String) {
        // Loading state is dropped before the value is shown as an error.
        owner.ui.loadRemoveAll()
        AppUtils.showErrorMessage(owner.ui._mActivity, value)
    }
}
