package com.fendelix.web.plugin

import me.yokeyword.fragmentation.SupportActivity

import org.apache.cordova.CallbackContext as b
import org.apache.cordova.CordovaPlugin as w_2

import org.json.JSONArray

class TitleBarPlugin : w_2() {
    override fun execute(action: String?, args: JSONArray?, callbackContext: b?): Boolean {
        when (action) {
            "exit" -> {
                val activity = cordova.activity
                if (activity is SupportActivity) {
                    activity.pop()
                }
            }
        }
        return true
    }
}
