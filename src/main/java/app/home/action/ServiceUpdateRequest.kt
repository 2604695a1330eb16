package app.home.action

import com.fenmerix.network.model.ApiPayload
import app.home.action.api.ServiceApi
import app.network.RetrofitHolder
import com.fenmerix.network.model.BaseBean

class ServiceUpdateRequest(private val host: HomeChildInitializer) {

    suspend fun request(): BaseBean<ApiPayload> {

        // Sends host.open as text, together with the ui's sourceTag, under this action name.
        return RetrofitHolder.retrofit.create(ServiceApi::class.java).updateServiceStatus(
            "hasSetServiceUpdate",
            host.open.toString(),
            host.ui.sourceTag
        )
    }
}
