/*
 * Shows a toast with the message of the exception that stopped extraction.
 */
package app.extract

import app.util.AppUtils

/**
 * 描述：解压出错
 */
class ExtractErrorTask(
    private val exception: Exception
) :Runnable {

    override fun run() {
        AppUtils.showToast("解压出错：${exception.message}")
    }
}
