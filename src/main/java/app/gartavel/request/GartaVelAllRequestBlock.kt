/*
 * Configures a request builder for the full country list. It shows loading on start and fetches
 * through RecordApi with the fixed "countryList" key and the given country code. On success it
 * clears the screen state, stores the body's countryList and rebuilds the list. Codes 101 and 102
 * show a toast, 103 shows a no-data state, and errors show the exception message.
 */
package app.gartavel.request

import app.person.request.api.RecordApi
import app.network.RetrofitHolder
import app.network.download.RequestBuilder
import app.util.AppUtils
import com.fendelix.person.bean.GartaVelAllB
import com.fendelix.person.gartavel.GartaVelAllChildUIF

/**
 * Implements the builder-configuration function type, so an instance can be passed wherever such a
 * lambda is expected.
 */
class GartaVelAllRequestBlock(
    private val uif: GartaVelAllChildUIF,
    private val countryCode: String
) : (RequestBuilder<GartaVelAllB>) -> Unit {

    override operator fun invoke(builder: RequestBuilder<GartaVelAllB>) {
        builder.apply {
            onStart = { uif.loading(true) }
            request = {
                RetrofitHolder.retrofit.create(RecordApi::class.java)
                    .getGartaVelAll("countryList", countryCode)
            }
            success = {
                uif.loadRemoveAll()
                uif.mItems = it.ydBody.countryList
                uif.setupItemList()
            }
            onCode101 = { AppUtils.showToast(uif._mActivity, it) }
            onCode102 = { AppUtils.showToast(uif._mActivity, it) }
            onCode103 = { uif.loadNoData(0, it) }
            onError = { uif.loadError(it.message) }
        }

    }
}
