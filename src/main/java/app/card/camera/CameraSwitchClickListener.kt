/*
 * Click handler that flips CameraRecordUIF between the back and front lens and restarts the
 * Camera2 pipeline. It closes the camera and restarts the background thread. It then reopens the
 * camera at the texture view's width and height, or attaches the fragment's surface texture
 * listener when the texture isn't available yet.
 */
package app.card.camera

import android.hardware.camera2.CameraCharacteristics
import android.util.Log
import android.view.View
import com.fendelix.open.card.camera.CameraRecordUIF

internal class CameraSwitchClickListener(private val recordUif: CameraRecordUIF):
    View.OnClickListener {
    override fun onClick(view: View) {
        // The button stays disabled during the restart, which blocks repeat clicks. It is
        // re-enabled on both the normal path and the exception path.
        view.isEnabled = false
        // Any value other than LENS_FACING_BACK, including EXTERNAL, switches to BACK. lensFacing
        // is changed before the try, so it stays flipped even if the restart throws.
        recordUif.lensFacing = if (recordUif.lensFacing != CameraCharacteristics.LENS_FACING_BACK){
            CameraCharacteristics.LENS_FACING_BACK
        }else{
            CameraCharacteristics.LENS_FACING_FRONT
        }
        try {
            recordUif.closeCamera()
            recordUif.stopBackgroundThread()
            recordUif.startBackgroundThread()
            if (CameraRecordUIF.getTextureView(recordUif).isAvailable) {
                recordUif.openCamera(
                    CameraRecordUIF.getTextureView(recordUif).width,
                    CameraRecordUIF.getTextureView(
                        recordUif
                    ).height
                )
            } else {
                CameraRecordUIF.getTextureView(recordUif).setSurfaceTextureListener(
                    recordUif.surfaceTextureListener
                )
            }
            view.isEnabled = true
        } catch (e: Exception) {
            Log.e("recorder", "onViewCreated: 切换摄像头出错")
            view.isEnabled = true
        }
    }
}
