package com.fendelix.open.card.agent

import android.widget.Spinner
import com.fendelix.common.HostUIA
import com.fendelix.common.Screens
import com.fendelix.open.card.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stub.host.Launcher
import stub.server.RecordsApi

/** Agent SIM stock (nothing in the app opens it yet): the report, and the status filter reaching getSimCardList. */
@RunWith(RobolectricTestRunner::class)
class OpenCardSIMCardMainUIFTest {

    @Test
    fun stockIsListedByStatus() {
        Screens.loggedIn("3334600001")
        RecordsApi.simCards.add(RecordsApi.SimCard("3334600001", "8939000001", "3339600001", "0"))
        RecordsApi.simCards.add(RecordsApi.SimCard("3334600001", "8939000002", "3339600002", "5"))
        RecordsApi.simCards.add(RecordsApi.SimCard("3334600001", "8939000003", "3339600003", "0"))
        val activity = Robolectric.buildActivity(HostUIA::class.java).setup().get()
        val main = OpenCardSIMCardMainUIF()
        activity.loadFragment(main)
        Screens.idle()
        val list = main.findChildFragment(OpenCardSIMCardUIF::class.java)!!
        val report = main.requireView().findViewById<android.widget.TextView>(R.id.report)
        Screens.waitFor("report") { report.text.toString() == "Total 3, used 1, unused 2" }
        Screens.waitFor("unused cards") { Launcher.describe(activity).let { "8939000001" in it && "8939000003" in it } }
        // The list loads at its start and again on the filter's first selection: a late answer of
        // either would replace the list of the next filter, so both are in before it changes.
        Screens.waitFor("the list's answers") { !Screens.waiting(list) }

        main.requireView().findViewById<Spinner>(R.id.filter_status).setSelection(3)
        Screens.waitFor("active cards") { Launcher.describe(activity).let { "8939000002" in it && "8939000001" !in it } }
        assertEquals("5", list.status)
    }
}
