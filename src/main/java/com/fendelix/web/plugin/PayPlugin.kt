package com.fendelix.web.plugin

import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray
import org.json.JSONObject

/**
 * H5支付插件
 */
class PayPlugin : CordovaPlugin(){

    private var phoneStatus:JSONObject ?= null

    private var payInfo:JSONArray ?= null

    override fun execute(action: String?, args: JSONArray?, callbackContext: CallbackContext?): Boolean {
        when(action){

            "phoneStatus"->{
                phoneStatus(args!!,callbackContext!!)
            }

            "toPay" ->{
                payInfo = args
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
    }

}
