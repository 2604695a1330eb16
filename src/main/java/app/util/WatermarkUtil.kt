/*
 * Stamps the app logo onto the bottom-right corner of an image file and overwrites it as PNG. The
 * decoded image is copied to a mutable bitmap, the logo is kept or scaled, drawn via a canvas, and
 * saved; undecodable files are skipped.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import com.fendelix.lib.R
import app.util.AppUtils
import java.io.FileOutputStream

/** File-level helpers, called as WatermarkUtil.x by their callers. */
object WatermarkUtil {

/*给指定路径的图片添加水印，并以PNG格式覆盖保存*/
fun addWatermark(path: String) {
    BitmapFactory.decodeFile(path)?.let {
        val bitmap = it.copy(Bitmap.Config.ARGB_8888, true)
        it.recycle()

        val sourceLogoBitmap =
            BitmapFactory.decodeResource(AppUtils.context.resources, R.mipmap.ic_logo_hor)
        /*匹配图片大小*/
        val logoBitmap = if (bitmap.width > 3 * sourceLogoBitmap.width
            && bitmap.height > 3 * sourceLogoBitmap.height
        ) {
            // The full-size logo is used only when the image is over three times wider and taller
            // than it; otherwise a third-size copy is used.
            sourceLogoBitmap
        } else {    /*缩小为三分之一*/
            Bitmap.createScaledBitmap(
                sourceLogoBitmap,
                (sourceLogoBitmap.width / 3),
                sourceLogoBitmap.height / 3,
                true
            )
        }
        /*适配后的水印外边距*/
        val rc_margin = if (logoBitmap.width < sourceLogoBitmap.width) logoBitmap.width / 4f else 12f
        // The margin is a quarter of the scaled logo's width, or 12 pixels at full size.
        val canvas = Canvas(bitmap)
        val paint = Paint()
        canvas.drawBitmap(
            logoBitmap, (canvas.width - logoBitmap.width - rc_margin),
            (canvas.height - logoBitmap.height - rc_margin), paint
        )
        val fos = FileOutputStream(path)
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
        logoBitmap.recycle()
        sourceLogoBitmap.recycle()
        bitmap.recycle()
        fos.close()
    }

}
}
