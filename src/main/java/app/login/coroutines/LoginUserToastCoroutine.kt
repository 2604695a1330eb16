/*
 * Login message callback: runs the owner's loadRemoveAll, then shows the returned message as a
 * toast.
 */
package app.login.coroutines

import app.util.AppUtils

//弹出请求返回的消息
class LoginUserToastCoroutine(private val self: LoginRequestHost) : suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        self.owner.loadRemoveAll()
        AppUtils.showToast(message)
    }
}
