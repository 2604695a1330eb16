/*
 * Handles clicks on the network-setting screen and picks the action by the index it was built
 * with. Index 0 stops the press hint animation, hides the hint and the open icon, and adds the
 * fragment's apnView to the frame. After two seconds it runs ApnSettingsConsumer on the main
 * thread, and the timer subscription is registered through addDisposable. Indices 1 to 4 open a
 * brand help page under NetworkConfig.url, with the language taken from SpHelper.getYspValue().
 * The target must be a NetSettingUiF, and any other index throws.
 */
package com.fendelix.common.netsetting

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.util.SecurityUtil
import app.util.SpHelper
import app.netsetting.ApnSettingsConsumer
import app.network.NetworkConfig
import com.fendelix.common.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class NetSettingItemClickListener(
    private val index: Int,
    private val target: Any
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (index) {
            // The open icon is hidden here, so this branch normally runs once; adding apnView a
            // second time would throw IllegalStateException because it would already have a
            // parent.
            0 -> {
                (target as NetSettingUiF).requireView().findViewById<ImageView>(R.id.apn_press_iv)
                    .clearAnimation()
                (target as NetSettingUiF).requireView().findViewById<ImageView>(R.id.apn_press_iv)
                    .setVisibility(View.GONE)
                (target as NetSettingUiF).requireView()
                    .findViewById<ImageView>(R.id.apn_openapn_iv)
                    .setVisibility(View.GONE)
                (target as NetSettingUiF).requireView().findViewById<FrameLayout>(R.id.apn_frame_flyt).addView((target as NetSettingUiF).apnView)
                (target as NetSettingUiF).addDisposable(
                    Observable.timer(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ApnSettingsConsumer<Long>(target))
                )
            }
            1 -> {
                // The base address carries the agent path prefix on agent builds. The php page picks the brand, and the
                // language query comes from SpHelper.getYspValue().
                NetSettingUiF.openWebPage(
                    target as NetSettingUiF,
                    NetworkConfig.url +
                            "activity/html/hw.php?language=" + SpHelper.getYspValue()
                )
            }
            // Follows the same pattern as index 1; only the page name differs.
            2 -> {
                NetSettingUiF.openWebPage(
                    target as NetSettingUiF,
                    NetworkConfig.url +
                            "activity/html/samsung.php?language=" + SpHelper.getYspValue()
                )
            }
            3 -> {
                NetSettingUiF.openWebPage(
                    target as NetSettingUiF,
                    NetworkConfig.url +
                            "activity/html/xm.php?language=" + SpHelper.getYspValue()
                )
            }
            4 -> {
                NetSettingUiF.openWebPage(
                    target as NetSettingUiF,
                    NetworkConfig.url +
                            "activity/html/vivo.php?language=" + SpHelper.getYspValue()
                )
            }
            else -> throw NullPointerException()
        }
    }
}
