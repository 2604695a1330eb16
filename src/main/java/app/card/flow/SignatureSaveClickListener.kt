/*
 * On confirm, saves the drawn signature as a watermarked PNG unless a signature file already
 * exists, then finishes with RESULT_OK. Cancel does nothing.
 */
package app.card.flow

import android.app.Activity
import android.view.View
import app.util.AppUtils
import app.util.WatermarkUtil
import com.fendelix.open.card.R
import com.fendelix.open.card.view.SignatureView
import java.io.File

fun SignatureSaveClickListener.onConfirm(v: View) {
    //签名就结束界面
    try {
        var exists = true
        // A null file and a file missing on disk both count as not yet saved.
        if (activity.signatureFile == null) exists = false
        else if (!activity.signatureFile!!.exists()) exists = false
        if (!exists) {
            //生成签名
            activity.signatureFile = File(activity.getExternalFilesDir("sign"), "open_card_name.png")
            AppUtils.createFile(activity.signatureFile!!)
            activity.findViewById<SignatureView>(R.id.touch_view)
                .saveBitmap(activity.signatureFile!!.absolutePath, true, 10)

            // The watermark is applied to the file that saveBitmap just wrote, so it must run
            // after it.
            WatermarkUtil.addWatermark(activity.signatureFile!!.absolutePath)
        }
        activity.setResult(Activity.RESULT_OK, null)
        activity.finish()
    } catch (e: Exception) {
        AppUtils.showToast("保存签名失败")
    }
}

fun SignatureSaveClickListener.onCancel(v: View) {
}
