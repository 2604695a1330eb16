/*
 * Lets JavaScript store payment data, read it back, and send phone information to the server,
 * keeping the returned phone status for later reads. The state lives in two nullable fields shared
 * across calls. getPayInfoWithCommand reports an error until toPayWithCommand has stored data.
 * getPhoneStatusWithCommand reports an error until a phoneStatusWithCommand request has succeeded.
 */
package com.fendelix.web.recharge.plugin

import com.fenmerix.netrequest.NetRequest
import com.fenmerix.netrequest.RequestObserver
import com.fenmerix.netrequest.mapper.ResultMapper
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap

/**
 * 支付插件类
 */
class PayPlugin : CordovaPlugin() {
    // js传过来的 支付数据
    private var payInfo: JSONArray? = null

    // 服务端返回的 手机状态信息
    private var phoneStatus: JSONObject? = null

    override fun execute(
        action: String?,
        args: JSONArray?,
        callbackContext: CallbackContext?
    ): Boolean {
        // Unknown actions match no branch, yet still return true, so Cordova treats them as
        // handled and their callback is never answered.
        when (action) {
            // js调用，保存前端发送的支付数据
            "toPayWithCommand" -> {
                // Replaces any earlier payload; null args store null, so a later
                // getPayInfoWithCommand reports an error.
                payInfo = args
                callbackContext?.success()
            }
            // js调用，将保存的手机状态返回给js
            "getPhoneStatusWithCommand" -> {
                phoneStatus?.let {
                    callbackContext?.success(it)
                } ?: callbackContext?.error("phoneStatus is null")
            }

            // js调用，将保存的支付数据返回给js
            "getPayInfoWithCommand" -> {
                payInfo?.let {
                    callbackContext?.success(it)
                } ?: callbackContext?.error("payInfo is null")
            }
            // 提交手机信息到服务端，并保存返回的手机状态
            "phoneStatusWithCommand" -> {
                // Null args or a null callback throw here because of the non-null assertions.
                phoneStatus(args!!, callbackContext!!)
            }
        }
        return true
    }

    private fun phoneStatus(array: JSONArray, callbackContext: CallbackContext) {
        val params = HashMap<String, String>()
        params["act"] = "submitPhone"
        params["phoneInfo"] = array.toString()

        // The request is asynchronous: execute returns true at once, and the callback is answered
        // later by the observer.
        NetRequest.post(
            "activity/recharge/",
            params,
        )
            .map(ResultMapper(String::class.java))
            .subscribe(object : RequestObserver<String>(cordova.context) {
                override fun onSuccess(json: String) {
                    // Overwrites any earlier status, which later getPhoneStatusWithCommand calls
                    // return.
                    phoneStatus = JSONObject(json)
                    callbackContext.success()
                }

                override fun onFail(msg: String): Boolean {
                    callbackContext.error(msg)
                    return super.onFail(msg)
                }

                override fun onNetError(msg: String): Boolean {
                    callbackContext.error(msg)
                    return super.onNetError(msg)
                }

                override fun onError(msg: String): Boolean {
                    callbackContext.error(msg)
                    // Unlike the other failure hooks, this returns false directly instead of
                    // deferring to the base handler.
                    return false
                }

                override fun onServerError(code: String, msg: String): Boolean {
                    callbackContext.error(msg)
                    return super.onServerError(code, msg)
                }

                override fun isLoadingEnabled(): Boolean {
                    return false
                }
            })
    }
}
