package com.fendelix.web.plugin

import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray

/**
 * H5中的网络请求插件
 */
class NetPlugin : CordovaPlugin() {

    override fun execute(action: String, args: JSONArray, callbackContext: CallbackContext): Boolean {
        when (action) {
            "confirmPay" -> confirmPay(args, callbackContext)
        }
        return true
    }

    private fun confirmPay(jsonArray: JSONArray, callbackContext: CallbackContext) {
        val map = hashMapOf<String, String>()
        map["act"] = "getPackageList"
        map["payInfo"] = jsonArray.toString()
    }

}
