/*
 * Tests the web page screen under Robolectric. Each test hosts a plain fragment, starts a
 * BaseWebUIF over it, and waits until its WebView wrapper exists before touching the shadowed
 * WebView. The tests drive the page through that shadow: they feed a title through its chrome
 * client, toggle its back history, and call the object registered as the "activeObject" JavaScript
 * interface. They then read the outcome from the host's top fragment, the application's started
 * intents and the latest toast. A page under NetworkConfig.url is expected to get that interface;
 * a page of another site gets none.
 */
package com.fendelix.lib.web

import android.content.Intent
import android.webkit.WebView
import app.network.NetworkConfig
import app.util.AppUtils
import com.fendelix.shop.web.ShopWebUIF
import com.fendelix.web.H5BaseUIF
import com.fendelix.web.WebHostUIA
import com.fendelix.web.host
import com.fendelix.web.idle
import com.fendelix.web.waitFor
import me.yokeyword.fragmentation.SupportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BaseWebUIFTest {

    /**
     * An empty screen for the web page to start from, so that back navigation has somewhere to
     * land and the refused jump has a class that is not a web screen.
     */
    class Below : SupportFragment()

    /** A web page opened over another screen; its WebView once the page is in place. */
    private fun open(url: String): Pair<WebHostUIA, BaseWebUIF> {
        val below = Below()
        val activity = host(below)
        /**
         * create only builds the fragment; start then pushes it on top of Below.
         */
        val uif = BaseWebUIF.create(url)
        below.start(uif)
        /**
         * The WebView wrapper may not exist right after start, so the test polls until it does
         * rather than reading it at once.
         */
        waitFor("the web view") { uif.webView != null }
        return activity to uif
    }

    /**
     * Reaches through the wrapper to the platform WebView, whose Robolectric shadow records loads,
     * back calls and registered interfaces; the !! fails the test if the wrapper is still null.
     */
    private val BaseWebUIF.web: WebView get() = webView!!.webCreator.webView

    @Test
    fun pageTitleInTheHeadBarAndBackThroughItsHistory() {
        // The page is under the app's own address, so it gets the bridge (compare
        // pagesOfOtherSitesGetNoBridge).
        val url = NetworkConfig.url + "activity/html/hw.php?language=1"
        val (activity, uif) = open(url)
        assertEquals(url, shadowOf(uif.web).lastLoadedUrl)
        // Robolectric runs no page scripts, so the title is delivered by calling the chrome client
        // the screen registered, as a loaded page would.
        shadowOf(uif.web).webChromeClient.onReceivedTitle(uif.web, "hw offers")
        assertEquals("hw offers", uif.mHeadBar.titleView.text.toString())

        // With history available, back is expected to step the WebView back once and keep the web
        // screen on top; with none, the same press pops it and Below is on top again.
        shadowOf(uif.web).setCanGoBack(true)
        activity.onBackPressed()
        // Runs the work the back press queued on the main looper before the checks.
        idle()
        assertEquals(1, shadowOf(uif.web).goBackInvocations)
        assertSame(uif, activity.topFragment)
        shadowOf(uif.web).setCanGoBack(false)
        activity.onBackPressed()
        idle()
        assertEquals(Below::class.java, activity.topFragment.javaClass)
    }

    @Test
    fun bridgeJumpsStartTheNamedScreensOfTheirKind() {
        val (activity, uif) = open(NetworkConfig.url + "activity/html/xm.php")
        // The interface object is the screen itself, so the test calls its bridge methods
        // directly, as page scripts would.
        val bridge = shadowOf(uif.web).getJavascriptInterface("activeObject") as BaseWebUIF
        assertEquals(AppUtils.getVersionCode().toString(), bridge.versionCode)

        // Opens a screen by class name; the title and the page path are expected as its head-bar
        // title and its URL.
        bridge.goCordovaWeb("com.fendelix.web.H5BaseUIF", "Recharge", "www/recharge/index.html")
        idle()
        val h5 = activity.topFragment as H5BaseUIF
        assertEquals("Recharge", h5.mHeadBar.titleView.text.toString())
        assertEquals("www/recharge/index.html", h5.getUrl())
        h5.pop()
        idle()

        bridge.goJSWeb("com.fendelix.shop.web.ShopWebUIF", "https://shop.example/item/2")
        idle()
        assertEquals("https://shop.example/item/2", (activity.topFragment as ShopWebUIF).arguments!!.getString("url"))
        // goBack is expected to close the shop screen and leave the bridge's own page on top.
        bridge.goBack()
        idle()
        assertSame(uif, activity.topFragment)

        // The JSON's phone field is expected as a string argument of the named screen.
        bridge.jumpHome(Below::class.java.name, """{"phone":"3331234567"}""")
        idle()
        assertEquals("3331234567", (activity.topFragment as Below).arguments!!.getString("phone"))
        // Leaves Below, so the refused jump below starts from the web page again.
        activity.onBackPressed()
        idle()

        // A class of another kind is refused with a message and opens nothing
        bridge.goJSWeb(Below::class.java.name, "https://shop.example/")
        idle()
        assertSame(uif, activity.topFragment)
        assertEquals(true, ShadowToast.getTextOfLatestToast().isNotEmpty())

        // toUrl hands the link to another app as an ACTION_VIEW intent instead of loading it in
        // the page; nextStartedActivity takes that intent from Robolectric's record.
        bridge.toUrl("https://example.org/help")
        val view = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("https://example.org/help", view.dataString)
    }

    @Test
    fun pagesOfOtherSitesGetNoBridge() {
        val (_, uif) = open("https://example.org/offer")
        assertNull(shadowOf(uif.web).getJavascriptInterface("activeObject"))
    }
}
