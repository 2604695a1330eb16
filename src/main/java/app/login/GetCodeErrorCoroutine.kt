/*
 * Suspend callback taking a message: it runs the owner's loadRemoveAll, then shows the message as
 * a toast.
 */
package app.login

import app.util.AppUtils

/**
 * 获取短信验证码时提示消息的协程
 */
class GetCodeErrorCoroutine(private val self: RegisterCodeRequestContext) :
    suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        self.owner.loadRemoveAll()
        AppUtils.showToast(message)
    }

}
