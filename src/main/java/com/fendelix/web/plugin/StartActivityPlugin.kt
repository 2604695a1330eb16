package com.fendelix.web.plugin

import android.os.Bundle

import com.fendelix.web.H5BaseUIF
import com.fendelix.web.R

import me.yokeyword.fragmentation.SupportActivity

import app.util.AppUtils

import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment

import u.a.a.b
import u.a.a.w_2

import org.json.JSONArray
import com.google.gson.JsonParser

class StartActivityPlugin : w_2() {
    override fun execute(action: String?, args: JSONArray, callbackContext: b): Boolean {
        val activity = cordova.c() as SupportActivity
        when (action) {
            "newH5Activity" -> {
                var title = activity.getString(R.string.app_name)
                var url = ""
                try {
                    url = args.getJSONObject(0).getString("url")
                    title = args.getJSONObject(0).getString("title")
                } catch (e: Exception) {
                    callbackContext.a(e.message)
                }
                val mUIF = H5BaseUIF()
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putString("url", url)
                mUIF.arguments = bundle
                (activity.topFragment as SupportFragment).start(mUIF)
                callbackContext.c()
            }
            "newH5ActivityForResult" -> {
                var title = activity.getString(R.string.app_name)
                var url = ""
                try {
                    url = args.getJSONObject(0).getString("url")
                    title = args.getJSONObject(0).getString("title")
                } catch (e: Exception) {
                    callbackContext.a(e.message)
                }
                val mUIF = H5BaseUIF()
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putString("url", url)
                mUIF.arguments = bundle
                (activity.topFragment as SupportFragment).start(mUIF)
                callbackContext.c()
            }
            "goUserHome" -> try {
                (activity.topFragment as SupportFragment).popTo(Class.forName("com.fendelix.mainuser.HomeUiF"), false)
                callbackContext.c()
            } catch (e: Exception) {
                callbackContext.a(e.message)
            }
            "goAppActivity" -> startUIF(args, activity, callbackContext)
        }
        return true
    }

    private fun startUIF(json: JSONArray, activity: SupportActivity, callbackContext: b) {
        try {
            val inf: SupportFragment = Class.forName(json.getJSONObject(0).getString("name")).newInstance() as SupportFragment
            val bundle = Bundle()
            if (json.getJSONObject(0).has("list")) {
                // "list" holds {key, value} objects copied into the fragment arguments
                val params = JsonParser.parseString(json.getJSONObject(0).getJSONArray("list").toString()).asJsonArray
                for (param in params) {
                    val pm = param.asJsonObject
                    bundle.putString(pm.get("key")!!.asString, pm.get("value")!!.asString)
                }
            }
            inf.arguments = bundle
            (activity.topFragment as SupportFragment).start(inf as ISupportFragment, 1)
            callbackContext.c()
        } catch (e: Exception) {
            AppUtils.showToast(e.message)
            callbackContext.a(e.message)
        }
    }
}
