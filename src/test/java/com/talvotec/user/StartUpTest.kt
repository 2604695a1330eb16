/*
 * Checks which screen MainUIA shows at start, reached by Launcher.launch following the launcher
 * intent. On a first run a device IMEI is stored in the "config" preferences, and the intro pager
 * has three pages, with the start button shown only on the last. Pressing that button opens login
 * and stores the build's version code. With the stored version equal to the build's, the root is
 * login, or home once login_status is true, and an older stored version brings the intro back.
 */
package com.talvotec.user

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.util.YSPUtil
import com.fendelix.login.user.LoginUserUiF
import com.fendelix.mainuser.HomeIntroduceUIF
import com.fendelix.mainuser.HomeScreens.screen
import com.fendelix.mainuser.HomeUiF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.host.Launcher

@RunWith(RobolectricTestRunner::class)
class StartUpTest {

    @Test
    fun firstRunOpensTheIntroPages() {
        val activity = Launcher.launch() as MainUIA
        assertFalse(YSPUtil.getPrefs("config").getString("imei", null).isNullOrEmpty())
        val intro = screen(activity) as HomeIntroduceUIF
        val pager = intro.requireView().findViewById<ViewPager2>(com.fendelix.mainuser.R.id.view_pager)
        val start = intro.requireView().findViewById<TextView>(com.fendelix.mainuser.R.id.home_start)
        assertEquals(3, pager.adapter!!.itemCount)
        assertEquals(View.GONE, start.visibility)
        // Index 2 is the last of the three pages; passing false jumps there without scrolling, and
        // idling the looper lets the pending page change run before the check.
        pager.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, start.visibility)
    }

    @Test
    fun startButtonOnTheLastPageLeadsToLogin() {
        val activity = Launcher.launch() as MainUIA
        val intro = screen(activity) as HomeIntroduceUIF
        intro.requireView().findViewById<ViewPager2>(com.fendelix.mainuser.R.id.view_pager).setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idle()
        intro.requireView().findViewById<TextView>(com.fendelix.mainuser.R.id.home_start).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen(activity) is LoginUserUiF)
        assertEquals(BuildConfig.VERSION_CODE, YSPUtil.getInstance().get("config", "version_code", 0))
    }

    @Test
    fun rootFollowsTheStoredVersionAndLoginState() {
        YSPUtil.getInstance().put("config", "version_code", BuildConfig.VERSION_CODE)
        assertTrue(screen(Launcher.launch() as MainUIA) is LoginUserUiF)
        YSPUtil.getInstance().put("user", "login_status", true)
        assertTrue(screen(Launcher.launch() as MainUIA) is HomeUiF)
        // login_status stays true here, so only the older stored version decides that the intro is
        // shown.
        YSPUtil.getInstance().put("config", "version_code", BuildConfig.VERSION_CODE - 1)
        assertTrue(screen(Launcher.launch() as MainUIA) is HomeIntroduceUIF)
    }
}
