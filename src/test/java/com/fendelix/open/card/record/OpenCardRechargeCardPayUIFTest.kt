package com.fendelix.open.card.record

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fendelix.common.Screens
import com.fendelix.open.card.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stub.server.RecordsApi
import stub.server.Store

@RunWith(RobolectricTestRunner::class)
class OpenCardRechargeCardPayUIFTest {

    private lateinit var screen: OpenCardRechargeCardPayUIF

    private fun open(phone: String): Pair<RecordsApi.CardRecord, PayCaller> {
        Screens.loggedIn(phone)
        val record = RecordsApi.add(Store.account(false, phone)!!, "1", "0")
        val (activity, caller) = openForResult(payType(record))
        (Screens.top(activity) as OpenCardPayTypeUIF).requireView().findViewById<View>(R.id.recharge_card).performClick()
        Screens.idle()
        screen = Screens.top(activity) as OpenCardRechargeCardPayUIF
        screen.requireView().findViewById<View>(R.id.sim_number).performClick()
        pickOption(2)
        return record to caller
    }

    private val rows get() = screen.requireView().findViewById<LinearLayout>(R.id.list_layout)

    /** Fills the card rows, adding a row (its "+" button) for each card after the first. */
    private fun cards(vararg cards: Pair<String, String>) {
        cards.forEachIndexed { i, (no, key) ->
            if (i > 0) rows.getChildAt(i - 1).findViewById<View>(R.id.add_card).performClick()
            rows.getChildAt(i).findViewById<TextView>(R.id.card_num).text = no
            rows.getChildAt(i).findViewById<TextView>(R.id.card_pwd).text = key
        }
    }

    private fun pay() {
        screen.mHeadBar.mRightParentLayout.getChildAt(0).performClick()
        Screens.idle()
    }

    /** Two cards worth 30 € pay for 3 SIM cards (25 €): postRechargeCard uses them and the page returns OK. */
    @Test
    fun twoCardsPayForThreeSimCards() {
        RecordsApi.rechargeCards.add(RecordsApi.RechargeCard("RC-1001", "1111", 10))
        RecordsApi.rechargeCards.add(RecordsApi.RechargeCard("RC-1002", "2222", 20))
        val (record, caller) = open("3334200001")
        cards("RC-1001" to "1111", "RC-1002" to "2222")
        pay()
        Screens.waitFor("paid") { record.status == "4" }
        Screens.waitFor("back on the caller") { caller.results.isNotEmpty() }
        assertEquals(listOf(20 to -1), caller.results)
        assertEquals("25", record.payMoney)
        assertEquals(listOf(record.id, record.id), RecordsApi.rechargeCards.filter { it.no in setOf("RC-1001", "RC-1002") }.map { it.usedBy })
    }

    /** A card given twice is refused: by the page when number and password repeat, by the server when the number does. */
    @Test
    fun duplicateCardsAreRefused() {
        RecordsApi.rechargeCards.add(RecordsApi.RechargeCard("RC-2001", "1111", 50))
        val (record, _) = open("3334200002")
        cards("RC-2001" to "1111", "RC-2001" to "1111")
        pay()
        assertEquals(screen.getString(R.string.open_card_pay_sim_can_no_same), ShadowToast.getTextOfLatestToast())

        rows.getChildAt(1).findViewById<TextView>(R.id.card_pwd).text = ""
        pay()
        assertEquals(screen.getString(R.string.open_card_recharge_no_null), ShadowToast.getTextOfLatestToast())

        rows.getChildAt(1).findViewById<TextView>(R.id.card_pwd).text = "9999"
        pay()
        Screens.waitFor("server refusal") { ShadowToast.getTextOfLatestToast() == "The same recharge card is given twice" }
        assertEquals("0", record.status)
        assertEquals("", RecordsApi.rechargeCards.first { it.no == "RC-2001" }.usedBy)
    }
}
