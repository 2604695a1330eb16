/*
 * Camera2 session callback for CameraRecordUIF. When configuration succeeds, it stores the session
 * on the fragment and refreshes the preview. When it fails, it shows a "Failed" toast, but only
 * while _mActivity is non-null.
 */
package app.card.camera

import android.hardware.camera2.CameraCaptureSession
import app.util.AppUtils
import com.fendelix.open.card.camera.CameraRecordUIF

internal class CameraSessionCallback(private val recordUif: CameraRecordUIF):
    CameraCaptureSession.StateCallback() {
    override fun onConfigureFailed(session: CameraCaptureSession) {
        if (null != recordUif._mActivity) {
            AppUtils.showToast("Failed")
        }
    }

    override fun onConfigured(session: CameraCaptureSession) {
        recordUif.captureSession = session
        CameraRecordUIF.updatePreview(recordUif)
    }
}
