/*
 * Cordova plugin that lets web pages encrypt or decrypt strings in bulk and read device, app
 * version, login phone and language values. execute picks a branch by action name and replies
 * through callbackContext. It returns true for every action, including unknown ones, which get no
 * reply.
 */
package com.fendelix.web.recharge.plugin

import app.dialog2.JsonCrypto as CryptoUtil
import app.util.SpHelper as LanguageUtil
import app.util.AppUtils as AppUtil
import app.util.YSPUtil as PhoneUtil
import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin
import org.json.JSONArray

class BasePlugin : CordovaPlugin() {

    override fun execute(action: String?, args: JSONArray?, callbackContext: CallbackContext?): Boolean {
        when (action) {
            //单独加密
            "encryptWithCommand" -> {
                // Each argument string is replaced in place by its encrypted form, and the same
                // array is sent back, so results keep the order of the inputs. args must not be
                // null here.
                args!!.run {
                    for (i in 0 until length()) {
                        val rawText = getString(i)
                        val enText = CryptoUtil.encrypt(rawText)
                        put(i, enText)
                    }
                    callbackContext?.success(this)
                }
            }
            //单独解密
            "decryptWithCommand" -> {
                // Mirrors the encrypt branch, replacing each entry in place with its decrypted
                // text.
                args!!.run {
                    for (i in 0 until length()) {
                        val enText = getString(i)
                        val rawText = CryptoUtil.decrypt(enText)
                        put(i, rawText)
                    }
                    callbackContext?.success(this)
                }
            }
            //获得设备号
            "getPhoneImeiWithCommand" -> {
                callbackContext?.success(PhoneUtil.getIMEI())
            }
            //获得版本号
            "getVersionCodeWithCommand" -> {
                callbackContext?.success(AppUtil.getVersionCode())
            }
            //获得登录手机号
            "getLogPhoneWithCommand" -> {
                callbackContext?.success(PhoneUtil.getPhone())
            }
            //获取语言
            "getLanguageWithCommand" -> {
                callbackContext?.success(LanguageUtil.getYspValue())
            }
        }
        return true
    }
}
