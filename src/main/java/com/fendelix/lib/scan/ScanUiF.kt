/*
 * Head-bar scan screen that turns off swipe-back and embeds a CameraFragment with a custom layout
 * in its container. The callback copies the launching intent's extras into a result intent. It
 * adds result_type (1 for a decoded result, 2 for failure) and result_string, sets RESULT_OK in
 * both cases and goes back. onDestroyView clears the callback and camera fragment references.
 */
package com.fendelix.lib.scan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import com.scanner.camera.fragment.CameraFragment
import com.scanner.camera.fragment.ScanCallback
import com.fendelix.lib.R
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.BaseHeadBarUIF
import app.util.AppUtils

open class ScanUiF : BaseHeadBarUIF() {
    override fun getContentLayout(): Int = R.layout.uif_custom_scan

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.home_scan))
    }

    override fun initView() {
        setSwipeBackEnable(false)
        initCameraFragment()
    }

    var cameraFragment: CameraFragment? = null
    /**
     * ScanBarCodeUIF overrides this to use its own tip and camera layout.
     */
    open fun initCameraFragment() {
        cameraFragment = CameraFragment()
        val layoutId = R.layout.my_camera
        // 通过参数传入自定义的相机布局
        if (-1 != layoutId) {
            val args = Bundle()
            args.putInt("layout_id", layoutId)
            cameraFragment!!.arguments = args
        }
        // Assigned before the commit, so the callback is in place before the fragment is attached.
        cameraFragment!!.scanCallback = scanCallback
        childFragmentManager.run {
            beginTransaction().replace(R.id.fl_my_container, cameraFragment!!).commit()
        }
    }

    var scanCallback: ScanCallback? = object : ScanCallback {
        override fun onScanResult(mBitmap: Bitmap, result: String) {
            val intent = Intent()
            // Copying the extras lets the caller read back its own request data, such as barCode,
            // beside the result.
            if (_mActivity.intent.extras != null) intent.putExtras(_mActivity.intent.extras!!)
            intent.putExtra("result_type", 1)
            intent.putExtra("result_string", result)
            _mActivity.setResult(Activity.RESULT_OK, intent)
            _mActivity.onBackPressed()
        }

        override fun onScanFailed() {
            AppUtils.showToast(getString(R.string.scan_error))

            val intent = Intent()
            if (_mActivity.intent.extras != null) intent.putExtras(_mActivity.intent.extras!!)
            intent.putExtra("result_type", 2)
            intent.putExtra("result_string", "")
            _mActivity.setResult(Activity.RESULT_OK, intent)
            _mActivity.onBackPressed()
        }
    }

    override fun onDestroyView() {
        // Both references are dropped once the view is gone.
        scanCallback = null
        cameraFragment = null
        super.onDestroyView()
    }
}
