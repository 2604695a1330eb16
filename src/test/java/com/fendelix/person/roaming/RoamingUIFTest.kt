/*
 * Checks the roaming zone list built from AbroadApi.zones. The first zone starts open with its
 * service tags and the others closed. Tapping another zone's item_view opens it and closes the
 * rest. Its toggle then shows the zone's notes and changes its label to person_collapse.
 * tags(position) looks the nested tag list up again each time, since rows are rebound when zones
 * open or close.
 */
package com.fendelix.person.roaming

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fendelix.person.R
import com.fendelix.person.listOf
import com.fendelix.person.loggedInUser
import com.fendelix.person.openFromCentre
import com.fendelix.person.row
import com.fendelix.person.rowTexts
import com.fendelix.person.waitFor
import com.fendelix.person.waitForScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stub.server.AbroadApi

@RunWith(RobolectricTestRunner::class)
class RoamingUIFTest {

    /** The zones open one at a time, each with its service tags and, on request, its notes. */
    @Test
    fun oneZoneOpenAtATime() {
        loggedInUser("3338001001")
        val list = listOf(waitForScreen(openFromCentre(4), RoamingUIF::class.java), AbroadApi.zones.size)
        fun tags(position: Int) = list.row(position).findViewById<RecyclerView>(R.id.recycler_view)
        val zones = AbroadApi.zones
        assertEquals(zones[0].name, list.rowTexts(0)[0])
        assertEquals(View.VISIBLE, tags(0).visibility)
        assertEquals(View.GONE, tags(1).visibility)
        // The tags adapter fills later, so its count is polled until it equals the zone's number
        // of services.
        waitFor("tags") { tags(0).adapter?.itemCount == zones[0].services.size }

        list.row(2).findViewById<View>(R.id.item_view).performClick()
        waitFor("zone 2 open") { tags(2).visibility == View.VISIBLE }
        assertEquals(View.GONE, tags(0).visibility)
        assertEquals(View.GONE, tags(1).visibility)

        val toggle = list.row(2).findViewById<TextView>(R.id.item_open_close)
        toggle.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(toggle.context.getString(R.string.person_collapse), toggle.text)
        // Each note is spread into its parts with toList. Every part of every note must appear
        // among the open row's texts.
        assertTrue(list.rowTexts(2).containsAll(zones[2].notes.flatMap { it.toList() }))
    }
}
