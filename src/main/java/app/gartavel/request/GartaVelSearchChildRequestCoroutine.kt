/*
 * Runs the search-child fetch as a suspend call, creating RecordApi from the shared Retrofit
 * instance and sending the params held by the block's uif.
 */
package app.gartavel.request

import app.person.request.api.RecordApi
import app.net.bean.ListBean
import app.network.RetrofitHolder
import com.fendelix.person.bean.GartaVelHotChildB
import com.fenmerix.network.model.BaseBean

class GartaVelSearchChildRequestCoroutine(
    private val block: GartaVelSearchChildRequest
) {
    suspend operator fun invoke(): BaseBean<ListBean<GartaVelHotChildB>> {
        return RetrofitHolder.retrofit.create(RecordApi::class.java)
                .getGartaVelHotChild(block.uif.params)
    }
}
