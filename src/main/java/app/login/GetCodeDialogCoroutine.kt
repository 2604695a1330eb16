/*
 * Suspend callback taking a message: it runs the owner's loadRemoveAll, then shows that message as
 * an alert on _mActivity.
 */
package app.login

import app.util.AppUtils

class GetCodeDialogCoroutine(private val self: RegisterCodeRequestContext) :
    suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        self.owner.loadRemoveAll()
        AppUtils.showAlert(self.owner._mActivity, message)
    }
}
