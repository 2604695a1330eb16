/*
 * Configures a package-cancel RequestBuilder. The start, request and success hooks are delegated
 * to separate step objects that read this configurer's screen, cycle, product code and instance
 * id. Each error-code callback and onError first removes the screen's loading state and then shows
 * the message to the user.
 */
package app.person.request.record

import app.network.download.RequestBuilder
import com.fendelix.person.record.PackageAllowanceUIF
import org.json.JSONObject
import app.util.AppUtils

class PackageAllowanceCancelBuilder(
    val screen: PackageAllowanceUIF,
    val cycleValue: String,
    val productCode: String,
    val prodInstId: Int
) : (RequestBuilder<JSONObject>) -> Unit {
    /**
     * Because the class implements a function type, an instance can be passed wherever a
     * builder-configuring lambda is expected.
     */
    override fun invoke(builder: RequestBuilder<JSONObject>) {
        builder.apply {
            // Each call to invoke creates fresh step instances, and the method references are
            // bound to those instances.
            onStart = PackageCancelLoadingRequest(this@PackageAllowanceCancelBuilder)::invoke
            success = PackageCancelSuccessHandler(this@PackageAllowanceCancelBuilder)::invoke
            request = PackageCancelRequest(this@PackageAllowanceCancelBuilder)::invoke
            onCode101 = {
                screen.loadRemoveAll()
                AppUtils.showToast(it)
            }
            // Only code 102 uses an alert. Codes 101 and 104 use the toast overload without an
            // activity, and 103 passes the screen's activity.
            onCode102 = {
                screen.loadRemoveAll()
                AppUtils.showAlert(
                    screen._mActivity,
                    it)
            }
            onCode103 = {
                screen.loadRemoveAll()
                AppUtils.showToast(
                    screen._mActivity,
                    it)
            }
            onCode104 = {
                screen.loadRemoveAll()
                AppUtils.showToast(it)
            }
            onError = {
                screen.loadRemoveAll()
                AppUtils.showToast(it.message)
            }
        }
    }
}
