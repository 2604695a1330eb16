/*
 * Lets a web page close its screen via the exit action, popping the top fragment when the host is
 * a SupportActivity.
 */
package com.fendelix.web.plugin

import me.yokeyword.fragmentation.SupportActivity

import org.apache.cordova.CallbackContext
import org.apache.cordova.CordovaPlugin

import org.json.JSONArray

class TitleBarPlugin : CordovaPlugin() {
    override fun execute(action: String?, args: JSONArray?, callbackContext: CallbackContext?): Boolean {
        when (action) {
            "exit" -> {
                val activity = cordova.activity
                if (activity is SupportActivity) {
                    activity.pop()
                }
            }
        }
        // No callback is sent for any action.
        return true
    }
}
