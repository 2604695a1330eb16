package app.home.action

import app.home.common.api.CommonApi
import app.network.RetrofitHolder
import com.google.gson.JsonObject
import com.fenmerix.network.model.BaseBean

class FetchCodeCoroutine {

    /**
     * Creates a new CommonApi proxy on every call, then requests the getCode endpoint.
     */
    suspend operator fun invoke(): BaseBean<JsonObject> {
        return RetrofitHolder.retrofit.create(CommonApi::class.java)
            .request("getCode")
    }
}
