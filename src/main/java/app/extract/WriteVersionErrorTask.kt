/*
 * Shows a toast that joins the given message with the throwable's message when writing the version
 * fails.
 */
package app.extract

import app.util.AppUtils

/**
 * 描述：写入版本号出错
 */
class WriteVersionErrorTask(
    private val msg: String,
    private val throwable: Throwable
): Runnable {
    override fun run() {
        AppUtils.showToast("$msg 写入版本号出错${throwable.message}")
    }
}
