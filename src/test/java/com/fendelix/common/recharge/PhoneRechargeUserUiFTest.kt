/*
 * Tests the user top-up page reached by route /common/user/recharge/phone, for a logged-in user's
 * own number. After the nine amounts load and the number is filled in from the login, the
 * broadband tab is chosen and confirmed. Then the 50 amount goes through two confirmations, and
 * the order created on the server is paid on a web page whose url ends with the order id.
 */
package com.fendelix.common.recharge

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.dialog.TipDialog
import app.recharge.ui.RechargeUserDialog
import com.fendelix.common.R
import com.fendelix.common.Screens
import com.fendelix.lib.web.BaseWebUIF
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.RechargeApi

@RunWith(RobolectricTestRunner::class)
class PhoneRechargeUserUiFTest {

    @Test
    fun ownNumberTopsUpTheBroadbandAmountPickedAndOpensThePayPage() {
        Screens.loggedIn("3332000001")
        val activity = Screens.open("/common/user/recharge/phone")
        val screen = Screens.top(activity) as PhoneRechargeUserUiF
        val view = screen.requireView()
        val list = view.findViewById<RecyclerView>(R.id.recycler_view)
        Screens.waitFor("amounts") { list.adapter?.itemCount == 9 }
        assertEquals("3332000001", view.findViewById<EditText>(R.id.recharge_phone).text.toString())

        // broadband tab, confirmed
        view.findViewById<Button>(R.id.broadband_recharge).performClick()
        Screens.idle()
        // loadingDialog is the confirmation the broadband tab shows, and OK sets rechargeType to
        // 2.
        screen.loadingDialog.requireView().findViewById<View>(R.id.dialog_ok).performClick()
        Screens.idle()
        assertEquals(2, screen.rechargeType)

        // the amount 50 (fourth), its confirmation, then the second confirmation
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        Screens.idle()
        val dialog = screen.childFragmentManager.findFragmentByTag("recharge") as RechargeUserDialog
        dialog.requireView().findViewById<View>(R.id.dialog_ok).performClick()
        Screens.idle()
        val confirm: TipDialog = screen.loadingDialog
        assertTrue(confirm.content.contains("50"))
        // The screen ignores taps that come within 800 ms of the previous one (see
        // RechargeUserUiFTest), so the second OK waits longer than that.
        Thread.sleep(850)
        confirm.requireView().findViewById<View>(R.id.dialog_ok).performClick()

        Screens.waitFor("pay page") { Screens.top(activity) is BaseWebUIF }
        val order = RechargeApi.orders.last { it.account == "3332000001" }
        assertEquals(50, order.value)
        // The order's recordType is the "2" of the broadband tab.
        assertEquals("2", order.recordType)
        val url = Screens.top(activity)!!.requireArguments().getString("url")!!
        assertTrue(url, url.endsWith("rechargePay/pay/?order=${order.id}"))
    }
}
