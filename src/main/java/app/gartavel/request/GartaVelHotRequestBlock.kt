/*
 * Configures a builder for the hot list. The fetch goes to GartaVelHotRequestFn and success
 * handling to GartaVelHotListHandler. Codes 101 and 102 become toasts, 103 a no-data state, and
 * errors the error view.
 */
package app.gartavel.request

import app.network.download.RequestBuilder
import app.net.bean.ListBean
import app.util.AppUtils
import com.fendelix.person.bean.GartaVelHotB
import com.fendelix.person.gartavel.GartaVelHotUIF

class GartaVelHotRequestBlock(val uif: GartaVelHotUIF)
    : (RequestBuilder<ListBean<GartaVelHotB>>) -> Unit {

    override operator fun invoke(builder: RequestBuilder<ListBean<GartaVelHotB>>) {
        builder.apply {
            request = { GartaVelHotRequestFn() }
            // Gives the handler this block, whose uif is public, and binds the handler's invoke as
            // the success callback.
            success = GartaVelHotListHandler(this@GartaVelHotRequestBlock)::invoke
            onCode101 = { AppUtils.showToast(uif._mActivity, it) }
            onCode102 = { AppUtils.showToast(uif._mActivity, it) }
            onCode103 = { uif.loadNoData(0, it) }
            onError = { uif.loadError(it.message) }
        }

    }
}
