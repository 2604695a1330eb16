package com.fendelix.web.plugin

import me.yokeyword.fragmentation.SupportActivity

import u.a.a.b
import u.a.a.w_2

import org.json.JSONArray

class TitleBarPlugin : w_2() {
    override fun execute(action: String?, args: JSONArray?, callbackContext: b?): Boolean {
        when (action) {
            "exit" -> {
                val activity = cordova.c()
                if (activity is SupportActivity) {
                    activity.pop()
                }
            }
        }
        return true
    }
}
