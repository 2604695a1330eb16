/*
 * A Cordova plugin that keeps two values between calls. phoneStatus posts the arguments as
 * "phoneInfo" with act "submitPhone" and stores the parsed reply, and toPay stores its argument
 * array as given. getPhoneStatus and getPayInfo return the stored value, or an error while it is
 * still null, so each getter needs its setter to have completed first. Both values last only as
 * long as this plugin instance.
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
 * H5支付插件
 */
class PayPlugin : CordovaPlugin(){

    /**
     * Set only when the submitPhone request succeeds, and read by getPhoneStatus.
     */
    private var phoneStatus:JSONObject ?= null

    /**
     * Replaced on each toPay call; a null args array sets it back to null.
     */
    private var payInfo:JSONArray ?= null

    override fun execute(action: String?, args: JSONArray?, callbackContext: CallbackContext?): Boolean {
        when(action){

            "phoneStatus"->{
                // The arguments and callback are forced non-null here, unlike in the other
                // actions.
                phoneStatus(args!!,callbackContext!!)
            }

            "toPay" ->{
                payInfo = args
                // Replies at once with no payload; the array is only stored.
                callbackContext?.success()
            }

            "getPhoneStatus" ->{
                if (phoneStatus!=null)
                    callbackContext?.success(phoneStatus)
                else
                    callbackContext?.error("phoneStatus is null")
            }

            "getPayInfo" ->{
                if (payInfo!=null)
                    callbackContext?.success(payInfo)
                else
                    callbackContext?.error("payInfo is null")
            }

        }
        return true
    }

    private fun phoneStatus(args: JSONArray, callbackContext: CallbackContext) {
        val map = hashMapOf<String, String>()
        map["act"] = "submitPhone"
        map["phoneInfo"] = args.toString()
        NetRequest.post("activity/recharge/", map)
            .map(ClassMapper(String::class.java))
            .subscribe(object : RequestObserver<String>(cordova.context) {
                override fun onSuccess(json: String) {
                    // The reply is stored before success is sent, so a getPhoneStatus after this
                    // success finds it.
                    phoneStatus = JSONObject(json)
                    callbackContext.success()
                }

                override fun onError(msg: String): Boolean {
                    callbackContext.error(msg)
                    return false
                }

                override fun isLoadingEnabled(): Boolean = false
            })
    }

}
