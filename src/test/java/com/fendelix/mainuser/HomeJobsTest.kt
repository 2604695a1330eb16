/*
 * Robolectric tests of jobs started from the home screen: drawer items, the scan result, the
 * notice list, and the app and module update checks made at launch. Several tests change shared
 * stub-server state (Store.switches, HomeApi.storeVersions) and put it back in a finally block, so
 * later tests start from the defaults. Drawer actions run on a timer, so drawerItem waits on a
 * condition instead of calling idle(). rows() returns -1 while the top screen has no view, list or
 * adapter, so waits on it keep polling instead of throwing.
 */
package com.fendelix.mainuser

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.config.getConfig
import app.dialog2.JsonCrypto
import app.util.AppUtils
import app.web.update.H5FileUtil
import com.fendelix.common.Screens
import com.fendelix.common.notice.NoticeUiF
import com.fendelix.common.recharge.PhoneRechargeUserUiF
import com.fendelix.lib.web.BaseWebUIF
import com.fendelix.login.LoginScreens.waitUntil
import com.fendelix.mainuser.HomeScreens.home
import com.fendelix.mainuser.HomeScreens.idle
import com.fendelix.mainuser.HomeScreens.loggedIn
import com.fendelix.mainuser.HomeScreens.screen
import com.fendelix.mainuser.appdown.AppRecommendUiF
import com.fendelix.mainuser.recharge.PhoneRechargeUiF
import com.fendelix.mainuser.verified.VerifiedUIF
import com.talvotec.user.MainUIA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.host.Launcher
import stub.server.HomeApi
import stub.server.Store
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {

    /** Taps a drawer item of the home screen; its action runs on a 300 ms timer (as the drawer closes), until [done] shows it. */
    private fun drawerItem(activity: MainUIA, id: Int, done: () -> Boolean) {
        // Looks the item up on the home screen, so the drawer's views must belong to HomeUiF.
        home(activity).requireView().findViewById<TextView>(id).performClick()
        waitUntil("the drawer item's action", done)
    }

    private fun rows(activity: MainUIA) =
        screen(activity).view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: -1

    @Test
    fun switchesDecideTheRechargeQrCode() {
        // Switch 2 is turned off before launch, because the switches are read at start.
        Store.switches[2]!!.status = 0
        try {
            val activity = loggedIn("3335000021")
            // the switches are read at start (getBusinessStatus) and looked up by type
            waitUntil("the switches") { AppUtils.getFunctionStatus(2)?.status == 0 }
            // Switch 1 keeps its default status of 1, so only switch 2 was changed.
            assertEquals(1, AppUtils.getFunctionStatus(1)?.status)
            drawerItem(activity, R.id.recharge) { ShadowToast.getTextOfLatestToast() == Store.switches[2]!!.tips }
            assertEquals(Store.switches[2]!!.tips, ShadowToast.getTextOfLatestToast())
            // With the switch off, the recharge item shows the switch's tips as a toast and the
            // screen stays on home.
            assertTrue(screen(activity) is HomeUiF)
        } finally {
            // Restores the default, so later tests find switch 2 on.
            Store.switches[2]!!.status = 1
        }
    }

    @Test
    fun drawerOpensTheRechargeQrRealNameAndApps() {
        // A real-name record is set up for this number before login, so the real-name screen has
        // data to show.
        HomeApi.realNames["3335000022"] = mapOf("representativeName" to "Anna", "representativeSurname" to "Rossi")
        val activity = loggedIn("3335000022")
        waitUntil("the switches") { AppUtils.getFunctionStatus(2) != null }
        drawerItem(activity, R.id.recharge) { screen(activity) is PhoneRechargeUiF }
        val qr = screen(activity) as PhoneRechargeUiF
        // The QR code is drawn into the image view, so a null drawable means it was never made.
        assertTrue(qr.requireView().findViewById<ImageView>(R.id.phone_qr_code).drawable != null)
        activity.onBackPressed(); idle()
        drawerItem(activity, R.id.verify) { screen(activity) is VerifiedUIF }
        assertTrue(screen(activity) is VerifiedUIF)
        // rows() is -1 until the list and its adapter exist, so the wait polls until the loaded
        // rows arrive.
        waitUntil("the real-name rows") { rows(activity) == 13 }
        activity.onBackPressed(); idle()
        drawerItem(activity, R.id.app_recommend) { screen(activity) is AppRecommendUiF }
        assertTrue(screen(activity) is AppRecommendUiF)
        waitUntil("the apps") { rows(activity) == HomeApi.apps.size + 1 }
    }

    @Test
    fun scanOpensTopUpForANumberAndThePageForALink() {
        val activity = loggedIn("3335000023")
        val home = home(activity)
        // The scan result is delivered with request code 2. An encrypted phone number opens top-up
        // for that number.
        home.onActivityResult(2, Activity.RESULT_OK, Intent().putExtra("result_string", JsonCrypto.encrypt("3335009999")))
        idle()
        val topUp = screen(activity) as PhoneRechargeUserUiF
        // the scanned number is the one to top up, not the user's own
        assertEquals("3335009999", topUp.requireView().findViewById<EditText>(R.id.recharge_phone).text.toString())
        activity.onBackPressed(); idle()
        // A plain link, not encrypted, opens the web screen instead.
        home.onActivityResult(2, Activity.RESULT_OK, Intent().putExtra("result_string", "https://example.org/go?appType=hw"))
        waitUntil("the page of the link") { screen(activity) is BaseWebUIF }
    }

    @Test
    fun noticeListShowsTheServersNotices() {
        val activity = loggedIn("3335000024")
        val index = HomeScreens.index(activity)
        // Waits until the flipper holds every server notice before the tap, so the list opens with
        // the same data.
        waitUntil("the notices") { index.requireView().findViewById<android.widget.ViewFlipper>(R.id.home_notice).childCount == HomeApi.notices.size }
        index.requireView().findViewById<android.widget.ViewFlipper>(R.id.home_notice).performClick()
        idle()
        assertTrue(screen(activity) is NoticeUiF)
        waitUntil("the notice rows") { rows(activity) == HomeApi.notices.size }
    }

    @Test
    fun playStoreVersionAboveOursAsksToUpdate() = storeVersionAsksToUpdate("9.0.0")

    /** 10.0.0 is above our 4.0.34 part by part, though "1" sorts before "4" as text. */
    @Test
    fun playStoreVersionWithMoreDigitsAsksToUpdate() = storeVersionAsksToUpdate("10.0.0")

    private fun storeVersionAsksToUpdate(version: String) {
        // Set before launch, because the store version is checked at start; the finally block
        // removes it so other launches ask no update.
        HomeApi.storeVersions["com.talvotec.user"] = version
        try {
            val activity = Launcher.launch()
            waitUntil("the update dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
            val market = shadowOf(activity).nextStartedActivity
            // The positive button opens the store's details page for this package, in the store
            // app, and finishes the activity.
            assertEquals("market://details?id=com.talvotec.user", market.dataString)
            assertEquals("com.android.vending", market.`package`)
            assertTrue(activity.isFinishing)
        } finally {
            HomeApi.storeVersions.remove("com.talvotec.user")
        }
    }

    @Test
    fun commonModuleUpdatesOnlyToANewerVersion() {
        val module = HomeApi.modules["common"]!!
        // Records the server's current version as installed, so the first launch finds nothing
        // newer.
        AppUtils.saveModuleVersion("common", module.version)
        // the check of the installed version answered (and a download it had started ended)
        val first = Launcher.launch() as MainUIA
        // Screens.waiting becomes false once the module check has answered.
        waitUntil("the module check") { !Screens.waiting(first) }
        val zip = H5FileUtil.moduleZipFile("common")
        // No zip is downloaded when the versions are equal.
        assertTrue(!zip.exists())
        // a newer version on the server: downloaded (resumed after the first bytes), unzipped, recorded
        module.publish(module.version + 1)
        // The first 20 bytes of the new zip are left in the .tmp file, so the download has a
        // partial file to resume from.
        File(zip.path + ".tmp").apply { parentFile!!.mkdirs(); writeBytes(module.zip.copyOf(20)) }
        Launcher.launch()
        waitUntil("the new version") { getConfig("common") == module.version.toString() }
        // The page unzipped into the web root must carry the new version, so the recorded version
        // alone does not prove the update.
        assertTrue(File(H5FileUtil.webRoot, "common/index.html").readText().contains("version ${module.version}"))
    }
}
