package app.home.action

import app.home.common.api.CommonApi
import app.network.RetrofitHolder
import c.k.c.l
import com.fenmerix.network.model.BaseBean

class FetchCodeCoroutine {

    /**
     * Creates a new CommonApi proxy on every call, then requests the getCode endpoint.
     */
    suspend operator fun invoke(): BaseBean<l> {
        return RetrofitHolder.retrofit.create(CommonApi::class.java)
            .request("getCode")
    }
}
