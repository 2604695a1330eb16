/*
 * Checks the consumption record screens against usages put into the stub PersonApi for one user.
 * The main screen makes one tab per month, newest first. Each month's list starts with a totals
 * row, followed by one row per usage in insertion order. Each usage row opens ConsumeAllDetailUIF
 * with a view holder chosen by the usage's kind, and the data row's detail further opens a
 * ConsumeDetailDialog. The detail is popped after each check, so each pass of the loop starts on
 * the month list again.
 */
package com.fendelix.person.record

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.person.request.record.ConsumeDetailDialog
import com.fendelix.person.R
import com.fendelix.person.holder.ConsumeFlowDetailH
import com.fendelix.person.holder.ConsumeSMSDetailH
import com.fendelix.person.holder.ConsumeVoiceDetailH
import com.fendelix.person.listOf
import com.fendelix.person.loggedInUser
import com.fendelix.person.openFromCentre
import com.fendelix.person.rowTexts
import com.fendelix.person.tapRow
import com.fendelix.person.waitFor
import com.fendelix.person.waitForScreen
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.PersonApi
import stub.server.Usage

@RunWith(RobolectricTestRunner::class)
class ConsumeRecordTest {

    /** One tab per month with the month's totals; each kind of record opens its own detail rows. */
    @Test
    fun monthsTotalsAndDetailsByKind() {
        val user = loggedInUser("3338000201")
        // Three usages fall in one month and one in the other, giving two tabs. The data usage's
        // extra pair is what its detail dialog shows.
        PersonApi.usages(user).addAll(listOf(
            Usage("0", "2026-11", "Mobile data", "2026-11-02 10:00", "0.50", "120.5", listOf("APN" to "internet")),
            Usage("1", "2026-11", "3331234567", "2026-11-03 09:00", "0.20", "3"),
            Usage("2", "2026-11", "3337654321", "2026-11-04 08:00", "0.05", "1"),
            Usage("1", "2026-10", "3331234567", "2026-10-03 09:00", "0.40", "6"),
        ))
        val activity = openFromCentre(1)
        val main = waitForScreen(activity, ConsumeRecordMain::class.java)
        val tabs = main.requireView().findViewById<TabLayout>(R.id.tab_layout)
        waitFor("tabs") { tabs.tabCount == 2 }
        assertEquals("2026-11", tabs.getTabAt(0)!!.text)
        assertEquals("2026-10", tabs.getTabAt(1)!!.text)

        val pager = main.requireView().findViewById<ViewPager>(R.id.view_pager)
        // Month children are found by typeId, the month string, not by their position in the
        // fragment manager.
        val child = main.childFragmentManager.fragments.filterIsInstance<ConsumeRecordChildUIF>().first { it.typeId == "2026-11" }
        assertEquals(0, pager.currentItem)
        val rows = listOf(child, 4)
        // The totals row reads calls, data and SMS for the open month: 3, 120.5 shown as 120.50,
        // and 1. The other month's 6 call units are not counted.
        assertEquals(listOf("3", "120.50", "1"), rows.rowTexts(0))

        // Data (0), calls (1) and SMS (other) each open with their own holder.
        val expected = listOf(ConsumeFlowDetailH::class.java to "120.5", ConsumeVoiceDetailH::class.java to "0.20",
            ConsumeSMSDetailH::class.java to "3337654321")
        for ((index, kind) in expected.withIndex()) {
            // Rows 1 to 3 follow the insertion order of the month's usages: data, call, SMS.
            rows.tapRow(index + 1)
            val detail = waitForScreen(activity, ConsumeAllDetailUIF::class.java)
            val list = listOf(detail, 1)
            // In the detail list the usage sits at position 1, not 0.
            assertEquals(kind.first, list.findViewHolderForAdapterPosition(1)!!.javaClass)
            assertTrue(list.rowTexts(1).contains(kind.second))
            if (index == 0) {
                list.tapRow(1)
                // Only the data detail is tapped further. Its dialog must show the APN value in
                // item_right.
                waitFor("detail dialog") { detail.childFragmentManager.fragments.any { it is ConsumeDetailDialog } }
                val dialog = detail.childFragmentManager.fragments.first { it is ConsumeDetailDialog } as DialogFragment
                assertEquals("internet", dialog.requireView().findViewById<TextView>(R.id.item_right).text)
                dialog.dismiss()
            }
            // Pops the detail and waits for the month list, so the next tapRow acts on a visible
            // screen.
            detail.pop()
            waitForScreen(activity, ConsumeRecordChildUIF::class.java)
        }
    }
}
