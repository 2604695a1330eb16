/*
 * Tests a package page hosted in PackageOrderWebUIF. The test calls the object the web view
 * exposes to scripts, as the page would. That call shows a confirm tip, and accepting it orders
 * the package on the server. The success toast then appears, and the logged-in account holds the
 * new package name.
 */
package com.fendelix.lib.banner

import android.widget.TextView
import app.dialog.TipDialog
import app.network.NetworkConfig
import com.fendelix.lib.R
import com.fendelix.web.host
import com.fendelix.web.idle
import com.fendelix.web.logIn
import com.fendelix.web.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PackageOrderWebUIFTest {

    @Test
    fun packageChosenOnThePageIsOrderedAfterTheConfirm() {
        val account = logIn("3335200001")
        val uif = PackageOrderWebUIF.newInstance(NetworkConfig.url + "activity/html/hw.php")
        host(uif)
        waitFor("the page") { uif.webView != null }
        // The fragment is registered with the web view as the "activeObject" script interface, so
        // the test calls it directly.
        val page = shadowOf(uif.webView!!.webCreator.webView).getJavascriptInterface("activeObject") as PackageOrderWebUIF
        page.costDictateNew("13")
        idle()
        val dialog = uif.childFragmentManager.findFragmentByTag("tip") as TipDialog
        assertEquals("是否确定办理此套餐", dialog.requireView().findViewById<TextView>(R.id.dialog_content).text.toString())
        dialog.requireView().findViewById<TextView>(R.id.dialog_ok).performClick()
        // The order is sent only after the tip's OK. The toast text marks the server's answer as
        // handled.
        waitFor("the order") { ShadowToast.getTextOfLatestToast() == "办理成功" }
        assertEquals("Max 60 GB", account.packName)
    }
}
