package app.util

import common.util.AppUtils
import com.common.prefs.SharedPrefs

fun getYspValue(): String {

    val ysp = SharedPrefs.getInstance()
    // toString() gives a String whatever readStoredValue returns.
    return  AppUtils.readStoredValue(ysp).toString()
}
