/*
 * A Runnable that shows a toast saying the image data query failed.
 */
package app.image2

import app.util.AppUtils

object QueryErrorToast:Runnable {
    override fun run() {
        AppUtils.showToast("查询图片数据出错")
    }
}
