/*
 * Routes navigation requests from web pages into the fragment stack: opening another H5BaseUIF
 * page, opening one and waiting for its result, returning to HomeUiF, or starting any fragment
 * class named by the page. The result path spans two calls: newH5ActivityForResult stores its
 * callback in resultCallback and registers this plugin, and onActivityResult later replies to that
 * stored callback and clears it.
 */
package com.fendelix.web.plugin

import android.content.Intent
import android.os.Bundle

import com.fendelix.web.H5BaseUIF
import com.fendelix.web.R

import me.yokeyword.fragmentation.SupportActivity

import app.util.AppUtils

import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment

import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin

import org.json.JSONArray
import org.json.JSONObject
import com.google.gson.JsonParser

class StartActivityPlugin : CordovaPlugin() {
    override fun execute(action: String?, args: JSONArray, callbackContext: CallbackContext): Boolean {
        val activity = cordova.activity as SupportActivity
        when (action) {
            "newH5Activity" -> {
                var title = activity.getString(R.string.app_name)
                var url = ""
                // Both keys are read inside the try, so if either is missing the call ends with an
                // error and nothing is opened.
                try {
                    url = args.getJSONObject(0).getString("url")
                    title = args.getJSONObject(0).getString("title")
                } catch (e: Exception) {
                    callbackContext.error(e.message)
                    return true
                }
                val mUIF = H5BaseUIF()
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putString("url", url)
                mUIF.arguments = bundle
                (activity.topFragment as SupportFragment).start(mUIF)
                callbackContext.success()
            }
            "newH5ActivityForResult" -> {
                var title = activity.getString(R.string.app_name)
                var url = ""
                try {
                    url = args.getJSONObject(0).getString("url")
                    title = args.getJSONObject(0).getString("title")
                } catch (e: Exception) {
                    callbackContext.error(e.message)
                    return true
                }
                val mUIF = H5BaseUIF()
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putString("url", url)
                mUIF.arguments = bundle
                (activity.topFragment as SupportFragment).startForResult(mUIF, H5_REQUEST_CODE)
                // No reply is sent now; the callback stays open until onActivityResult, and a
                // second request replaces the first.
                resultCallback = callbackContext
                cordova.setActivityResultCallback(this)
            }
            "goUserHome" -> try {
                (activity.topFragment as SupportFragment).popTo(Class.forName("com.fendelix.mainuser.HomeUiF"), false)
                callbackContext.success()
            } catch (e: Exception) {
                callbackContext.error(e.message)
            }
            "goAppActivity" -> startUIF(args, activity, callbackContext)
        }
        return true
    }

    /** The page that asked newH5ActivityForResult, answered when the page it started closes. */
    private var resultCallback: CallbackContext? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // The requestCode is not checked. Example: resultCode -1 with extras {a: "b"} yields
        // {"resultCode": -1, "a": "b"}; an extra named resultCode would overwrite the code.
        val result = JSONObject().put("resultCode", resultCode)
        intent?.extras?.let { extras -> extras.keySet().forEach { result.put(it, extras.get(it)) } }
        resultCallback?.success(result)
        resultCallback = null
    }

    private fun startUIF(json: JSONArray, activity: SupportActivity, callbackContext: CallbackContext) {
        try {
            // The name must be a fully qualified class with a no-argument constructor that extends
            // SupportFragment; anything else throws and lands in the catch.
            val inf: SupportFragment = Class.forName(json.getJSONObject(0).getString("name")).newInstance() as SupportFragment
            val bundle = Bundle()
            if (json.getJSONObject(0).has("list")) {
                // "list" holds {key, value} objects copied into the fragment arguments
                val params = JsonParser.parseString(json.getJSONObject(0).getJSONArray("list").toString()).asJsonArray
                for (param in params) {
                    val pm = param.asJsonObject
                    // Every value is stored as a string; an entry lacking key or value throws, so
                    // the fragment is not started.
                    bundle.putString(pm.get("key")!!.asString, pm.get("value")!!.asString)
                }
            }
            inf.arguments = bundle
            (activity.topFragment as SupportFragment).start(inf as ISupportFragment, 1)
            callbackContext.success()
        } catch (e: Exception) {
            AppUtils.showToast(e.message)
            callbackContext.error(e.message)
        }
    }

    companion object {
        private const val H5_REQUEST_CODE = 28
    }
}
