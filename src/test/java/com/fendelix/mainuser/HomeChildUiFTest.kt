/*
 * Robolectric tests of the home index page (HomeChildUiF): its notices, banners, activity pop-up,
 * incoming-call reminder and head bar. Every test logs in through HomeScreens.loggedIn and then
 * drives the index's views against the lists the stub server's HomeApi serves. Notices are read
 * from the ViewFlipper's TextView children, and the pop-up is found by its fragment tag
 * "activityList". Each tap that opens a screen is followed by idle(), so the fragment transaction
 * has run before screen() reports the top screen.
 */
package com.fendelix.mainuser

import android.app.AlertDialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import androidx.viewpager2.widget.ViewPager2
import app.activity.dialog.ActivityListDialog
import com.fendelix.common.notice.NoticeUiF
import com.fendelix.common.service.OnlineServiceUIF
import com.fendelix.lib.web.BaseWebUIF
import com.fendelix.login.LoginScreens.waitUntil
import com.fendelix.mainuser.HomeScreens.confirmTip
import com.fendelix.mainuser.HomeScreens.idle
import com.fendelix.mainuser.HomeScreens.index
import com.fendelix.mainuser.HomeScreens.loggedIn
import com.fendelix.mainuser.HomeScreens.screen
import com.talvotec.user.MainUIA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.Banner
import stub.server.HomeApi
import stub.server.HomeBanner
import stub.server.HomeNotice
import stub.server.Store

@RunWith(RobolectricTestRunner::class)
class HomeChildUiFTest {

    /**
     * Reads each child of the notice flipper as a TextView, so the list keeps the flipper's order;
     * a child that is not a TextView fails the cast.
     */
    private fun flipperTexts(index: HomeChildUiF): List<String> {
        val flipper = index.requireView().findViewById<ViewFlipper>(R.id.home_notice)
        return (0 until flipper.childCount).map { (flipper.getChildAt(it) as TextView).text.toString() }
    }

    @Test
    fun indexShowsNoticesBannersAndTheActivityPopUp() {
        val activity = loggedIn("3335000011")
        val index = index(activity)
        // Compares whole ordered lists, so the wait passes only once every notice title has been
        // loaded in the server's order, not just the first one.
        waitUntil("the notices") { flipperTexts(index) == HomeApi.notices.map { it.noticeTitle } }
        // banners with adPos "0" come up as the activity pop-up; a tap opens the activity's page
        val popUp = index.childFragmentManager.findFragmentByTag("activityList") as ActivityListDialog
        val pages = popUp.requireView().findViewById<ViewPager2>(R.id.view_pager)
        // The pager has one page per banner with adPos "0", so other banners must not reach the
        // pop-up.
        assertEquals(HomeApi.banners.count { it.adPos == "0" }, pages.adapter!!.itemCount)
        (pages.getChildAt(0) as androidx.recyclerview.widget.RecyclerView).getChildAt(0).performClick()
        idle()
        assertTrue(screen(activity) is BaseWebUIF)
        // Going back returns to the index, so the reload below runs on the live fragment.
        activity.onBackPressed()
        idle()
        // the notice line opens the notice list; a reload shows a notice added meanwhile
        HomeApi.notices += HomeNotice(0, "Reloaded notice", "text")
        // loadReload requests the notices again; the wait checks that the flipper now holds the
        // notice added to HomeApi.
        index.loadReload(index.requireView())
        waitUntil("the reloaded notices") { flipperTexts(index).contains("Reloaded notice") }
        index.requireView().findViewById<ViewFlipper>(R.id.home_notice).performClick()
        idle()
        assertTrue(screen(activity) is NoticeUiF)
    }

    /** A banner of kind 2 carries the class name of the screen it opens. */
    @Test
    fun bannerOpensTheScreenItNames() {
        // Inserted at position 0 so it is the banner on show at start; the finally block removes
        // it, so other tests still see the server's own banner list.
        val notices = HomeBanner("All notices", "", "1", 2, NoticeUiF::class.java.name)
        HomeApi.banners.add(0, notices)
        try {
            val activity = loggedIn("3335000014")
            val banner = index(activity).requireView().findViewById<Banner<*, *>>(R.id.home_banner)
            // realCount counts banners without the extra pages a looping Banner adds, so it can
            // equal HomeApi.banners.size.
            waitUntil("the banners") { banner.adapter?.realCount == HomeApi.banners.size }
            val pager = banner.viewPager2
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.performClick()
            idle()
            assertTrue(screen(activity) is NoticeUiF)
        } finally {
            HomeApi.banners.remove(notices)
        }
    }

    @Test
    fun activityPopUpSurvivesTheActivityBeingRecreated() {
        val activity = loggedIn("3335000012")
        // The pop-up must exist before recreate(), or the test would not show that it is restored.
        waitUntil("the activity pop-up") { index(activity).childFragmentManager.findFragmentByTag("activityList") != null }
        activity.recreate()
        idle()
        // recreate() replaces the activity, so the new MainUIA is taken from the lifecycle
        // monitor; single() fails if no resumed MainUIA, or more than one, exists.
        val recreated = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).filterIsInstance<MainUIA>().single()
        assertTrue(index(recreated).childFragmentManager.findFragmentByTag("activityList") is ActivityListDialog)
    }

    @Test
    fun incomingCallReminderTurnsOnAndOff() {
        val activity = loggedIn("3335000012")
        val index = index(activity)
        // A lambda, so every wait reads the server's current record again; first() throws if the
        // account has no service with that name.
        val service = { HomeApi.services(Store.account(false, "3335000012")!!).first { it.servicesName == "来电提醒" } }
        // The index's serviceId matches only after the services answer has arrived, so the toggle
        // is not tapped too early.
        waitUntil("the reminder's state") { index.serviceId == service().servicesId }
        val toggle = index.requireView().findViewById<ImageView>(R.id.phone_tip_toggle)
        // off -> on: the tip, then the price confirmation
        toggle.performClick()
        confirmTip(index.childFragmentManager)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Waits for both the server's record and the fragment's flag, so the icon check below runs
        // after the answer has been applied.
        waitUntil("the reminder on") { service().status && index.serviceStatus }
        assertEquals(R.mipmap.ic_switch_open, shadowOf(toggle.drawable).createdFromResId)
        // on -> off (a second tap within a second counts as a repeat and sends nothing)
        Thread.sleep(1100)
        toggle.performClick()
        // Turning the reminder off needs only the tip; no price dialog follows.
        confirmTip(index.childFragmentManager)
        waitUntil("the reminder off") { !service().status && !index.serviceStatus }
        assertEquals(R.mipmap.ic_switch_close, shadowOf(toggle.drawable).createdFromResId)
    }

    @Test
    fun onlineServiceOpensTheChatAndTheRootFlagToggles() {
        val activity = loggedIn("3335000013")
        val index = index(activity)
        // The first child of the head bar's right layout is the button that opens the online chat.
        index.mHeadBar.mRightParentLayout.getChildAt(0).performClick()
        waitUntil("the chat page") { screen(activity) is OnlineServiceUIF }
        activity.onBackPressed()
        idle()
        // a long press on the home title flips the rooted-device check
        val prefs = app.util.YSPUtil.getInstance()
        // Read with a default of false, so a missing key counts as off; two long presses must
        // bring back the value read here.
        val before = prefs.get("config", "checkRoot", false) as Boolean
        index.mHeadBar.titleView.performLongClick()
        assertEquals(!before, prefs.get("config", "checkRoot", false))
        index.mHeadBar.titleView.performLongClick()
        assertEquals(before, prefs.get("config", "checkRoot", false))
    }
}
