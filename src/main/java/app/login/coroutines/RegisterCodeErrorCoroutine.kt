/*
 * Register code error callback: runs the owner's loadRemoveAll, then toasts the throwable's
 * message, which may be null.
 */
package app.login.coroutines

import app.util.AppUtils

/**
 * 获取注册短信验证码出错后的协程
 */
class RegisterCodeErrorCoroutine(private val self: RegisterCodeRequestHost) :
    suspend (Throwable) -> Unit {
    override suspend fun invoke(error: Throwable) {
        self.owner.loadRemoveAll()
        AppUtils.showToast(error.message)
    }

}
