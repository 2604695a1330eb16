/*
 * Camera2 session callback that begins a timed recording once the session is configured. It stores
 * the session, refreshes the preview and starts a countdown from 10 that can stop recording at 0.
 * Then, on the UI thread, it switches the button to the stop icon, sets isRecording and starts the
 * MediaRecorder.
 */
package app.card.camera

import android.hardware.camera2.CameraCaptureSession
import android.widget.TextView
import app.util.AppUtils
import com.fendelix.open.card.R
import com.fendelix.open.card.camera.CameraRecordUIF
import androidx.lifecycle.lifecycleScope

internal class RecordingSessionCallback(private val recordUif: CameraRecordUIF):
    CameraCaptureSession.StateCallback() {
    override fun onConfigureFailed(cameraCaptureSession: CameraCaptureSession) {
        if (null != recordUif._mActivity) {
            AppUtils.showToast("Failed")
        }
    }

    override fun onConfigured(cameraCaptureSession: CameraCaptureSession) {
        recordUif.captureSession = cameraCaptureSession
        CameraRecordUIF.updatePreview(recordUif)
        // Each tick enables the record button if it is disabled and shows the value as, for
        // example, "7 s". The countdown runs in the fragment's lifecycleScope.
        AppUtils.countDown(recordUif.lifecycleScope, 10, onTick = {
            if (!CameraRecordUIF.getRecordButton(recordUif).isEnabled) CameraRecordUIF.getRecordButton(recordUif).isEnabled =
                true
            val currentDownRecordNum = "$it s"
            recordUif.requireView().findViewById<TextView>(R.id.time_sec).text = currentDownRecordNum
            if (it == 0) {
                recordUif.requireView().findViewById<TextView>(R.id.time_sec).text = ""
                // At 0 the label is cleared, and stopRecording runs only if isRecording is still
                // true, so an earlier manual stop isn't repeated.
                if (recordUif.isRecording) recordUif.stopRecording()
            }
        })
        // If activity is null, the stop icon, the flag and the recorder start are all skipped,
        // even though the countdown has already been scheduled.
        recordUif.activity?.let {
            it.runOnUiThread {
                CameraRecordUIF.getRecordButton(recordUif).setImageResource(R.mipmap.ic_stop_recording)
                recordUif.isRecording = true
                recordUif.mediaRecorder?.let { it1 -> it1.start() }
            }
        }
    }
}
