/*
 * A Robolectric test of the bill list's paging. It gives a user twelve bills, opens grid item 2
 * from the personal centre and waits for ten rows, the newest bill first. It then twice scrolls to
 * the footer and reports the scroll as idle. The first time loads the last two bills; the second
 * leaves "No more data" in the footer.
 */
package com.fendelix.person.bill

import androidx.recyclerview.widget.RecyclerView
import com.fendelix.person.listOf
import com.fendelix.person.loggedInUser
import com.fendelix.person.openFromCentre
import com.fendelix.person.row
import com.fendelix.person.rowTexts
import com.fendelix.person.waitFor
import com.fendelix.person.waitForScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.host.Launcher
import stub.server.Bill
import stub.server.PersonApi

@RunWith(RobolectricTestRunner::class)
class MyBillUIFTest {

    /** Bills come ten a page as the list reaches its end; past the last page the list says so. */
    @Test
    fun billsPageUntilThereAreNoMore() {
        val user = loggedInUser("3338000301")
        // Day d gives amount "-d.00" and "(100-d).00"; day 12 gives "-12.00" and "88.00".
        for (day in 1..12) PersonApi.bills(user).add(Bill("-$day.00", "${100 - day}.00", "Bill $day", "2026-11-%02d".format(day)))
        val uif = waitForScreen(openFromCentre(2), MyBillUIF::class.java)
        val list = listOf(uif, 10)
        assertEquals(listOf("Bill 12", "2026-11-12", "-12.00", "88.00"), list.rowTexts(1))

        // The list's own footer follows the rows (position 0 is its refresh header).
        fun footer() = list.row(list.adapter!!.itemCount + 1)
        fun reachEnd() {
            footer()
            // Reporting the scroll as idle while the footer is in view makes the list ask for its
            // next page.
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        }
        reachEnd()
        waitFor("page 2") { list.adapter!!.itemCount == 12 }
        // Position 12 is the last row, the oldest bill.
        assertEquals("Bill 1", list.rowTexts(12)[0])
        reachEnd()
        waitFor("no more") { ArrayList<String>().also { Launcher.collectTexts(footer(), it) } == listOf("No more data") }
        // The last load-more added no rows.
        assertEquals(12, list.adapter!!.itemCount)
    }
}
