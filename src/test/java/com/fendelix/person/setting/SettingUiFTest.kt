/*
 * Tests the settings list of seven rows, checking what tapping rows 0 to 6 does: cache, version
 * and rating, language, customer service, agreement, share and log out. The private dialog helper
 * waits until a DialogFragment of the given class is attached to SettingUiF with a view, then
 * returns it, and confirm taps TipDialog's OK. The cache test compares the shown size with the
 * files on disk. The second test checks the intent or screen each row starts. The log-out test
 * checks that the stub Store drops the session and that the app starts again at the login screen.
 */
package com.fendelix.person.setting

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.dialog.LanguageDialog
import app.dialog.TipDialog
import app.share.ShareDialog
import app.util.FileUtil
import app.util.YSPUtil
import com.fendelix.common.service.CallServiceUiF
import com.fendelix.lib.web.BaseWebUIF
import com.fendelix.person.R
import com.fendelix.person.listOf
import com.fendelix.person.loggedInUser
import com.fendelix.person.rowTexts
import com.fendelix.person.openSettings
import com.fendelix.person.tapRow
import com.fendelix.person.waitFor
import com.fendelix.person.waitForScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.fendelix.login.user.LoginUserUiF
import com.talvotec.user.MainUIA
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.server.Store
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingUiFTest {

    private fun <T : DialogFragment> SettingUiF.dialog(type: Class<T>): T {
        // A fragment can be added before its view exists. Waiting for the view lets callers use
        // requireView right away.
        waitFor(type.simpleName) { childFragmentManager.fragments.any { type.isInstance(it) && it.view != null } }
        return type.cast(childFragmentManager.fragments.first { type.isInstance(it) })!!
    }

    private fun TipDialog.confirm() = requireView().findViewById<TextView>(R.id.dialog_ok).performClick()

    /** The first row shows the size of the cache; clearing it deletes the files and shows 0. */
    @Test
    fun cacheSizeAndClearing() {
        loggedInUser("3338000601")
        val app = RuntimeEnvironment.getApplication()
        // A 3000-byte file in the cache directory makes sure there is something to clear, and
        // something whose deletion can be checked.
        val cached = File(app.cacheDir, "pictures/a.jpg").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(3000)) }
        // The expected size adds every file under the cache, files and external cache directories.
        // A missing external directory counts as 0.
        val bytes = listOf(app.cacheDir, app.filesDir, app.externalCacheDir).sumOf { dir ->
            dir?.walk()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
        }
        val activity = openSettings()
        val setting = waitForScreen(activity, SettingUiF::class.java)
        val list = listOf(setting, 7)
        assertEquals("(${FileUtil.formatSize(bytes.toDouble())})", list.rowTexts(0)[1])

        list.tapRow(0)
        setting.dialog(TipDialog::class.java).confirm()
        // After clearing, the text is formatSize of zero bytes in parentheses.
        waitFor("cleared") { list.rowTexts(0)[1] == "(0.00 B)" }
        assertFalse(cached.exists())
        assertEquals(setting.getString(R.string.cache_clear_success), ShadowToast.getTextOfLatestToast())

        // A second tap with nothing left to clear shows only the no-cache toast.
        list.tapRow(0)
        assertEquals(setting.getString(R.string.setting_no_cache), ShadowToast.getTextOfLatestToast())
    }

    /** Rate, agreement, customer service, share and language rows each do their job. */
    @Test
    fun storeAgreementShareAndLanguage() {
        loggedInUser("3338000602")
        val activity = openSettings()
        val setting = waitForScreen(activity, SettingUiF::class.java)
        val list = listOf(setting, 7)
        // Row 1's second text is the version built from setting_version.
        assertEquals(setting.getString(R.string.setting_version, "4.0.34"), list.rowTexts(1)[1])

        list.tapRow(1)
        // The rate row starts an activity. It is read from the shadow as the next started
        // activity, and must open this app's store page in the store app.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=com.talvotec.user", store.dataString)
        assertEquals("com.android.vending", store.`package`)

        // The agreement address comes from the server, so it must be loaded before row 4 is
        // tapped.
        waitFor("agreement url") { setting.url.isNotEmpty() }
        list.tapRow(4)
        val web = waitForScreen(activity, BaseWebUIF::class.java)
        assertEquals(setting.url, web.requireArguments().getString("url"))
        // Each opened screen is popped and SettingUiF is awaited, so the next tapRow reaches the
        // settings list.
        web.pop()
        waitForScreen(activity, SettingUiF::class.java)

        list.tapRow(3)
        waitForScreen(activity, CallServiceUiF::class.java).pop()
        waitForScreen(activity, SettingUiF::class.java)

        list.tapRow(5)
        val share = setting.dialog(ShareDialog::class.java).requireView()
        // The share code must end with "S" and the last five digits of the user's number, 00602.
        assertTrue(share.findViewById<TextView>(R.id.dialog_share_code).text.endsWith("S00602"))
        assertNotNull((share.findViewById<android.widget.ImageView>(R.id.dialog_share_img)).drawable)
        setting.dialog(ShareDialog::class.java).dismiss()

        list.tapRow(2)
        // Choosing English must store 1 as language_type in the config preferences.
        setting.dialog(LanguageDialog::class.java).requireView().findViewById<TextView>(R.id.dialog_en).performClick()
        assertEquals(1, YSPUtil.getInstance().get("config", "language_type", 0))
    }

    /** Logging out ends the session on the server and here, and the app starts again at the login. */
    @Test
    fun logOut() {
        loggedInUser("3338000603")
        // The session key is read before logging out, so that its removal from Store.sessions can
        // be checked.
        val session = Store.sessionKey(false, YSPUtil.getIMEI())
        val activity = openSettings()
        val setting = waitForScreen(activity, SettingUiF::class.java)
        val list = listOf(setting, 7)
        list.tapRow(6)
        setting.dialog(TipDialog::class.java).confirm()
        waitFor("logged out") { !YSPUtil.getInstance().isLoggedIn() }
        assertTrue(Store.sessions[session] == null)
        // Logging out starts MainUIA from the application. A new activity built from that same
        // intent must show the login screen.
        val restart = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainUIA::class.java.name, restart.component!!.className)
        val again = Robolectric.buildActivity(MainUIA::class.java, restart).setup().get()
        waitForScreen(again, LoginUserUiF::class.java)
    }
}
