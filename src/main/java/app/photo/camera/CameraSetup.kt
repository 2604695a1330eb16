/*
 * Handles the outcome of a permission request for the photo screen: when it finishes, the camera
 * view is bound to the activity lifecycle for image capture and the shutter is enabled; on denial
 * the activity is closed.
 */
package app.photo.camera

import android.content.Context
import android.widget.ImageView
import androidx.camera.view.CameraView
import app.permission.PermissionObserver
import com.fendelix.photo.R
import com.fendelix.photo.take.CameraXTakePhotoUIA

class CameraSetup(private val activity: CameraXTakePhotoUIA, context: Context):PermissionObserver(context){

    override fun onFinished() {
        val cameraView = activity.findViewById<CameraView>(R.id.camera_view)?:return
        cameraView.bindToLifecycle(activity)
        cameraView.captureMode = CameraView.CaptureMode.IMAGE
        // back camera
        cameraView.cameraLensFacing = 1
        activity.findViewById<ImageView>(R.id.take_photo)?.run {
            isEnabled = true
        }
    }

    override fun onDenied() {
        activity.finish()
    }
}
