/*
 * Bar-code variant of the scan screen. It sets the tip to the open_card_scan_bar_code_tip string
 * and builds the camera fragment with the my_camera_bar_code layout. It then hooks in the
 * inherited scan callback and places the fragment in the container.
 */
package com.fendelix.lib.scan

import android.os.Bundle
import android.widget.TextView
import com.scanner.camera.fragment.CameraFragment
import com.fendelix.lib.R

class ScanBarCodeUIF : ScanUiF() {
    override fun initCameraFragment() {
        requireView().findViewById<TextView>(R.id.tip).text = getString(R.string.open_card_scan_bar_code_tip)
        cameraFragment = CameraFragment()
        val layoutId = R.layout.my_camera_bar_code
        // 通过参数传入自定义的相机布局
        if (-1 != layoutId) {
            val args = Bundle()
            args.putInt("layout_id", layoutId)
            cameraFragment!!.arguments = args
        }
        cameraFragment!!.scanCallback = scanCallback
        childFragmentManager.run {
            beginTransaction().replace(R.id.fl_my_container, cameraFragment!!).commit()
        }
    }
}
