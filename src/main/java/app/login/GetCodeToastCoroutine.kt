/*
 * Toasts the message on the owner's _mActivity; unlike the others here, it skips loadRemoveAll.
 */
package app.login

import app.util.AppUtils

class GetCodeToastCoroutine(private val self: RegisterCodeRequestContext) :
    suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        AppUtils.showToast(self.owner._mActivity, message)
    }
}
