/*
 * Opens the other-person payment page from the records list and picks a card count. It then
 * requests a code for the payer's phone and pays with the code Store kept for that phone. The
 * outcome is read from the record itself: the payer's number and the card count.
 */
package com.fendelix.open.card.record

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fendelix.common.Screens
import com.fendelix.open.card.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.Store

@RunWith(RobolectricTestRunner::class)
class OpenCardOtherPeoplePayUIFTest {

    /** Another person pays: their phone gets a code (getAnotherPayCode, countdown), the code names them the payer (anotherPay). */
    @Test
    fun anotherPersonIsNamedThePayerWithTheCode() {
        val record = Applicant("3334300001").record("1", "0")
        val records = Records()
        records.shown(1)
        val screen = records.pay(record, R.id.other_people_recharge, OpenCardOtherPeoplePayUIF::class.java)
        val view = screen.requireView()
        view.findViewById<View>(R.id.sim_number).performClick()
        pickOption(1)
        // Option 1 is two cards: 2 × 5 € + 10 € = 20 €.
        assertEquals("20 €", view.findViewById<TextView>(R.id.price).text.toString())
        view.findViewById<EditText>(R.id.phone).setText("3339400001")

        view.findViewById<View>(R.id.get_code).performClick()
        // The code is sent only after the confirmation is answered yes.
        answerAlert(positive = true)
        val getCode = view.findViewById<TextView>(R.id.get_code)
        Screens.waitFor("countdown") { !getCode.isEnabled }
        // While counting down, the button is disabled and shows the 60-second wait.
        assertEquals(screen.getString(R.string.code_wait, 60), getCode.text.toString())

        // Store.lastCode gives the code sent to that phone for anotherPay.
        view.findViewById<EditText>(R.id.code).setText(Store.lastCode("3339400001", "anotherPay"))
        view.findViewById<View>(R.id.pay).performClick()
        Screens.waitFor("back on the list") { records.top === records.list }
        // The record now names the other phone as payer, with the two cards picked.
        assertEquals("3339400001" to 2, record.payer to record.nums)
    }
}
