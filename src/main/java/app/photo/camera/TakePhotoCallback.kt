/*
 * Receives the result of an image capture and updates the capture screen. On success it clears the
 * activity's taking flag, refreshes the controls, shows the success panel with the photo loaded
 * from the activity's output file, and wires the retry and save buttons. On failure it shows a
 * toast, sets a cancelled result and re-enables the shutter.
 */
package app.photo.camera

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.fendelix.photo.R
import com.fendelix.photo.take.CameraXTakePhotoUIA
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.util.AppUtils

class TakePhotoCallback(private val activity: CameraXTakePhotoUIA) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        // View changes are posted to the UI thread because the thread this callback runs on
        // depends on the executor given to the capture call.
        activity.runOnUiThread {
            activity.taking = false
            CameraXTakePhotoUIA.updateControls(activity)
            //显示成功图
            val takeSuccessLayout = activity.findViewById<View>(R.id.include_take_success)
            takeSuccessLayout.visibility = View.VISIBLE
            val requestM = Glide.get(activity).requestManagerRetriever.get(activity)
            val builder = requestM.asDrawable()
            builder.load(activity.outputFileLazy.value)
            val options = RequestOptions()
            options.placeholder(ColorDrawable(Color.BLACK))
            options.error(R.mipmap.pic_banner_placeholder)
            options.fitCenter()
            // Both caches are skipped because every capture writes to the same output file, so a
            // retake must not show an earlier cached image.
            options.diskCacheStrategy(DiskCacheStrategy.NONE)
            options.skipMemoryCache(true)
            builder.apply(options)
            builder.into(activity.findViewById<ImageView>(R.id.take_img_show))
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
                AppUtils.showToast("拍照错误${exception.message}")
                // Gives the caller a RESULT_CANCELED result if the activity finishes before a
                // later result is set.
                setResult(Activity.RESULT_CANCELED,null)
                taking = false
                CameraXTakePhotoUIA.updateControls(this)
                findViewById<ImageView>(R.id.take_photo)?.run {
                    isEnabled = true
                }
            }
        }
    }
}
