/*
 * A Cordova plugin whose only action, confirmPay, posts the whole argument array as "payInfo" with
 * act "getPackageList" to "activity/recharge/". The page receives the string response parsed as a
 * JSON object, or the error message.
 */
package com.fendelix.web.plugin

import com.fenmerix.netrequest.NetRequest
import com.fenmerix.netrequest.RequestObserver
import com.fenmerix.netrequest.mapper.ClassMapper
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import org.json.JSONObject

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
        NetRequest.post("activity/recharge/", map)
            .map(ClassMapper(String::class.java))
            .subscribe(object : RequestObserver<String>(cordova.context) {
                override fun onSuccess(json: String) {
                    // The response must be JSON object text; JSONObject throws on anything else.
                    callbackContext.success(JSONObject(json))
                }

                override fun onError(msg: String): Boolean {
                    callbackContext.error(msg)
                    return false
                }

                // Turns off the observer's loading indicator for this request.
                override fun isLoadingEnabled(): Boolean = false
            })
    }

}
