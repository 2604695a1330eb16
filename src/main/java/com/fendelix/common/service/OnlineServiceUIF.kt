/*
 * Web screen for online service. While it is open, the window resizes for the soft keyboard. A
 * back press shows an exit tip dialog instead of leaving, and confirming that tip starts an
 * OnlineServiceConfigurer request in the fragment's lifecycle scope.
 */
package com.fendelix.common.service

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.service.config.OnlineServiceConfigurer
import app.dialog.TipDialog
import app.network.httpRequest
import com.fendelix.common.R
import com.fendelix.lib.web.BaseWebUIF

class OnlineServiceUIF : BaseWebUIF() {
    companion object {
        /**
         * Stores the page address under the "url" argument key.
         */
        fun newInstance2(url: String) =
                OnlineServiceUIF().apply {
                    arguments = Bundle().apply {
                        putString("url", url)
                    }
                }
    }

    override fun initView() {
        // Set before the base setup runs. onDestroyView resets the activity window to unspecified
        // mode.
        _mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        super.initView()
        dialog.configure(content = getString(R.string.dialog_exit_tip))
        dialog.listener = object : TipDialog.Listener {
            override fun onConfirm(view: View) {
                lifecycleScope.httpRequest(OnlineServiceConfigurer(this@OnlineServiceUIF))
            }
        }
    }

    private val dialog by lazy(LazyThreadSafetyMode.NONE) { TipDialog() }

    override fun onBackPressedSupport(): Boolean {
        dialog.showTip(childFragmentManager)
        // Returning true consumes the back press, so the fragment stays open and only the tip is
        // shown.
        return true
    }

    override fun onDestroyView() {
        _mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED)
        super.onDestroyView()
    }

    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        super.onEnterAnimationEnd(savedInstanceState)
        // The null-checked chain does nothing if any layer of the web view is not yet created.
        webView?.webCreator?.webView?.setOnLongClickListener { false }
    }
}
