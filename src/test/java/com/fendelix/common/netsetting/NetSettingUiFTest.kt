/*
 * Checks the network-settings screen opened by its route. Tapping the APN button first puts the
 * animated APN view into its frame. Once the animation ends, the system APN settings start, the
 * view is detached and the button shows again. A brand button then opens a web page whose url
 * starts with NetworkConfig.url.
 */
package com.fendelix.common.netsetting

import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import app.network.NetworkConfig
import com.fendelix.common.R
import com.fendelix.common.Screens
import com.fendelix.lib.web.BaseWebUIF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetSettingUiFTest {

    @Test
    fun apnSettingsOpenAfterTheAnimationAndBrandsOpenTheirPages() {
        val activity = Screens.open("/common/net/setting")
        val screen = Screens.top(activity) as NetSettingUiF
        val view = screen.requireView()
        view.findViewById<View>(R.id.apn_openapn_iv).performClick()
        Screens.idle()
        // Straight after the click, the view is in the frame but the settings have not started
        // yet.
        assertEquals(screen.apnView.parent, view.findViewById<FrameLayout>(R.id.apn_frame_flyt))

        var started = shadowOf(activity).nextStartedActivity
        // nextStartedActivity hands each started intent out once, so the loop keeps the first one
        // it gets instead of reading it again.
        Screens.waitFor("APN settings") { started = started ?: shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(Settings.ACTION_APN_SETTINGS, started!!.action)
        assertEquals(null, screen.apnView.parent)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.apn_openapn_iv).visibility)

        view.findViewById<View>(R.id.apn_xiaomi).performClick()
        Screens.waitFor("brand page") { Screens.top(activity) is BaseWebUIF }
        val url = Screens.top(activity)!!.requireArguments().getString("url")!!
        assertTrue(url, url.startsWith(NetworkConfig.url + "activity/html/xm.php?language="))
    }
}
