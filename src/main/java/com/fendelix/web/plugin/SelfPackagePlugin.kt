/*
 * Handles the web page's selectPackage call: reads name, id, chinatone and cost from the first
 * argument object, pops the H5BaseUIF fragment, then delivers those values to H5OpenCardPackageUIF
 * through onFragmentResult with RESULT_OK, as though a picker had returned.
 */
package com.fendelix.web.plugin

import android.app.Activity
import android.os.Bundle

import com.fendelix.web.H5BaseUIF
import com.fendelix.web.H5OpenCardPackageUIF

import me.yokeyword.fragmentation.SupportActivity

import org.json.JSONArray
import org.json.JSONException

import androidx.core.os.bundleOf

import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin

class SelfPackagePlugin : CordovaPlugin() {
    @Throws(JSONException::class)
    override fun execute(action: String?, args: JSONArray, callbackContext: CallbackContext?): Boolean {
        val activity = cordova.activity as SupportActivity
        when (action) {
            "selectPackage" -> {
                // A missing key or wrong type throws JSONException out of execute, so no callback
                // is sent.
                val text = args.getJSONObject(0).getString("name")
                val id = args.getJSONObject(0).getString("id")
                val chinatone = args.getJSONObject(0).getBoolean("chinatone")
                val cost = args.getJSONObject(0).getString("cost")
                val bundle: Bundle = bundleOf(
                    "text" to text,
                    "id" to id,
                    "check_china_voice" to chinatone,
                    "cost" to cost
                )
                val mBaseUIF = activity.findFragment(H5BaseUIF::class.java)
                mBaseUIF?.pop()
                val mainPage = activity.findFragment(H5OpenCardPackageUIF::class.java)
                // Either fragment may be absent from the stack; the safe calls then skip that
                // step, but success is still reported.
                mainPage?.onFragmentResult(SELECT_REQUEST_CODE, Activity.RESULT_OK, bundle)
                callbackContext?.success()
            }
        }
        return true
    }

    companion object {
        private const val SELECT_REQUEST_CODE = 27
    }
}
