/*
 * Permission callback for CameraXRecordingUIF. On denial it pops the fragment. On finish it binds
 * the CameraView to the view lifecycle in video mode on lens 0 and enables the record button. Only
 * in the agent app does it also reveal the lens-switch control and wire it to
 * CameraFlipClickListener.
 */
package app.card.camera

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.camera.view.CameraView
import app.permission.PermissionObserver
import app.util.SecurityUtil
import com.fendelix.open.card.R
import com.fendelix.open.card.camera.CameraXRecordingUIF

internal class CameraXPreviewHelper(private val uif: CameraXRecordingUIF, context: Context):
    PermissionObserver(context) {
    override fun onDenied() {
        uif.pop()
    }

    override fun onFinished() {
        // Without a camera_view, the method returns before any button is enabled or shown.
        val cameraView = uif.rootView.findViewById<CameraView>(R.id.camera_view) ?: return
        cameraView.bindToLifecycle(uif.viewLifecycleOwner)
        cameraView.captureMode = CameraView.CaptureMode.VIDEO
        // 0 为前置摄像头
        cameraView.setCameraLensFacing(0)
        uif.view?.findViewById<ImageView>(R.id.record)?.isEnabled = true
        if (SecurityUtil.isAgentApp()) {
            uif.view?.findViewById<ImageView>(R.id.camera_change)?.visibility = View.VISIBLE
            uif.view?.findViewById<View>(R.id.camera_change_word)?.visibility = View.VISIBLE
            uif.view?.findViewById<ImageView>(R.id.camera_change)
                ?.setOnClickListener(CameraFlipClickListener(cameraView))
        }
    }

}
