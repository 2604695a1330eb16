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
}
