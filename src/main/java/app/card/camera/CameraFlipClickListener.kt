/*
 * Toggles a CameraView between lens facings 1 and 0 on each click. It first collects which of the
 * two facings the device has. It then switches to the other facing only if that facing exists.
 * When no facing is set yet, it picks the first available one.
 */
package app.card.camera

import android.view.View
import androidx.camera.view.CameraView

internal class CameraFlipClickListener(private val cameraView: CameraView): View.OnClickListener{
    override fun onClick(view: View?) {
        // Nothing happens while recording or when no cameras are listed.
        if (!cameraView.isRecording) {
            // The order matters: 1 is listed first, so when both exist and no facing is set, 1 is
            // chosen.
            val availableCameras = listOf(1, 0).filter { cameraView.hasCameraWithLensFacing(it) }
            if (!availableCameras.isEmpty()) {
                // 1 为后置，0 为前置
                when (cameraView.cameraLensFacing) {
                    null -> cameraView.setCameraLensFacing(availableCameras.iterator().next())
                    1 -> {
                        if (availableCameras.contains(0)) {
                            cameraView.setCameraLensFacing(0)
                        }
                    }
                    0 -> {
                        if (availableCameras.contains(1)) {
                            cameraView.setCameraLensFacing(1)
                        }
                    }
                }
            }
        }
    }
}
