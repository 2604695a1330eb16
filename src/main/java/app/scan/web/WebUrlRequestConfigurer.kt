/*
 * Configures a RequestBuilder to POST "getUrlByAppType" with the app type, then open the returned
 * URL in a web fragment. One listener serves as loading indicator, toast context and navigator, so
 * it must also be a SupportFragment.
 */
package app.scan.web

import androidx.fragment.app.Fragment
import app.api.ActivityApi
import app.loader.LoadStateListener
import app.network.RetrofitHolder
import app.network.download.RequestBuilder
import app.util.AppUtils
import com.google.gson.JsonObject
import com.fendelix.lib.web.BaseWebUIF
import me.yokeyword.fragmentation.SupportFragment

/**
 * uif is cast to SupportFragment and Fragment in the callbacks, so any other LoadStateListener
 * throws ClassCastException there.
 */
class WebUrlRequestConfigurer(
    private val uif: LoadStateListener,
    private val appType: String
) : (RequestBuilder<JsonObject>) -> Unit {

    override fun invoke(builder: RequestBuilder<JsonObject>) {
        builder.onStart = {
            uif.loading(false)
        }
        builder.request = {
            RetrofitHolder.retrofit.create(ActivityApi::class.java).postActivity(
                "getUrlByAppType",
                appType
            )
        }
        // A missing or non-string "url" falls back to "", and the web fragment still starts, with
        // request code 1.
        builder.success = { bean ->
            uif.loadRemoveAll()
            val url = try {
                bean.ydBody.get("url").asString ?: ""
            } catch (e: Exception) {
                ""
            }
            (uif as SupportFragment).start(BaseWebUIF.create(url), 1)
        }
        builder.onCode101 = {
            uif.loadRemoveAll()
            AppUtils.showToast(it)
        }
        builder.onCode102 = {
            uif.loadRemoveAll()
            AppUtils.showToast((uif as Fragment).requireContext(), it)
        }
        // Unlike the other failure handlers, code 103 keeps the loading state shown.
        builder.onCode103 = {
            AppUtils.showToast((uif as Fragment).requireContext(), it)
        }
        builder.onCode104 = {
            uif.loadRemoveAll()
            AppUtils.showToast(it)
        }
        builder.onError = {
            uif.loadRemoveAll()
            AppUtils.showToast(it.message)
        }
    }
}
