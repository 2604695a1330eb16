/*
 * Builds a multipart "editNet" request from the record ID, operator text, ccid and phone fields,
 * plus the screenshot if it exists, then wires the callbacks. Values are read when this runs, not
 * when the request is sent. Codes 102 and 104 stop loading and toast, code 101 shows no-data, and
 * code 103 goes to ApiBuilder.handleError.
 */
package app.card.flow

import android.widget.EditText
import android.widget.TextView
import app.card.api.OpenCardApi
import app.util.AppUtils
import app.network.RetrofitHolder
import app.network.download.ApiRequest
import app.api.ApiBuilder
import com.google.gson.JsonObject
import com.fendelix.open.card.R
import java.io.File

operator fun TransferInfoEditNetLambda.invoke(it: ApiRequest<JsonObject>) {
    AppUtils.addParam(it.partList, "act", "editNet")
    AppUtils.addParam(it.partList, "recordId", activity.lazyRecordId.value)

    //运营商
    AppUtils.addParam(it.partList, "netOper", activity.requireView().findViewById<TextView>(R.id.operator).text.toString())
    //卡编号
    AppUtils.addParam(it.partList, "netCcid",
        activity.requireView().findViewById<EditText>(R.id.ccid).text.toString())
    //电话号码
    AppUtils.addParam(it.partList, "netPhone",
        activity.requireView().findViewById<EditText>(R.id.phone).text.toString())
    //运营商截图
    val photo = File(activity.photoPath!!)
    // A missing screenshot file is simply left out, but photoPath itself must be non-null or the
    // !! throws.
    if (photo.exists()) AppUtils.addFile(it.partList, "netSimImg", photo)

    it.onStart = { activity.loading(true) }
    it.request = {
        RetrofitHolder.retrofit.create(OpenCardApi::class.java)
            .uploadParts(it.partList)
    }
    it.success = success@{
        activity.loadRemoveAll()
        // Loading is cleared first, and next() runs only if the activity is still the current UI.
        if (!activity.isCurrentUI) return@success
        activity.next()
    }
    it.onCode101 = {
        activity.loadNoData(0, it)
    }
    it.onCode102 = {
        activity.loading(false)
        AppUtils.showToast(it)
    }
    it.onCode103 = {
        ApiBuilder.handleError(activity, it)
    }
    it.onCode104 = {
        activity.loading(false)
        AppUtils.showToast(it)
    }
    it.onError = {
        activity.loadRemoveAll()
        AppUtils.showToast(it.message)
    }
}
