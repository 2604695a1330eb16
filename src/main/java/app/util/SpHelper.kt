package app.util

import app.util.AppUtils
import app.util.YSPUtil as SharedPrefs
import app.config.getLanguageIndex

/** File-level helpers, called as SpHelper.x by their callers. */
object SpHelper {

fun getYspValue(): String {

    val ysp = SharedPrefs.getInstance()
    // toString() gives a String whatever readStoredValue returns.
    return  ysp.getLanguageIndex().toString()
}
}
