package app.person.request.record

import app.network.download.RequestBuilder
import com.fendelix.person.record.PackageAllowanceUIF
import org.json.JSONObject
import app.util.AppUtils

/**
 * Each step receives this builder, so it can read screen and the three request values.
 */
class PackageAllowanceCancelBuilder(
    val screen: PackageAllowanceUIF,
    val cycleValue: String,
    val productCode: String,
    val prodInstId: Int
) : (RequestBuilder<JSONObject>) -> Unit {
    override fun invoke(builder: RequestBuilder<JSONObject>) {
        builder.apply {
            onStart = PackageAllowanceCancelStartStep(this@PackageAllowanceCancelBuilder)
            onSuccess(PackageAllowanceCancelSuccessStep(this@PackageAllowanceCancelBuilder))
            onComplete(PackageAllowanceCancelCompleteStep(this@PackageAllowanceCancelBuilder))
            // Every outcome handler calls loadRemoveAll first, so the screen's loading state is
            // cleared before any message appears.
            onSuccessMessage = {
                screen.loadRemoveAll()
                AppUtils.showToast(it)
            }
            onSuccessToast = {
                screen.loadRemoveAll()
                AppUtils.showAlert(
                    screen._mActivity,
                    it)
            }
            onFailureToast = {
                screen.loadRemoveAll()
                AppUtils.showToast(
                    screen._mActivity,
                    it)
            }
            onFailureMessage = {
                screen.loadRemoveAll()
                AppUtils.showToast(it)
            }
            // The throwable's message may be null and is passed on unchanged.
            onError = {
                screen.loadRemoveAll()
                AppUtils.showToast(it.message)
            }
        }
    }
}
