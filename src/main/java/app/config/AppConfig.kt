package app.config

import app.util.AppUtils
import app.util.YSPUtil
import shared.ext.isRemoteUrl

/** The saved language: config/language_type, 0 Chinese (default), 1 English, 2 Italian. */
fun YSPUtil.getLanguageIndex(): Int = get(YSPUtil.CONFIG, "language_type", 0) as Int

/** The "check root" switch config/checkRoot (flipped by a long press on the home title). */
val YSPUtil.isFlagSet: Boolean
    get() = get(YSPUtil.CONFIG, "checkRoot", false) as Boolean

/** This build's version code. */
val versionCode: Int
    get() = AppUtils.getVersionCode()

/** Whether H5 module [name] is fetched from the server (true on a fresh install too: getConfig is "0" then). */
fun hasConfig(name: String): Boolean = name.isRemoteUrl()

/** The recorded version of the H5 module [name], "0" when none is recorded. */
fun getConfig(name: String): String =
    YSPUtil.getPrefs(YSPUtil.CONFIG).getLong(moduleKey(name), 0L).toString()

internal fun moduleKey(name: String) = "h5_version_$name"
