package com.fendelix.open.card.record

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.fendelix.common.Screens
import com.fendelix.open.card.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.RecordsApi
import stub.server.Store

@RunWith(RobolectricTestRunner::class)
class OpenCardOtherPeoplePayUIFTest {

    /** Another person pays: their phone gets a code (getAnotherPayCode, countdown), the code names them the payer (anotherPay). */
    @Test
    fun anotherPersonIsNamedThePayerWithTheCode() {
        Screens.loggedIn("3334300001")
        val record = RecordsApi.add(Store.account(false, "3334300001")!!, "1", "0")
        val (activity, caller) = openForResult(payType(record))
        (Screens.top(activity) as OpenCardPayTypeUIF).requireView().findViewById<View>(R.id.other_people_recharge).performClick()
        Screens.idle()
        val screen = Screens.top(activity) as OpenCardOtherPeoplePayUIF
        val view = screen.requireView()
        view.findViewById<View>(R.id.sim_number).performClick()
        pickOption(1)
        assertEquals("20 €", view.findViewById<TextView>(R.id.price).text.toString())
        view.findViewById<EditText>(R.id.phone).setText("3339400001")

        view.findViewById<View>(R.id.get_code).performClick()
        answerAlert(positive = true)
        val getCode = view.findViewById<TextView>(R.id.get_code)
        Screens.waitFor("countdown") { !getCode.isEnabled }
        assertEquals(screen.getString(R.string.code_wait, 60), getCode.text.toString())

        view.findViewById<EditText>(R.id.code).setText(Store.lastCode("3339400001", "anotherPay"))
        view.findViewById<View>(R.id.pay).performClick()
        Screens.waitFor("back on the caller") { caller.results.isNotEmpty() }
        assertEquals(listOf(20 to -1), caller.results)
        assertEquals("3339400001", record.payer)
        assertEquals(2, record.nums)
        assertFalse(screen.isAdded)
    }
}
