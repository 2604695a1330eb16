package app.recharge.ui

import app.api2.AppApi
import app.network.RetrofitHolder
import com.google.gson.JsonObject
import com.fenmerix.network.model.BaseBean

internal class RechargeRequestLambda(private val owner: RequestRechargeLambda) {
    /**
     * Posts the owner's params to the UI's recharge URL and returns the raw response bean.
     */
    suspend operator fun invoke(): BaseBean<JsonObject> {
        return RetrofitHolder.retrofit.create(AppApi::class.java).postUrl(owner.ui.getRechargeUrl(), owner.params)
    }
}
