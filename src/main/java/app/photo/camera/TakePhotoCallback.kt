package app.photo.camera

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import c.g.a.c_2
import c.g.a.m.n.j
import c.g.a.m.p.b.g
import c.g.a.m.p.b.k
import c.g.a.q.d
import com.fendelix.photo.R
import com.fendelix.photo.take.CameraXTakePhotoUIA
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.util.AppUtils

/**
 * Capture callback; both outcomes switch to the UI thread before touching views or activity state.
 */
class TakePhotoCallback(private val activity: CameraXTakePhotoUIA) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        activity.runOnUiThread {
            // Clear the taking flag before refreshing controls so they reflect the finished
            // capture.
            activity.taking = false
            activity.updateControls()
            //显示成功图
            val takeSuccessLayout = activity.findViewById<View>(R.id.include_take_success)
            takeSuccessLayout.visibility = View.VISIBLE
            val requestM = c_2.b(activity).k.b(activity)
            val builder = requestM.j()
            // The preview shows the file the capture was written to.
            builder.m = activity.outputFileLazy.value
            builder.n = true
            val options = d()
            options.m(ColorDrawable(Color.BLACK))
            options.g(R.mipmap.pic_banner_placeholder)
            options.w(k.b, g())
            options.f(j.a_4)
            options.t(true)
            builder.a(options)
            builder.e(activity.findViewById<ImageView>(R.id.take_img_show))
            //重拍
            activity.findViewById<ImageView>(R.id.take_retry).setOnClickListener(TakeButtonListener(
                0,activity))
            //保存
            activity.findViewById<ImageView>(R.id.take_save).setOnClickListener(
                TakeButtonListener(1,activity))
        }
    }

    /**
     * 在此处显示错误
     */
    override fun onError(exception: ImageCaptureException) {
        activity.run {
            runOnUiThread {
                // On failure the result is cancelled and the shutter re-enabled so another attempt
                // can be made.
                AppUtils.showToast("拍照错误${exception.message}")
                setResult(Activity.RESULT_CANCELED,null)
                taking = false
                updateControls()
                findViewById<ImageView>(R.id.take_photo)?.run {
                    isEnabled = true
                }
            }
        }
    }
}
