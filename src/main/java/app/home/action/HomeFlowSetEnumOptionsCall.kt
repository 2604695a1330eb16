/*
 * Sends the flow change by creating the API interface from the shared Retrofit instance and
 * calling updateMember with a literal action and the builder state's flow id and name.
 */
package app.home.action

import app.recommend.api.AppApi
import app.network.RetrofitHolder
import com.fenmerix.network.model.BaseBean
import com.google.gson.JsonObject

class HomeFlowSetEnumOptionsCall(private val state: ChangeRequestBuilder) {
    suspend operator fun invoke(): BaseBean<JsonObject> {
        val api = RetrofitHolder.retrofit.create(AppApi::class.java)
        return api.updateMember("setEnumOptions", state.flowId, state.flowName)
    }
}
