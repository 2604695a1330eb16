/*
 * Cordova plugin with one action, confirmPayWithCommand. It posts the whole argument array as a
 * JSON string to activity/recharge/ and returns the reply to the page as a JSON object or as an
 * error message. execute returns true for any action name.
 */
package com.fendelix.web.recharge.plugin

import com.fenmerix.netrequest.NetRequest
import com.fenmerix.netrequest.RequestObserver
import com.fenmerix.netrequest.mapper.ClassMapper
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class NetPlugin : CordovaPlugin() {

    @Throws(JSONException::class)
    override fun execute(action: String, args: JSONArray, callbackContext: CallbackContext): Boolean {
        when (action) {
            //确认支付接口
            "confirmPayWithCommand" -> {
                confirmPay(args, callbackContext)
            }
        }
        return true
    }

    private fun confirmPay(jsonArray: JSONArray, callbackContext: CallbackContext) {
        val map = HashMap<String, String>()
        map["act"] = "getPackageList"
        // The array is serialized as it is and sent under payInfo, next to act. For example, the
        // argument [{"a":1}] is sent as the string [{"a":1}].
        val payInfo = jsonArray.toString()
        map["payInfo"] = payInfo
        NetRequest.post("activity/recharge/", map)
            .map(ClassMapper(String::class.java))
            .subscribe(object : RequestObserver<String>(this.cordova.context) {
                // If the reply is not a JSON object, the JSONObject constructor throws here.
                override fun onSuccess(json: String) {
                    callbackContext.success(JSONObject(json))
                }

                override fun onError(msg: String): Boolean {
                    callbackContext.error(msg)
                    return false
                }

                override fun isLoadingEnabled(): Boolean {
                    return false
                }
            })
    }
}
