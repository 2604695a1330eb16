package app.card.flow

import app.util.AppUtils

class TransferInfoNextLambda(private val owner: TransferInfoRequestHolder) {
    suspend operator fun invoke(value: String) {
        // Every loading state is cleared before the value is shown as a toast.
        owner.activity.loadRemoveAll()
        AppUtils.showToast(value)
    }
}
