/*
 * Covers paying for an application by SIM count. This includes picking the count on
 * OpenCardPaySelectSimNumberUIF, the price shown for it, opening the pay page, and the list reload
 * after success. The price is 5 € per card plus 10 €, so each asserted pair can be checked by
 * hand. Counts come from a list of ten options or, beyond it, from a dialog that accepts only 11
 * to 100.
 */
package com.fendelix.open.card.record

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.card.dialog.SimNumberDialog
import com.fendelix.common.Screens
import com.fendelix.open.card.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stub.server.RecordsApi

@RunWith(RobolectricTestRunner::class)
class OpenCardPayTypeUIFTest {

    /** Pay by SIM count: 3 cards cost 25 €, surePay opens the (unpaid) pay page; its success reloads the list. */
    @Test
    fun paysForThreeSimCardsOnThePayPage() {
        val record = Applicant("3334100001").record("1", "0")
        val records = Records()
        records.shown(1)
        val select = records.pay(record, R.id.phone_recharge, OpenCardPaySelectSimNumberUIF::class.java)
        val view = select.requireView()
        view.findViewById<View>(R.id.sim_number).performClick()
        // Option index 2 is three cards: 3 × 5 + 10 = 25 €.
        pickOption(2)
        assertEquals("3", view.findViewById<TextView>(R.id.sim_number).text.toString())
        assertEquals("25 €", view.findViewById<TextView>(R.id.price).text.toString())

        view.findViewById<View>(R.id.pay).performClick()
        Screens.waitFor("pay page") { records.top is OpenCardMailingWebUIF }
        val web = records.top as OpenCardMailingWebUIF
        val url = web.requireArguments().getString("url")!!
        // The pay page's URL carries the record id and payType 0 for the phone_recharge button.
        assertTrue(url, url.contains("opencard/pay/?record=${record.id}&payType=0"))
        // The count is saved on the record before payment, while the status stays unpaid at "0".
        assertEquals(3, record.nums)
        assertEquals("0", record.status)

        record.status = "4" // paid on the payment provider's page
        // openCardPaySuccess followed by back returns to the list. The list reloads and shows the
        // new status as open_card_processing.
        web.openCardPaySuccess()
        records.activity.onBackPressed()
        Screens.waitFor("back on the list") { records.top === records.list }
        Screens.waitFor("list reloaded") { records.status(record) == records.host.getString(R.string.open_card_processing) }
    }

    /** The count is 1..10 from the list or 11..100 typed in; the price is 5 € a card plus 10 €. */
    @Test
    fun simCountBoundsAndPrice() {
        val record = Applicant("3334100002").record("1", "0")
        val records = Records()
        records.shown(1)
        val select = records.pay(record, R.id.phone_recharge_alipay, OpenCardPaySelectSimNumberUIF::class.java)
        val simNumber = select.requireView().findViewById<TextView>(R.id.sim_number)
        val price = select.requireView().findViewById<TextView>(R.id.price)

        simNumber.performClick()
        pickOption(0)
        // The first option asks a question; yes sets 2 cards at 20 €.
        answerAlert(positive = true)
        assertEquals("2" to "20 €", simNumber.text.toString() to price.text.toString())
        simNumber.performClick()
        pickOption(0)
        // Answering no brings a second question; yes there sets 1 card at 15 €.
        answerAlert(positive = false)
        answerAlert(positive = true)
        assertEquals("1" to "15 €", simNumber.text.toString() to price.text.toString())
        simNumber.performClick()
        // Index 9 is the largest listed count, 10, at 60 €.
        pickOption(9)
        assertEquals("10" to "60 €", simNumber.text.toString() to price.text.toString())

        simNumber.performClick()
        // Index 10 opens SimNumberDialog, tagged simNumber, for a typed count.
        pickOption(10)
        val dialog = select.childFragmentManager.findFragmentByTag("simNumber") as SimNumberDialog
        val input = dialog.requireView().findViewById<EditText>(R.id.dialog_input)
        // "10" and "101" fall outside 11..100, and empty text is no number. Each shows the range
        // toast and leaves the count at 10.
        for (refused in listOf("10", "101", "")) {
            input.setText(refused)
            dialog.requireView().findViewById<View>(R.id.dialog_ok).performClick()
            Screens.idle()
            assertEquals(select.getString(R.string.open_card_sim_11_100), ShadowToast.getTextOfLatestToast())
            assertEquals("10", simNumber.text.toString())
        }
        input.setText("100")
        dialog.requireView().findViewById<View>(R.id.dialog_ok).performClick()
        Screens.idle()
        // 100 cards cost 100 × 5 + 10 = 510 €.
        assertEquals("100" to "510 €", simNumber.text.toString() to price.text.toString())
    }
}
