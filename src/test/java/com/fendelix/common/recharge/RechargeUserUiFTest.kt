/*
 * Tests the agents' top-up page reached by route /common/user/recharge. Each test logs in as a
 * different agent, so the server's orders can be told apart by account. The first test runs a full
 * top-up for a scanned number with a custom amount. The others check the rules the page applies to
 * its input: custom amounts in tens from 10 to 990, 10-digit numbers only, and no taps within 800
 * ms of the previous one. open must run first, because it sets screen and list.
 */
package com.fendelix.common.recharge

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.dialog2.JsonCrypto
import app.recharge.ui.RechargeUserDialog
import com.fendelix.common.R
import com.fendelix.common.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stub.server.RechargeApi

/** Top-up for a number (/common/user/recharge): the job, then its input rules. */
@RunWith(RobolectricTestRunner::class)
class RechargeUserUiFTest {

    /**
     * Both fields are set by open for the test that calls it.
     */
    private lateinit var screen: RechargeUserUiF
    private lateinit var list: RecyclerView

    /** The agents' top-up page, as an agent logged in as [account]. */
    private fun open(account: String) {
        Screens.loggedIn(account, agent = true)
        screen = Screens.top(Screens.open("/common/user/recharge")) as RechargeUserUiF
        list = screen.requireView().findViewById(R.id.recycler_view)
        // The page is ready once the nine amounts have loaded; position 8 is the custom amount.
        Screens.waitFor("amounts") { list.adapter?.itemCount == 9 }
    }

    private val number get() = screen.requireView().findViewById<EditText>(R.id.recharge_phone)

    private fun tapAmount(position: Int) {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        Screens.idle()
    }

    /**
     * Returns null once the amount dialog has been dismissed or when it was never shown.
     */
    private fun amountDialog() = screen.childFragmentManager.findFragmentByTag("recharge") as RechargeUserDialog?

    /** Enters [amount] as the custom amount and presses OK in the amount dialog. */
    private fun customAmount(amount: String) {
        val view = amountDialog()!!.requireView()
        view.findViewById<EditText>(R.id.dialog_price_custom).setText(amount)
        view.findViewById<View>(R.id.dialog_ok).performClick()
        Screens.idle()
    }

    private fun confirm() {
        screen.loadingDialog.requireView().findViewById<View>(R.id.dialog_ok).performClick()
        Screens.idle()
    }

    private fun scanned(text: String) {
        // the main activity hands the scan page's result to its fragments
        screen.onActivityResult(3, Activity.RESULT_OK, Intent().putExtra("result_string", JsonCrypto.encrypt(text)))
    }

    private fun ordersOf(account: String) = RechargeApi.orders.filter { it.account == account }

    @Test
    fun scannedNumberIsToppedUpWithACustomAmount() {
        open("3332100001")
        scanned("3339000001")
        assertEquals("3339000001", number.text.toString())

        tapAmount(8)
        assertEquals(View.VISIBLE, amountDialog()!!.requireView().findViewById<View>(R.id.dialog_price_custom).visibility)
        customAmount("120")
        assertTrue(screen.loadingDialog.content.contains("120"))
        Thread.sleep(850)
        confirm()

        // When the order succeeds, the number field is cleared and the success tip names both the
        // number and the amount.
        Screens.waitFor("success tip") { number.text.isEmpty() }
        val tip = screen.loadingDialog.content
        assertTrue(tip, tip.contains("3339000001") && tip.contains("120"))
        val order = ordersOf("3332100001").single()
        assertEquals("3339000001", order.phone)
        assertEquals(120, order.value)
        // An order with a custom amount has amountId 0.
        assertEquals(0, order.amountId)
    }

    @Test
    fun customAmountMustBeATenBetweenTenAnd990() {
        open("3332100002")
        number.setText("3339000002")
        tapAmount(8)
        // 5 and 1000 lie outside 10 to 990 and 255 is not a multiple of ten. Each shows its own
        // toast and leaves the dialog open.
        for ((amount, message) in listOf("5" to R.string.price10_990, "1000" to R.string.price10_990, "255" to R.string.price_10_int)) {
            customAmount(amount)
            assertEquals(amount, screen.getString(message), ShadowToast.getTextOfLatestToast())
            assertTrue(amountDialog()!!.isAdded)
        }
        // 990, the upper bound, is accepted: the dialog closes and the confirmation names the
        // amount.
        customAmount("990")
        assertNull(amountDialog())
        assertTrue(screen.loadingDialog.content.contains("990"))
    }

    @Test
    fun onlyTenDigitNumbersAreToppedUp() {
        open("3332100003")
        // A nine-digit number is rejected with the formatted error toast before any amount dialog
        // opens.
        number.setText("333900000")
        tapAmount(2)
        assertNull(amountDialog())
        assertEquals(String.format(screen.getString(R.string.recharge_error_tip), screen.getString(R.string.phone)),
            ShadowToast.getTextOfLatestToast())

        // A scanned text of eleven digits is not taken as a number. The field is emptied and a
        // toast says the scan holds no number.
        scanned("33390000031")
        assertEquals("", number.text.toString())
        assertEquals(screen.getString(R.string.scan_no_phone), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tapsWithin800msAreDropped() {
        open("3332100004")
        number.setText("3339000004")
        tapAmount(1)
        // This tap comes within 800 ms of the one before, so item 1 stays selected and item 2 does
        // not.
        tapAmount(2)
        assertTrue(screen.mList[1].selected)
        assertFalse(screen.mList[2].selected)
        amountDialog()!!.requireView().findViewById<View>(R.id.dialog_ok).performClick()
        Screens.idle()
        // The OK and this confirmation also come too soon after the taps, so no order is sent.
        confirm()
        // an order request, had the confirmation sent one, answered first
        Screens.waitFor("the page's requests") { !Screens.waiting(screen) }
        assertTrue(ordersOf("3332100004").isEmpty())

        Thread.sleep(850)
        // After 850 ms the tap counts. Amount 2 is 30, and a second wait lets the confirmation
        // through.
        tapAmount(2)
        amountDialog()!!.requireView().findViewById<View>(R.id.dialog_ok).performClick()
        Screens.idle()
        Thread.sleep(850)
        confirm()
        Screens.waitFor("order") { ordersOf("3332100004").isNotEmpty() }
        assertEquals(30, ordersOf("3332100004").single().value)
    }
}
