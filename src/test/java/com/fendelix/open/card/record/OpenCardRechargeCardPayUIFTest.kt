/*
 * Robolectric tests of the recharge-card pay page reached from an applicant's records list. Each
 * test seeds the stub server's recharge cards, opens a record to pay with open(), fills card rows
 * with cards() and submits with pay(). open() must run first, because it sets records and screen,
 * which rows and pay() read. The tests check the record's status and pay money and the cards'
 * usedBy after paying, the add and remove buttons of the rows, and how duplicate cards are refused
 * through toasts.
 */
package com.fendelix.open.card.record

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fendelix.common.Screens
import com.fendelix.open.card.OpenCardScreens
import com.fendelix.open.card.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stub.server.RecordsApi

@RunWith(RobolectricTestRunner::class)
class OpenCardRechargeCardPayUIFTest {

    private lateinit var records: Records
    private lateinit var screen: OpenCardRechargeCardPayUIF

    /**
     * Makes a record of service type "1" with status "0" for an applicant on this device, waits
     * for its single row, and takes the row's pay button with the recharge_card option. It then
     * picks option 2 in the SIM number picker. The returned record is the stub server's own
     * object, so the tests read the values the server wrote after paying.
     */
    private fun open(phone: String): RecordsApi.CardRecord {
        val record = Applicant(phone).record("1", "0")
        records = Records()
        records.shown(1)
        screen = records.pay(record, R.id.recharge_card, OpenCardRechargeCardPayUIF::class.java)
        screen.requireView().findViewById<View>(R.id.sim_number).performClick()
        pickOption(2)
        return record
    }

    /**
     * A getter, so every use sees the rows as they are after adds and removals.
     */
    private val rows get() = screen.requireView().findViewById<LinearLayout>(R.id.list_layout)

    /** Fills the card rows, adding a row (its "+" button) for each card after the first. */
    private fun cards(vararg cards: Pair<String, String>) {
        // For three cards: i=0 fills row 0; i=1 taps row 0's "+" and fills row 1; i=2 taps row 1's
        // "+" and fills row 2. The tapped row is always the last one, the only row whose add
        // button shows.
        cards.forEachIndexed { i, (no, key) ->
            if (i > 0) rows.getChildAt(i - 1).findViewById<View>(R.id.add_card).performClick()
            rows.getChildAt(i).findViewById<TextView>(R.id.card_num).text = no
            rows.getChildAt(i).findViewById<TextView>(R.id.card_pwd).text = key
        }
    }

    /**
     * Submitting is the screen's menu item.
     */
    private fun pay() = OpenCardScreens.tapMenu(screen)

    /** Two cards worth 30 € pay for 3 SIM cards (25 €): postRechargeCard uses them, the list shows the record paid. */
    @Test
    fun twoCardsPayForThreeSimCards() {
        // Cards worth 10 and 20, 30 in all, against 25 to pay.
        RecordsApi.rechargeCards.add(RecordsApi.RechargeCard("RC-1001", "1111", 10))
        RecordsApi.rechargeCards.add(RecordsApi.RechargeCard("RC-1002", "2222", 20))
        val record = open("3334200001")
        cards("RC-1001" to "1111", "RC-1002" to "2222")
        pay()
        // Paying ends with the records list back on top.
        Screens.waitFor("back on the list") { records.top === records.list }
        assertEquals("4" to "25", record.status to record.payMoney)
        // Both used cards name this record in usedBy.
        assertEquals(listOf(record.id, record.id), RecordsApi.rechargeCards.filter { it.no in setOf("RC-1001", "RC-1002") }.map { it.usedBy })
        // The row's status text is read again only after the list has reloaded.
        Screens.waitFor("list reloaded") { records.status(record) == records.host.getString(R.string.open_card_processing) }
    }

    /** Only the last row has the add and remove buttons (the first row never a remove); removing one gives them back to the row above. */
    @Test
    fun onlyTheLastCardRowCanAddOrRemove() {
        open("3334200003")
        cards("RC-3001" to "1111", "RC-3002" to "2222", "RC-3003" to "3333")
        fun shown(row: Int, id: Int) = rows.getChildAt(row).findViewById<View>(id).visibility == View.VISIBLE
        // With three rows, only row 2 shows add and remove; rows 0 and 1 show neither.
        assertEquals(listOf(false, false, false, false, true, true),
            listOf(shown(0, R.id.add_card), shown(0, R.id.remove_card), shown(1, R.id.add_card), shown(1, R.id.remove_card), shown(2, R.id.add_card), shown(2, R.id.remove_card)))

        // Removing asks for confirmation; the positive button of the latest alert confirms it.
        rows.getChildAt(2).findViewById<View>(R.id.remove_card).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.idle()
        // Row 2 is gone, and rows 0 and 1 keep their numbers.
        assertEquals(listOf("RC-3001", "RC-3002"), (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.card_num).text.toString() })
        assertEquals(listOf(false, false, true, true), listOf(shown(0, R.id.add_card), shown(0, R.id.remove_card), shown(1, R.id.add_card), shown(1, R.id.remove_card)))
    }

    /** A card given twice is refused: by the page when number and password repeat, by the server when the number does. */
    @Test
    fun duplicateCardsAreRefused() {
        RecordsApi.rechargeCards.add(RecordsApi.RechargeCard("RC-2001", "1111", 50))
        val record = open("3334200002")
        cards("RC-2001" to "1111", "RC-2001" to "1111")
        pay()
        // Same number and same password: the page refuses before any request.
        assertEquals(screen.getString(R.string.open_card_pay_sim_can_no_same), ShadowToast.getTextOfLatestToast())

        rows.getChildAt(1).findViewById<TextView>(R.id.card_pwd).text = ""
        pay()
        // An empty password is refused with its own toast, even in a repeated row.
        assertEquals(screen.getString(R.string.open_card_recharge_no_null), ShadowToast.getTextOfLatestToast())

        rows.getChildAt(1).findViewById<TextView>(R.id.card_pwd).text = "9999"
        // Number repeated, password different: the page lets it through and the server refuses it.
        pay()
        Screens.waitFor("server refusal") { ShadowToast.getTextOfLatestToast() == "The same recharge card is given twice" }
        // After the refusal the record keeps status "0" and the card is not marked used.
        assertEquals("0", record.status)
        assertEquals("", RecordsApi.rechargeCards.first { it.no == "RC-2001" }.usedBy)
    }
}
