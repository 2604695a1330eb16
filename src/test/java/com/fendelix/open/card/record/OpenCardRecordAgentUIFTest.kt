/*
 * A single Robolectric test that runs the agent build. It logs an agent in, gives its account
 * three records with statuses "15", "6" and "0", and goes from the open-card main page to the
 * agent records list. It checks the status filter's size, which row buttons show, and that top-up
 * opens the recharge page filled with the record's phone. It also checks that paying by phone
 * recharge registers on the server, setting nums to 4 and showing a dialog, while the select page
 * stays on top.
 */
package com.fendelix.open.card.record

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.util.SecurityUtil
import app.util.YSPUtil
import com.fendelix.common.Screens
import com.fendelix.common.recharge.RechargeUserUiF
import stub.host.AgentHostApp
import com.fendelix.open.card.OpenCardMainUIF
import com.fendelix.open.card.OpenCardScreens
import com.fendelix.open.card.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import stub.server.RecordsApi
import stub.server.Store

/** The agent build's records (OpenCardRecordAgentUIF): its statuses, top-up of an active number, pay registered for the back office. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AgentHostApp::class, instrumentedPackages = [AgentHostApp.AGENT])
class OpenCardRecordAgentUIFTest {

    @Test
    fun agentTopsUpActiveNumbersAndPaysInTheBackOffice() {
        assertTrue(SecurityUtil.isAgentApp())
        // Seeds function_status in the user prefs with one entry, type 0 and status 1, before the
        // login.
        YSPUtil.getPrefs(YSPUtil.USER).edit().putString("function_status", """[{"type":0,"status":1,"tips":""}]""").commit()
        Screens.loggedIn("3334700001", agent = true)
        val account = Store.account(true, "3334700001")!!
        // Only the active record gets a phone; that phone must later fill the recharge page.
        val active = RecordsApi.add(account, "1", "15").apply { phone = "3339700001" }
        val mailed = RecordsApi.add(account, "1", "6")
        val toPay = RecordsApi.add(account, "1", "0")
        val activity = Screens.open("/open/card/main")
        OpenCardScreens.tapMenu(Screens.top(activity) as OpenCardMainUIF)
        // The records page opens asynchronously after the menu tap, so the test polls for it.
        Screens.waitFor("agent records") { Screens.top(activity) is OpenCardRecordUIF }
        val list = Screens.top(activity) as OpenCardRecordUIF
        // In the agent build the list sits inside OpenCardRecordAgentUIF.
        assertTrue(list.parentFragment is OpenCardRecordAgentUIF)
        Screens.waitFor("rows") { list.records.size == 3 }
        val status = list.parentFragment!!.requireView().findViewById<Spinner>(R.id.filter_status)
        // The agent's status filter holds 11 entries.
        assertEquals(11, status.adapter.count)

        // The mailed record has no right button, and the active record has no online-service
        // button.
        assertEquals(View.GONE, list.row(mailed).findViewById<View>(R.id.item_btn_right).visibility)
        assertEquals(View.GONE, list.row(active).findViewById<View>(R.id.item_service_online).visibility)
        val topUp = list.row(active).findViewById<TextView>(R.id.item_btn_right)
        assertEquals(list.getString(R.string.phone_recharge), topUp.text.toString())

        topUp.performClick()
        Screens.idle()
        // Top-up first shows a tip, which must be confirmed before the recharge page opens.
        OpenCardScreens.answerTip(list, confirm = true)
        Screens.waitFor("top-up page") { Screens.top(activity) is RechargeUserUiF }
        val recharge = Screens.top(activity) as RechargeUserUiF
        assertEquals("3339700001", recharge.requireView().findViewById<EditText>(R.id.recharge_phone).text.toString())
        activity.onBackPressed()
        // Back returns to the same list instance, not a rebuilt one.
        Screens.waitFor("back on the list") { Screens.top(activity) === list }

        list.row(toPay).findViewById<View>(R.id.item_btn_right).performClick()
        Screens.idle()
        val payType = Screens.top(activity) as OpenCardPayTypeUIF
        // The pay-type page shows its tip view in the agent build.
        assertEquals(View.VISIBLE, payType.requireView().findViewById<View>(R.id.tip).visibility)
        OpenCardScreens.tap(payType, R.id.phone_recharge)
        val select = Screens.top(activity) as OpenCardPaySelectSimNumberUIF
        select.requireView().findViewById<View>(R.id.sim_number).performClick()
        pickOption(3)
        OpenCardScreens.tap(select, R.id.pay)
        // Picker index 3 leads the server record to nums 4, and a dialog shows once pay is
        // registered.
        Screens.waitFor("registered") { toPay.nums == 4 && ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // Registering pay does not leave the select page.
        assertTrue(Screens.top(activity) === select)
    }
}
