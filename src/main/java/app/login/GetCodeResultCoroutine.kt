/*
 * Suspend message callback with the same steps as GetCodeErrorCoroutine: the owner's
 * loadRemoveAll, then a toast.
 */
package app.login

import app.util.AppUtils

/**
 * 获取短信验证码时提示消息的协程
 */
class GetCodeResultCoroutine(private val self: RegisterCodeRequestContext) :
    suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        self.owner.loadRemoveAll()
        AppUtils.showToast(message)
    }

}
