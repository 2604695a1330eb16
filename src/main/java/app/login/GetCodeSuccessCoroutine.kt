/*
 * Runs when a code request succeeds, without reading the result body. It runs loadRemoveAll, sets
 * exitTipShown and toasts code_send_success. It then starts a countdown in the owner's
 * lifecycleScope, so the countdown is cancelled with that lifecycle.
 */
package app.login

import com.google.gson.JsonObject
import com.fendelix.login.R
import com.fenmerix.network.model.BaseBean
import androidx.lifecycle.lifecycleScope
import app.util.AppUtils

/**
 * 获取短信成功的协程
 */
class GetCodeSuccessCoroutine(private val self: RegisterCodeRequestContext) :
    suspend (BaseBean<JsonObject>) -> Unit {
    override suspend fun invoke(result: BaseBean<JsonObject>) {
        self.owner.loadRemoveAll()
        self.owner.exitTipShown = true
        AppUtils.showToast(self.owner.getString(R.string.code_send_success))
        // 60 秒倒计时，最后一个参数为默认参数掩码
        AppUtils.countDown(self.owner.lifecycleScope, 60, 0, CountdownTextUpdater(self.owner))
    }
}
