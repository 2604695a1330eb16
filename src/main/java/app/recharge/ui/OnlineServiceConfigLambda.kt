/*
 * Configures the request that fetches the online service chat address. onStart shows the recharge
 * screen's loader, and request posts "getCode" to the kefu endpoint. On success, the loader is
 * removed and the online service screen opens with the body's chatUrl. Codes 101 to 104 and
 * onError also remove the loader and toast the message.
 */
package app.recharge.ui

import app.api2.AppApi
import app.network.RetrofitHolder
import app.network.download.RequestBuilder
import app.util.AppUtils
import com.google.gson.JsonObject
import com.fendelix.common.recharge.RechargeUserUiF
import com.fendelix.common.service.OnlineServiceUIF

internal class OnlineServiceConfigLambda(private val recharge: RechargeUserUiF) :
    (RequestBuilder<JsonObject>) -> Unit {
    override fun invoke(builder: RequestBuilder<JsonObject>) {
        builder.run {
            onStart = { recharge.loading(false) }
            request = { RetrofitHolder.retrofit.create(AppApi::class.java).postKefu("getCode") }
            success = { bean ->
                recharge.loadRemoveAll()
                try {
                    // A missing or non-string chatUrl throws here; the catch swallows it, so no
                    // screen opens and the loader is already gone.
                    val onlineServiceUrl = bean.ydBody.get("chatUrl").asString
                    // launch mode 1
                    recharge.start(OnlineServiceUIF.newInstance2(onlineServiceUrl), 1)
                } catch (e: Exception) {
                }
            }
            onCode101 = { recharge.loadRemoveAll(); AppUtils.showToast(it) }
            onCode102 = { recharge.loadRemoveAll(); AppUtils.showToast(recharge._mActivity, it) }
            // Like the other handlers, this one calls loadRemoveAll.
            onCode103 = { recharge.loadRemoveAll(); AppUtils.showToast(recharge._mActivity, it) }
            onCode104 = { recharge.loadRemoveAll(); AppUtils.showToast(it) }
            onError = { recharge.loadRemoveAll(); AppUtils.showToast(it.message) }
        }
    }
}
