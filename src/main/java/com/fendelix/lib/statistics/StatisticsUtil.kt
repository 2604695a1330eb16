package com.fendelix.lib.statistics

import android.content.Context
import android.util.Log

/** Records what the user did (the event's text) in the log. */
object StatisticsUtil {
    fun onEvent(context: Context, event: String) {
        Log.i("Statistics", "${context.javaClass.simpleName}: $event")
    }
}
