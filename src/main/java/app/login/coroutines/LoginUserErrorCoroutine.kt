/*
 * Login error callback: runs the owner's loadRemoveAll, then toasts the throwable's message, which
 * may be null.
 */
package app.login.coroutines

import app.util.AppUtils

//请求失败弹出
class LoginUserErrorCoroutine(private val self: LoginRequestHost) : suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        self.owner.loadRemoveAll()
        AppUtils.showToast(error.message)
    }
}
