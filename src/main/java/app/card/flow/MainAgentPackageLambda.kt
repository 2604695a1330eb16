/*
 * Configures a RequestBuilder that fetches the package ID through OpenCardApi.getPackage and sends
 * each outcome to the activity. On success, the activity's loader is cleared, then ydBody is
 * stored in activity.bean before showMainView runs. Codes 101 and 103 show no-data, code 102 only
 * toasts, and code 104 goes to ApiBuilder.handleError. Errors clear the loader and toast the
 * message.
 */
package app.card.flow

import app.card.api.OpenCardApi
import app.util.AppUtils
import app.network.RetrofitHolder
import app.network.download.RequestBuilder
import app.api.ApiBuilder
import com.fendelix.open.card.bean.PackageB

operator fun MainAgentPackageLambda.invoke(builder: RequestBuilder<PackageB>) {
    builder.onStart = {
        activity.loading(false)
    }
    // The map holds only act, and its string value is the only argument sent.
    builder.request = {
        val data = HashMap<String, Any>()
        data["act"] = "getPackageId"
        RetrofitHolder.retrofit.create(OpenCardApi::class.java).getPackage(data["act"].toString())
    }
    builder.success = {
        activity.loadRemoveAll()
        activity.bean = it.ydBody
        activity.showMainView()
    }
    builder.onCode101 = {
        activity.loadNoData(0, it)
    }
    builder.onCode102 = {
        AppUtils.showToast(it)
    }
    builder.onCode103 = {
        activity.loadNoData(0, it)
    }
    builder.onCode104 = {
        ApiBuilder.handleError(activity, it)
    }
    builder.onError = {

        activity.loadRemoveAll()
        AppUtils.showToast(it.message)
    }
}
