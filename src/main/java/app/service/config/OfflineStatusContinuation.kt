/*
 * Performs the exit request. It creates the app API from the shared Retrofit instance on every
 * call, then posts the offline state and returns the response bean.
 */
package app.service.config

import app.api2.AppApi
import app.network.RetrofitHolder
import com.google.gson.JsonObject
import com.fenmerix.network.model.BaseBean

// 退出请求：提交 offline 状态
class OfflineStatusContinuation() {
    suspend fun invoke(): BaseBean<JsonObject> {
        val api = RetrofitHolder.retrofit.create(AppApi::class.java)
        return api.postKefu("offline")
    }
}
