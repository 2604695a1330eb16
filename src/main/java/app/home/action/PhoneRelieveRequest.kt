/*
 * Suspends while posting the phoneRelieve member action through the shared Retrofit instance,
 * creating the AppApi service on each call.
 */
package app.home.action

import com.fenmerix.network.model.ApiPayload
import app.api2.AppApi
import app.network.RetrofitHolder
import com.fenmerix.network.model.BaseBean

class PhoneRelieveRequest {

    suspend fun request(): BaseBean<ApiPayload> {
        return RetrofitHolder.retrofit.create(AppApi::class.java).postMember(
            "phoneRelieve"
        )
    }
}
