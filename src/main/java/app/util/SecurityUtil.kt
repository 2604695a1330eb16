/*
 * Two checks: whether the app's package name equals one fixed value, and whether an executable su
 * exists in any of six binary folders.
 */
package app.util

import android.util.Log
import app.util.AppUtils
import java.io.File

/** File-level helpers, called as SecurityUtil.x by their callers. */
object SecurityUtil {

// 安全相关Util

/**
 * @return 当前app是否为agent版本
 */
fun   isAgentApp(): Boolean {
    return AppUtils.context.packageName == "com.talvotec.agent"
}
/*是否root权限 */
fun isRooted(): Boolean {
    try {
        val binPath = arrayOf(
            "/system/bin/",
            "/system/xbin/",
            "/system/sbin/",
            "/sbin/",
            "/vendor/bin/",
            "/su/bin/"
        )
        for (path in binPath) {
            val file = File("${path}su")
            if (file.exists() && file.canExecute())
                // The first hit returns true; an exception from a file check is logged and yields
                // false.
                return true
        }
    } catch (e: Exception) {
        Log.e("devuser", "isRoot: no", e)
    }
    return false
}
}
