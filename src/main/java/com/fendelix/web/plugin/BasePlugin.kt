/*
 * A Cordova plugin for small page services: opening a URL in another app, reading the version
 * code, login phone, language value, IMEI and service URL, and encrypting or decrypting every
 * string argument with JsonCrypto. Each known action replies through the callback, and unknown
 * actions return true with no reply.
 */
package com.fendelix.web.plugin

import android.content.Intent
import android.net.Uri
import app.dialog2.JsonCrypto
import app.network.NetworkConfig
import app.util.SecurityUtil
import app.util.SpHelper
import app.util.YSPUtil
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.apache.cordova.PluginResult
import org.json.JSONArray
import app.util.AppUtils

class BasePlugin:CordovaPlugin() {
    override fun execute(action: String?, args: JSONArray?, callbackContext: CallbackContext): Boolean {
        when(action){
            "toUrl" ->{
                try {
                    val url = args?.getString(0)
                    val uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW)
                    // NEW_TASK starts the target as its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.data = uri
                    // Failures, such as no app able to open the URI, are caught and sent back as
                    // an error with their message.
                    cordova.activity.startActivity(intent)
                    callbackContext.success()
                }catch (e:Exception){
                    callbackContext.error(e.message)
                }
            }
            "getVersionCode"->{
                val versionCode = AppUtils.getVersionCode()
                // The version code is sent as an OK PluginResult rather than through success().
                callbackContext.sendPluginResult(PluginResult(PluginResult.Status.OK,versionCode))
            }
            "getLogPhone"->{
                callbackContext.success(YSPUtil.getPhone())
            }
            "getLanguage"->{
                callbackContext.success(SpHelper.getYspValue())
            }
            "getImei"->{
                callbackContext.success(YSPUtil.getIMEI())
            }
            "serviceUrl"->{
                callbackContext.success(NetworkConfig.url)
            }
            "encrypt"->{
                args!!.run {
                    for(i in 0 until length()){
                        // Each element is replaced in place, so ["a","b"] returns [encrypt("a"),
                        // encrypt("b")] in the same array and order.
                        put(i,JsonCrypto.encrypt(getString(i)))
                    }
                }
                callbackContext.success(args)
            }
            "decrypt"->{
                args!!.run {
                    for(i in 0 until length()){
                        // Same in-place replacement as encrypt, with each string passed through
                        // JsonCrypto.decrypt.
                        put(i,JsonCrypto.decrypt(getString(i)))
                    }
                }
                callbackContext.success(args)
            }
        }
        return true
    }
}
