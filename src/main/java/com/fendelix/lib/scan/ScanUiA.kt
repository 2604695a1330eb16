/*
 * Asks for the camera permission and hosts a scan fragment once the permission observer reports
 * finished. The bar-code scan is routed when the launching intent has a "barCode" extra, and the
 * general scan otherwise. Denial closes the activity.
 */
package com.fendelix.lib.scan

import android.Manifest
import android.os.Bundle
import com.tbruyelle.rxpermissions2.RxPermissions
import com.alibaba.android.arouter.launcher.ARouter
import app.permission.PermissionObserver
import com.fenmerix.ui.R
import com.fenmerix.ui.base.BaseSwipeBackUIA
import me.yokeyword.fragmentation.ISupportFragment

class ScanUiA : BaseSwipeBackUIA() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val rxPermission = RxPermissions(this)
        rxPermission.requestEach(Manifest.permission.CAMERA)
                .subscribe(object : PermissionObserver(this) {
                    override fun onFinished() {
                        // The layout is set only after the permission result, so the frame
                        // container exists only from here on.
                        setContentView(R.layout.base_uif)
                        // If a ScanUiF is already found, no new root fragment is loaded.
                        findFragment(ScanUiF::class.java)
                                ?: run {
                                    // Only the extra's presence matters, so even an empty string
                                    // selects bar-code scanning.
                                    val isBarCode = intent.getStringExtra("barCode") != null
                                    val fragment = if (isBarCode) {
                                        ARouter.getInstance().build("/lib/scan/bar/code/uif").navigation() as ISupportFragment
                                    } else {
                                        ARouter.getInstance().build("/lib/scan/uif").navigation() as ISupportFragment
                                    }
                                    loadRootFragment(R.id.frame_layout, fragment)
                                }
                    }

                    override fun onDenied() {
                        finish()
                    }
                })
    }
}
