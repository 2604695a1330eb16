/*
 * Suspend request that creates an OpenCardApi client from RetrofitHolder.retrofit, submits the
 * builder's cache map and returns the server's BaseBean response.
 */
package app.card.flow

import app.card.api.OpenCardApi
import app.network.RetrofitHolder
import com.fenmerix.network.model.ApiPayload
import com.fenmerix.network.model.BaseBean

class LogOutRequest(val owner: PersonNumRequestBuilder) : suspend () -> BaseBean<ApiPayload> {

    override suspend fun invoke(): BaseBean<ApiPayload> {
        // Retrofit builds a new service proxy each time this request runs.
        return RetrofitHolder.retrofit.create(OpenCardApi::class.java)
            .submitMap(this.owner.cache)
    }
}
