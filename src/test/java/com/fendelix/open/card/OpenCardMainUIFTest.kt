/*
 * Checks the open-card home: the four services it lists, the page a service starts, and what
 * happens when its function switch is closed. The first test taps a service, online service and
 * the menu, and pops back after each so the home is on top for the next tap. The second test
 * closes switch 0 in the Store, reloads the switch states, and opens the home by route. It
 * restores the switch in finally so later tests see it unchanged.
 */
package com.fendelix.open.card

import android.view.View
import com.fendelix.common.Screens
import com.fendelix.common.service.OnlineServiceUIF
import com.fendelix.open.card.record.OpenCardRecordUserUIF
import app.api2.AppApi
import app.network.RetrofitHolder
import app.upgrade.FunctionStatusResponseBlock
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import stub.server.Store

@RunWith(RobolectricTestRunner::class)
class OpenCardMainUIFTest {

    /** The home: four services, each starting the tax-code page of its type; online service; records menu. */
    @Test
    fun homeOffersTheFourServicesOnlineServiceAndRecords() {
        val activity = OpenCardScreens.home()
        val home = OpenCardScreens.top(activity) as OpenCardMainUIF
        OpenCardScreens.assertShown(activity, "New card", "Number transfer", "Card replacement", "Change of details")
        OpenCardScreens.tap(home, R.id.change_card)
        val taxPage = OpenCardScreens.waitFor(activity, PersonNumInfoUIF::class.java)
        // Card replacement passes type "3" to the tax-code page.
        assertEquals("3", taxPage.typeArgument)
        taxPage.pop()
        OpenCardScreens.idle()

        OpenCardScreens.tap(home, R.id.on_line_service)
        OpenCardScreens.waitFor(activity, OnlineServiceUIF::class.java).pop()
        OpenCardScreens.idle()

        // The head bar's right-hand button opens the user's records.
        OpenCardScreens.tapMenu(home)
        OpenCardScreens.waitUntil("records list") { activity.supportFragmentManager.fragments.last() is OpenCardRecordUserUIF }
    }

    /** With switch 0 closed the home shows only its tips, and its services do nothing. */
    @Test
    fun closedSwitchShowsOnlyItsTips() {
        val switch = Store.switches[0]!!
        // Status and tips are saved as a pair so that finally can restore both even when an
        // assertion fails.
        val before = switch.status to switch.tips
        try {
            switch.status = 0
            switch.tips = "Opening cards is paused today"
            // The switch states are fetched again after the change and before the page opens, so
            // that the page sees the closed switch.
            runBlocking { FunctionStatusResponseBlock()(RetrofitHolder.retrofit.create(AppApi::class.java).postOperate("getBusinessStatus")) }
            val activity = Screens.open("/open/card/main")
            // The closed switch's tips are shown in an alert dialog.
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals("Opening cards is paused today", shadowOf(dialog).message.toString())
            // The open-card entry has no click listener, so tapping it does nothing.
            assertFalse(Screens.top(activity)!!.requireView().findViewById<View>(R.id.open_card).hasOnClickListeners())
        } finally {
            switch.status = before.first
            switch.tips = before.second
        }
    }
}
