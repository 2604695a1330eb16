package app.home.action

import app.api2.AppApi
import app.network.RetrofitHolder
import com.google.gson.JsonObject
import com.fenmerix.network.model.BaseBean

class FetchCodeCoroutine {

    /**
     * Creates a new AppApi proxy on every call, then posts getCode to kefu/api/app/
     */
    suspend operator fun invoke(): BaseBean<JsonObject> {
        return RetrofitHolder.retrofit.create(AppApi::class.java)
            .postKefu("getCode")
    }
}
