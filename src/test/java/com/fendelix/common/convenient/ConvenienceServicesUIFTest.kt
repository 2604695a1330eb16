/*
 * Drives the convenience-services screen, opened by its route, for a logged-in user with three
 * recharge orders. The test waits for the four service types, opens the record menu from the head
 * bar, and checks that the orders list keeps only the orders matching the selected type and status
 * spinners. Tapping a row then opens a web page with that order's url. Each step waits on the main
 * looper, because the server's answers arrive on other threads.
 */
package com.fendelix.common.convenient

import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.fendelix.common.R
import com.fendelix.common.Screens
import com.fendelix.lib.web.BaseWebUIF
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.server.RechargeApi

@RunWith(RobolectricTestRunner::class)
class ConvenienceServicesUIFTest {

    @Test
    fun recordMenuListsTheOrdersByTypeAndStatusAndARowOpensItsPage() {
        Screens.loggedIn("3332300001")
        // The last argument is what the status spinner filters on: its first selection lists only
        // this 50 order, and selection 1 lists only the 30 one. The Water order must be kept out
        // by the type filter.
        RechargeApi.addYapOrder("3332300001", "Electricity", "50", "2", 0)
        val paid = RechargeApi.addYapOrder("3332300001", "Electricity", "30", "1", 1)
        RechargeApi.addYapOrder("3332300001", "Water", "20", "1", 0)

        val activity = Screens.open("/common/convenience/services")
        val screen = Screens.top(activity) as ConvenienceServicesUIF
        val grid = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The grid is filled from the server's answer, so four types mean the answer has been
        // handled.
        Screens.waitFor("types") { grid.adapter?.itemCount == 4 }

        // The record menu is the first child of the head bar's right-hand layout.
        screen.mHeadBar.mRightParentLayout.getChildAt(0).performClick()
        Screens.waitFor("orders list") { Screens.top(activity) is ConvenienceServicesChildUIF }
        val orders = Screens.top(activity) as ConvenienceServicesChildUIF
        // The spinners belong to the parent list page, while the rows and items belong to the
        // child page.
        val list = orders.parentFragment as ConvenienceServicesListUIF
        // Each spinner's first selection also loads, and answers may cross: every order request
        // answered (not only out of OkHttp, which a request reaches late, from the IO dispatcher).
        Screens.waitFor("unpaid electricity orders") { !Screens.waiting(orders) && orders.items.map { it.payMoney } == listOf("50") }

        // Changing the selection loads again, so the check waits until no request is pending. This
        // keeps an earlier, slower answer from replacing the paid list after the check has passed.
        list.requireView().findViewById<Spinner>(R.id.filter_status).setSelection(1)
        Screens.waitFor("paid electricity orders") { !Screens.waiting(orders) && orders.items.map { it.orderid } == listOf(paid.id.toString()) }

        val rows = orders.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Without a measure and layout pass, the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 3000)
        // Adapter position 1 is the first order, since the check below compares it with items[0].
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Screens.waitFor("order page") { Screens.top(activity) is BaseWebUIF }
        assertEquals(orders.items[0].url, Screens.top(activity)!!.requireArguments().getString("url"))
    }
}
