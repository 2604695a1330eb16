package app.home.action

import app.data.json.ApiPayload
import app.home.member.api.AppApi
import app.network.RetrofitHolder
import com.fenmerix.network.model.BaseBean

class PhoneRelieveRequest {

    /**
     * Takes no input; only the action name is passed to postMember.
     */
    suspend fun request(): BaseBean<ApiPayload> {
        return RetrofitHolder.instance.createApi(AppApi::class.java).postMember(
            "phoneRelieve"
        )
    }
}
