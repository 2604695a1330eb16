/*
 * Creates a RecordApi service from the shared Retrofit instance and returns getScoreDetail's
 * result, sending the params the owner's uif holds when invoked, so those params must be set
 * before each call.
 */
package app.person.scoredetail

import app.net.bean.ListBean
import app.network.RetrofitHolder
import app.person.request.api.RecordApi
import com.fendelix.person.bean.ScoreDetailB
import com.fenmerix.network.model.BaseBean

class FetchScoreDetailCoroutine(
    private val owner: GartaVelSearchChildRequest
) : suspend () -> BaseBean<ListBean<ScoreDetailB>> {

    override suspend fun invoke(): BaseBean<ListBean<ScoreDetailB>> {
        val recordApi = RetrofitHolder.retrofit
            .create(RecordApi::class.java)
        val postApi = recordApi.getScoreDetail(owner.uif.params)
        return postApi
    }
}
