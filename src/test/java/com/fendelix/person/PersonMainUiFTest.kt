/*
 * Robolectric tests of the personal centre. The first test gives a logged-in user balance, score,
 * package and gauge values, opens the person tab and checks what is shown. It then starts a
 * refresh through SwipeRefreshLayout's listener and opens convenience services at grid position 7.
 * The second test turns server switch 4 off and checks that the same item only shows the switch's
 * tips. It restores the switch in finally, because Store.switches outlives the test.
 */
package com.fendelix.person

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fendelix.person.view.RemainView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import app.util.AppUtils
import org.junit.Assert.assertTrue
import com.fendelix.common.convenient.ConvenienceServicesUIF
import org.robolectric.shadows.ShadowToast
import stub.server.Store
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PersonMainUiFTest {

    /** The personal centre loads useInfo: balance, score, package and both gauges; a pull refreshes them. */
    @Test
    fun showsTheUserInfoAndRefreshes() {
        val user = loggedInUser("3338000001").apply {
            // The flow gauge shows 1536 as 1536/1024 = 1.50 GB.
            money = 12.5f; score = 40; packName = "Smart 10"; flow = 1536f; totalData = 3072f
            callTime = 80; totalCallTime = 200
        }
        val activity = personTab()
        val main = waitForScreen(activity, PersonMainUiF::class.java)
        val view = main.requireView()
        // Waits for the package name, because the user info arrives from a request.
        waitFor("user info") { view.findViewById<TextView>(R.id.package_name).text == "Smart 10" }
        assertEquals("12.5", view.findViewById<TextView>(R.id.money).text)
        assertEquals("40", view.findViewById<TextView>(R.id.score).text)
        val flow = view.findViewById<RemainView>(R.id.flow_view)
        assertEquals("1.50 GB", flow.valueText + " " + flow.unitText)
        assertEquals("80", view.findViewById<RemainView>(R.id.call_view).valueText)
        val swipe = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // The spinner is off once loading has finished.
        assertFalse(swipe.isRefreshing)

        // A new score on the server, which only a refresh can bring.
        user.score = 55
        // setRefreshing(true) does not call the listener, so the private mListener is read through
        // reflection and its onRefresh is called, as a pull would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("refreshed score") { view.findViewById<TextView>(R.id.score).text == "55" }

        // Switch 4 is on: convenience services open.
        view.findViewById<RecyclerView>(R.id.recycler_view).tapRow(7)
        waitForScreen(activity, ConvenienceServicesUIF::class.java)
    }

    /** While switch 4 is off, the convenience services item shows the switch's tips and opens nothing. */
    @Test
    fun convenienceServicesWaitForSwitch4() {
        val switch = Store.switches[4]!!
        try {
            switch.status = 0
            loggedInUser("3338000002")
            // The app must have loaded switch 4's status 0 before the tap, or it would still act
            // on the old value.
            waitFor("the switches") { AppUtils.getFunctionStatus(4)?.status == 0 }
            val activity = openFromCentre(7)
            assertEquals(switch.tips, ShadowToast.getTextOfLatestToast())
            // Nothing opened: the personal centre is still the innermost fragment shown.
            assertTrue(shown(activity).last() is PersonMainUiF)
        } finally {
            // Restores the shared switch even when an assertion fails.
            switch.status = 1
        }
    }
}
