/*
 * An RxJava Consumer for NetSettingUiF that, on each emission, removes the APN view from its frame
 * and opens the system APN settings screen. It then shows the press and open-APN images and starts
 * the press animation.
 */
package app.netsetting

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.fendelix.common.R
import com.fendelix.common.netsetting.NetSettingUiF
import io.reactivex.functions.Consumer

class ApnSettingsConsumer<T>(private val ui: NetSettingUiF) : Consumer<Any> {

    override fun accept(t: Any) {
        // An emitted value that is not a Long throws ClassCastException here, before any UI change
        // happens.
        val time = t as Long
        ui.requireView().findViewById<FrameLayout>(R.id.apn_frame_flyt).removeView(ui.apnView)
        val apnIntent = Intent(Settings.ACTION_APN_SETTINGS)
        // NEW_TASK lets the settings screen start as its own task.
        apnIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ui._mActivity.startActivity(apnIntent)
        // 关于 press 动画的切换
        val pressImage =
            ui.requireView().findViewById<ImageView>(R.id.apn_press_iv)
        pressImage.visibility = View.VISIBLE
        val openApnImage =
            ui.requireView().findViewById<ImageView>(R.id.apn_openapn_iv)
        openApnImage.visibility = View.VISIBLE
        ui.startPressAnimation()
    }
}
