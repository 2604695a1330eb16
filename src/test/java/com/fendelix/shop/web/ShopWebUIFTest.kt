/*
 * Checks that a purchase sent from the shop web page through its "activeObject" JavaScript
 * interface reaches the stub server as an unpaid order for the logged-in phone. The test calls
 * shopBuy directly with the JSON the page would pass, then reads the order back from
 * WebApi.orders.
 */
package com.fendelix.shop.web

import app.network.NetworkConfig
import com.fendelix.web.host
import com.fendelix.web.logIn
import com.fendelix.web.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.WebApi

@RunWith(RobolectricTestRunner::class)
class ShopWebUIFTest {

    @Test
    fun itemBoughtOnThePageBecomesAnUnpaidOrder() {
        logIn("3335300001")
        val uif = ShopWebUIF.newInstance(NetworkConfig.url + "activity/html/xm.php")
        host(uif)
        waitFor("the page") { uif.webView != null }
        // The object registered under "activeObject" is the screen itself, so it is cast back to
        // ShopWebUIF.
        val page = shadowOf(uif.webView!!.webCreator.webView).getJavascriptInterface("activeObject") as ShopWebUIF
        page.shopBuy("""{"productId":2,"num":"3","specOne":"black","specTwo":"wired"}""")
        waitFor("the order") { WebApi.orders.any { it.phone == "3335300001" } }
        val order = WebApi.orders.first { it.phone == "3335300001" }
        // num arrives as the string "3" in the JSON and is stored as the number 3.
        assertEquals(3, order.num)
        assertEquals("black", order.specOne)
        assertEquals(3600, order.totalGold)
        assertEquals(false, order.paid)
    }
}
