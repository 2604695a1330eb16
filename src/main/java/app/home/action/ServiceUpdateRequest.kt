package app.home.action

import com.fenmerix.network.model.ApiPayload
import app.recommend.api.AppApi
import app.network.RetrofitHolder
import com.fenmerix.network.model.BaseBean

class ServiceUpdateRequest(private val host: HomeChildInitializer) {

    suspend fun request(): BaseBean<ApiPayload> {

        // Sends host.open as text, together with the service id read from hasSetService.
        return RetrofitHolder.retrofit.create(AppApi::class.java).updateServiceStatus(
            "hasSetServiceUpdate",
            host.open.toString(),
            host.ui.serviceId
        )
    }
}
