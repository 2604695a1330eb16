/*
 * Handles a throwable by ending the loading state on transferUi and toasting the throwable's
 * message, which may be null.
 */
package app.card.flow

import app.util.AppUtils

class TransferOperatorErrorAction(private val owner: TransferBusinessPresenter) {
    suspend operator fun invoke(value: Throwable) {
        with(owner.transferUi) {
            //获取失败
            loadRemoveAll()
            // show the error message
            AppUtils.showToast(value.message)
        }
    }
}
