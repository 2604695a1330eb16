package com.fendelix.open.card.record

import android.view.View
import android.widget.TextView
import com.fendelix.common.Screens
import com.fendelix.open.card.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import android.widget.EditText
import app.card.dialog.SimNumberDialog
import stub.server.RecordsApi
import stub.server.Store

@RunWith(RobolectricTestRunner::class)
class OpenCardPayTypeUIFTest {

    /** Pay by SIM count: 3 cards cost 25 €, surePay opens the (unpaid) pay page, its success comes back as 20/OK. */
    @Test
    fun paysForThreeSimCardsOnThePayPage() {
        Screens.loggedIn("3334100001")
        val record = RecordsApi.add(Store.account(false, "3334100001")!!, "1", "0")
        val (activity, caller) = openForResult(payType(record))
        (Screens.top(activity) as OpenCardPayTypeUIF).requireView().findViewById<View>(R.id.phone_recharge).performClick()
        Screens.idle()
        val select = Screens.top(activity) as OpenCardPaySelectSimNumberUIF
        val view = select.requireView()
        view.findViewById<View>(R.id.sim_number).performClick()
        pickOption(2)
        assertEquals("3", view.findViewById<TextView>(R.id.sim_number).text.toString())
        assertEquals("25 €", view.findViewById<TextView>(R.id.price).text.toString())

        view.findViewById<View>(R.id.pay).performClick()
        Screens.waitFor("pay page") { Screens.top(activity) is OpenCardMailingWebUIF }
        val web = Screens.top(activity) as OpenCardMailingWebUIF
        val url = web.requireArguments().getString("url")!!
        assertTrue(url, url.contains("opencard/pay/?record=${record.id}&payType=0"))
        assertEquals(3, record.nums)
        assertEquals("0", record.status)

        web.openCardPaySuccess()
        activity.onBackPressed()
        Screens.waitFor("back on the caller") { Screens.top(activity) === caller }
        assertEquals(listOf(20 to -1), caller.results)
    }

    /** The count is 1..10 from the list or 11..100 typed in; the price is 5 € a card plus 10 €. */
    @Test
    fun simCountBoundsAndPrice() {
        Screens.loggedIn("3334100002")
        val record = RecordsApi.add(Store.account(false, "3334100002")!!, "1", "0")
        val (activity, _) = openForResult(OpenCardPaySelectSimNumberUIF.newInstance(bean(record), "1"))
        val select = Screens.top(activity) as OpenCardPaySelectSimNumberUIF
        val simNumber = select.requireView().findViewById<TextView>(R.id.sim_number)
        val price = select.requireView().findViewById<TextView>(R.id.price)

        simNumber.performClick()
        pickOption(0)
        answerAlert(positive = true)
        assertEquals("2" to "20 €", simNumber.text.toString() to price.text.toString())
        simNumber.performClick()
        pickOption(0)
        answerAlert(positive = false)
        answerAlert(positive = true)
        assertEquals("1" to "15 €", simNumber.text.toString() to price.text.toString())
        simNumber.performClick()
        pickOption(9)
        assertEquals("10" to "60 €", simNumber.text.toString() to price.text.toString())

        simNumber.performClick()
        pickOption(10)
        val dialog = select.childFragmentManager.findFragmentByTag("simNumber") as SimNumberDialog
        val input = dialog.requireView().findViewById<EditText>(R.id.dialog_input)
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
        assertEquals("100" to "510 €", simNumber.text.toString() to price.text.toString())
    }
}
