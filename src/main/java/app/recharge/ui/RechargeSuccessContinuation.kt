/*
 * Finishes a successful recharge by clearing loading and flagging the home screen for refresh. It
 * then hands the response body as text, with the host's params, to the screen and sets a fragment
 * result of -1.
 */
package app.recharge.ui

import app.util.YSPUtil
import com.google.gson.JsonObject
import com.fenmerix.network.model.BaseBean

// 充值成功回调
class RechargeSuccessContinuation(
    private val host: RequestRechargeLambda
) {
    /**
     * 请求成功
     */
    suspend fun invoke(it: BaseBean<JsonObject>) {
        host.ui.loadRemoveAll()
        YSPUtil.getInstance().put("user", "refresh_home", true)
        host.ui.onRechargeSuccess(it.ydBody.toString(), host.params)
        host.ui.setFragmentResult(-1, null)
    }

}
