/*
 * Shows the network-setting screen with a title, a bouncing press hint over the open icon and four
 * brand links. initView creates apnView before it wires the listeners, because the index 0 click
 * adds that view to the frame. Each clickable view gets a NetSettingItemClickListener that carries
 * its index and this fragment. openWebPage pushes a web page fragment for the given URL.
 */
package com.fendelix.common.netsetting

import android.widget.ImageView
import android.widget.TextView
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import com.fendelix.common.R
import com.fendelix.lib.web.BaseWebUIF
import com.fenmerix.headbar.HeadBar
import com.fenmerix.ui.base.BaseHeadBarUIF

class NetSettingUiF : BaseHeadBarUIF() {

    /**
     * Set only in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var apnView: OpenApnView

    override fun getContentLayout(): Int {
        return R.layout.uif_net_setting
    }

    override fun initHeadBar(headBar: HeadBar) {
        headBar.setTitle(getString(R.string.net_setting_title))
    }

    override fun initView() {
        apnView = OpenApnView(_mActivity)
        startPressAnimation()
        requireView().findViewById<ImageView>(R.id.apn_openapn_iv)
            .setOnClickListener(NetSettingItemClickListener(0, this))
        requireView().findViewById<TextView>(R.id.apn_huawei)
            .setOnClickListener(NetSettingItemClickListener(1, this))
        requireView().findViewById<TextView>(R.id.apn_samsung)
            .setOnClickListener(NetSettingItemClickListener(2, this))
        requireView().findViewById<TextView>(R.id.apn_xiaomi)
            .setOnClickListener(NetSettingItemClickListener(3, this))
        requireView().findViewById<TextView>(R.id.apn_vivo)
            .setOnClickListener(NetSettingItemClickListener(4, this))
    }

    override fun onDestroyView() {
        // Runs before super so that requireView() can still reach the view and stop the infinite
        // animation.
        requireView().findViewById<ImageView>(R.id.apn_press_iv).clearAnimation()
        super.onDestroyView()
    }

    fun startPressAnimation() {
        // Moves the hint down by 40 pixels over 800 ms and repeats forever; with the default
        // repeat mode it snaps back to the start on each cycle.
        val translateAnimation = TranslateAnimation(0F, 0F, 0F, 40F)
        translateAnimation.duration = 800
        translateAnimation.repeatCount = Animation.INFINITE
        val pressIv = requireView().findViewById<ImageView>(R.id.apn_press_iv)
        pressIv.animation = translateAnimation
        translateAnimation.startNow()
    }

    companion object {
        fun openWebPage(apnSettingsUiF: NetSettingUiF, url: String?) {
            apnSettingsUiF.start(BaseWebUIF.create(url))
        }
    }
}
