/*
 * Opens the online-service chat from the top-up page, for a logged-in user. The chat page's url
 * points to the chat service, and the server records a chat under the device's id. Pressing back
 * asks for confirmation, and confirming returns to the same top-up page and removes that chat on
 * the server.
 */
package com.fendelix.common.service

import android.view.View
import app.dialog.TipDialog
import app.util.YSPUtil
import com.fendelix.common.R
import com.fendelix.common.Screens
import com.fendelix.common.recharge.RechargeUserUiF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.RechargeApi

@RunWith(RobolectricTestRunner::class)
class OnlineServiceUIFTest {

    @Test
    fun chatOpensFromTheTopUpPageAndGoesOfflineWhenLeft() {
        // One function_status entry, with type 1 and status 1, is written to the user prefs before
        // the top-up page opens.
        YSPUtil.getPrefs(YSPUtil.USER).edit().putString("function_status", """[{"type":1,"status":1,"tips":""}]""").commit()
        Screens.loggedIn("3332200001")
        val activity = Screens.open("/common/user/recharge")
        val recharge = Screens.top(activity) as RechargeUserUiF
        recharge.requireView().findViewById<View>(R.id.on_line_service).performClick()

        Screens.waitFor("chat page") { Screens.top(activity) is OnlineServiceUIF }
        val chat = Screens.top(activity) as OnlineServiceUIF
        val url = chat.requireArguments().getString("url")!!
        assertTrue(url, url.contains("kefu/chat/?chat="))
        // The chat is recorded under the device id that Screens.loggedIn stores, "sim-" followed
        // by the phone.
        assertTrue(RechargeApi.chats.containsKey("sim-3332200001"))

        // Back does not leave straight away: it shows the exit tip from the chat page's own
        // fragment manager.
        activity.onBackPressed()
        Screens.idle()
        val exit = chat.childFragmentManager.findFragmentByTag("tip") as TipDialog
        assertEquals(chat.getString(R.string.dialog_exit_tip), exit.content)
        exit.requireView().findViewById<View>(R.id.dialog_ok).performClick()

        Screens.waitFor("back on the top-up page") { Screens.top(activity) === recharge }
        assertFalse(RechargeApi.chats.containsKey("sim-3332200001"))
    }
}
