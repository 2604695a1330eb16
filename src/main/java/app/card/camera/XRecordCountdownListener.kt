/*
 * Countdown tick for CameraXRecordingUIF. It shows "n s" and stops recording at 0. From 8 down it
 * enables a disabled record button, so ticks of 9 or more leave the button untouched.
 */
package app.card.camera

import android.widget.ImageView
import android.widget.TextView
import com.fendelix.open.card.R
import com.fendelix.open.card.camera.CameraXRecordingUIF

internal class XRecordCountdownListener(private val uif: CameraXRecordingUIF): (Int) -> Unit{
    override fun invoke(num: Int) {
        val currentDownRecordNum = "$num s"
        uif.requireView().findViewById<TextView>(R.id.time_sec).text = currentDownRecordNum
        if (num == 0) {
            uif.stopRecording()
        }
        if (num <= 8) {
            val recordButton = uif.view?.findViewById<ImageView>(R.id.record)
            if (recordButton != null && !recordButton.isEnabled) recordButton.isEnabled = true
        }
    }
}
