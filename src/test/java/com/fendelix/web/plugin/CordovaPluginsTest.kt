/*
 * Exercises the app's Cordova plugins under Robolectric by playing the page's side of the bridge
 * through CordovaPage. Each test hosts an H5BaseUIF, or a subclass, for a local www page, calls
 * cordova.exec with a service, action and JSON arguments, and checks the callback results, which
 * start with S for success or F for error. Calls that answer at once are read with result; those
 * that wait on the stub server or on another screen are awaited. Navigation tests follow the
 * fragment stack of WebHostUIA, and network tests log a phone in first so the stub Store holds its
 * session.
 */
package com.fendelix.web.plugin

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import app.web.update.H5FileUtil
import com.fendelix.open.card.address.MailingAddressUIF
import app.dialog2.JsonCrypto
import app.network.NetworkConfig
import app.util.AppUtils
import app.util.YSPUtil
import com.fendelix.web.CordovaPage
import com.fendelix.web.H5BaseUIF
import com.fendelix.web.H5OpenCardPackageUIF
import com.fendelix.web.WebHostUIA
import com.fendelix.web.host
import com.fendelix.web.idle
import com.fendelix.web.logIn
import com.fendelix.web.waitFor
import me.yokeyword.fragmentation.SupportFragment
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.Shadows.shadowOf
import stub.server.H5Module
import stub.server.HomeApi
import stub.server.Store
import java.io.File

/** The Cordova pages' plugins, called as the pages' JavaScript calls them (cordova.exec). */
@RunWith(RobolectricTestRunner::class)
class CordovaPluginsTest {

    /**
     * Builds the screen's arguments; the title defaults to "Packages", and a subclass instance can
     * be passed in to be set up the same way.
     */
    private fun h5(url: String, title: String = "Packages", uif: H5BaseUIF = H5BaseUIF()) = uif.apply {
        arguments = Bundle().apply { putString("title", title); putString("url", url) }
    }

    private fun top(activity: Activity) = (activity as WebHostUIA).topFragment

    /**
     * Wraps the pairs in one JSON object inside a one-element array; for example arg("id" to "11")
     * gives [{"id":"11"}].
     */
    private fun arg(vararg pairs: Pair<String, Any>) = JSONArray().put(JSONObject(pairs.toMap()))

    /** The answer of callback [id], waited for. */
    private fun CordovaPage.await(id: String): String {
        // Polls result, which reads the bridge's pending messages on each call, until one for this
        // id has arrived.
        waitFor("the answer to $id") { result(id) != null }
        return result(id)!!
    }

    @Test
    fun basePluginAnswersThePage() {
        val uif = h5("www/packagesList/cardIndex.html")
        host(uif)
        val js = CordovaPage(uif)
        // After S comes the payload, whose first letter is Cordova's type tag: n for a number, s
        // for a string.
        assertEquals("Sn${AppUtils.getVersionCode()}", js.result(js.exec("BasePlugin", "getVersionCode")))
        assertEquals("Ss${NetworkConfig.url}", js.result(js.exec("BasePlugin", "serviceUrl")))
        // drop(1) removes the status letter so the rest parses as the JSON array payload; its one
        // string must decrypt back to the phone number.
        val encrypted = JSONArray(js.result(js.exec("BasePlugin", "encrypt", JSONArray().put("3331234567")))!!.drop(1))
        assertEquals("3331234567", JsonCrypto.decrypt(encrypted.getString(0)))
        // The encrypted array is passed back as the decrypt arguments, so the round trip must give
        // the phone number again.
        val decrypted = JSONArray(js.result(js.exec("BasePlugin", "decrypt", encrypted))!!.drop(1))
        assertEquals("3331234567", decrypted.getString(0))
    }

    @Test
    fun pageLoadsFromWhereItsUpdatedModuleWasUnpacked() {
        // The stub server offers version 3 of the module while version 1 is stored as installed,
        // so the newer one has to be unpacked before the page loads.
        HomeApi.modules["packagesList"] = H5Module("packagesList", 3)
        AppUtils.saveModuleVersion("packagesList", 1)
        val uif = h5("www/packagesList/index.html")
        host(uif)
        waitFor("the page") { shadowOf(uif.webView).lastLoadedUrl != null }
        val url = shadowOf(uif.webView).lastLoadedUrl
        assertEquals("file://${H5FileUtil.webRoot}/packagesList/index.html", url)
        // The page loads from the unpacked module under the web root, not from the bundled asset,
        // and its text marks version 3.
        assertTrue(File(url.removePrefix("file://")).readText().contains("version 3"))
    }

    @Test
    fun addressOfThePageIsShownAndGoesBackToIt() {
        val uif = h5("www/packagesList/cardIndex.html")
        val activity = host(uif)
        CordovaPage(uif).exec("AddressPlugin", "addAddress", arg("name" to "Mario Rossi", "phone" to "3331234567",
            "province" to "RM", "city" to "Roma", "zipCode" to "00100", "street" to "Via Roma", "number" to "12"))
        // addAddress should open the mailing address screen, filled from its arguments.
        waitFor("the address page") { (top(activity) as? MailingAddressUIF)?.view != null }
        val page = top(activity) as MailingAddressUIF
        assertEquals("Via Roma", page.requireView().findViewById<TextView>(com.fendelix.open.card.R.id.address_street).text.toString())
        activity.onBackPressed()
        // After back, the page gets the address through a javascript: URL that calls addressData
        // with the JSON object, unwrapped on the next line.
        waitFor("the page again") { top(activity) == uif && shadowOf(uif.webView).lastLoadedUrl.startsWith("javascript:") }
        val address = JSONObject(shadowOf(uif.webView).lastLoadedUrl.removePrefix("javascript:addressData(").removeSuffix(")"))
        assertEquals("Mario Rossi", address.getString("name"))
        assertEquals("12", address.getString("number"))
    }

    @Test
    fun httpPluginSendsTheUrlAndParametersAndDecryptsTheBody() {
        // The stub server keeps a session for this phone and device; the expired-session test
        // below shows what happens without one.
        logIn("3335100001")
        val uif = h5("www/packagesList/cardIndex.html")
        host(uif)
        val js = CordovaPage(uif)
        val url = NetworkConfig.url + "h5/"
        // The first array element holds the url; each further element is a key and value pair sent
        // as a request parameter.
        val posted = js.await(js.exec("HttpPlugin", "httpPost",
            JSONArray().put(JSONObject().put("url", url)).put(JSONObject().put("key", "act").put("value", "packageList"))))
        // The body comes back decrypted, with the package list under ydBody.
        val list = JSONObject(posted.drop(1)).getJSONObject("ydBody").getJSONArray("list")
        assertEquals("Basic 5 GB", list.getJSONObject(0).getString("name"))
        val got = js.await(js.exec("HttpPlugin", "httpGet", JSONArray().put(JSONObject().put("url", url))
            .put(JSONObject().put("key", "act").put("value", "packageList"))
            .put(JSONObject().put("key", "sim").put("value", YSPUtil.getIMEI()))))
        // The GET, with an extra sim parameter, must return as many items as the POST.
        assertEquals(list.length(), JSONObject(got.drop(1)).getJSONObject("ydBody").getJSONArray("list").length())
    }

    @Test
    fun expiredSessionLogsOutAndAsksToLogInAgain() {
        logIn("3335100002")
        // Clearing the server's sessions leaves the device marked as logged in while the server no
        // longer knows its session.
        Store.sessions.clear()
        val uif = h5("www/packagesList/cardIndex.html")
        host(uif)
        val js = CordovaPage(uif)
        js.exec("HttpPlugin", "httpPost", JSONArray().put(JSONObject().put("url", NetworkConfig.url + "h5/"))
            .put(JSONObject().put("key", "act").put("value", "packageList")))
        // The expired session is reported with a dialog, and the local logged-in flag has been
        // cleared.
        waitFor("the 102 dialog") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertFalse(YSPUtil.getInstance().isLoggedIn())
    }

    /**
     * Stands in for a screen that starts the package list for a result; it keeps only a RESULT_OK
     * answer to request code 27 and ignores any other.
     */
    class Requester : SupportFragment() {
        var result: Bundle? = null
        override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
            if (requestCode == 27 && resultCode == Activity.RESULT_OK) result = data
        }
    }

    @Test
    fun packageChosenOnItsDetailPageGoesBackAsResult27() {
        val requester = Requester()
        val activity = host(requester)
        // The list page is started for result 27 on top of the requester.
        requester.startForResult(h5("www/packagesList/cardIndex.html", uif = H5OpenCardPackageUIF()), 27)
        idle()
        val list = top(activity) as H5OpenCardPackageUIF
        val listJs = CordovaPage(list)
        // newH5Activity answers S at once and pushes a detail page with the given url and title.
        assertTrue(listJs.result(listJs.exec("StartActivityPlugin", "newH5Activity",
            arg("url" to "www/packagesList/detail.html", "title" to "Plus 20 GB")))!!.startsWith("S"))
        idle()
        val detail = top(activity) as H5BaseUIF
        assertEquals("Plus 20 GB", detail.mHeadBar.titleView.text.toString())
        val detailJs = CordovaPage(detail)
        // Choosing the package closes both pages; the requester must receive the name, id and
        // chinatone flag under text, id and check_china_voice, and be on top again.
        detailJs.exec("SelfPackagePlugin", "selectPackage",
            arg("name" to "Plus 20 GB", "id" to "12", "chinatone" to true, "cost" to "10.00"))
        waitFor("the result") { requester.result != null }
        assertEquals("Plus 20 GB", requester.result!!.getString("text"))
        assertEquals("12", requester.result!!.getString("id"))
        assertTrue(requester.result!!.getBoolean("check_china_voice"))
        assertEquals(requester, top(activity))
    }

    @Test
    fun pageStartedForResultAnswersWhenItsTitleBarExits() {
        val first = h5("www/recharge/index.html")
        val activity = host(first)
        val js = CordovaPage(first)
        // The callback id is kept because its answer comes only after the second page is gone.
        val id = js.exec("StartActivityPlugin", "newH5ActivityForResult", arg("url" to "www/recharge/pay.html", "title" to "Pay"))
        idle()
        val second = top(activity) as H5BaseUIF
        assertEquals("www/recharge/pay.html", second.getUrl())
        // The second page exits without setting a result, so the first page's pending callback
        // gets RESULT_CANCELED.
        CordovaPage(second).exec("TitleBarPlugin", "exit")
        waitFor("the first page on top") { top(activity) == first }
        assertEquals(Activity.RESULT_CANCELED, JSONObject(js.await(id).drop(1)).getInt("resultCode"))
    }

    @Test
    fun netAndPayPluginsSendAndAnswer() {
        logIn("3335100003")
        val uif = h5("www/recharge/index.html")
        host(uif)
        val js = CordovaPage(uif)
        // confirmPay gets one object per chosen id; for ids 11 and 13 the stub server's total is
        // 25.00.
        val pay = JSONObject(js.await(js.exec("NetPlugin", "confirmPay", JSONArray().put(JSONObject().put("id", "11"))
            .put(JSONObject().put("id", "13")))).drop(1))
        assertEquals("25.00", pay.getString("total"))
        assertTrue(js.await(js.exec("PayPlugin", "phoneStatus", arg("phone" to "3335100003"))).startsWith("S"))
        val status = JSONObject(js.result(js.exec("PayPlugin", "getPhoneStatus"))!!.drop(1))
        assertTrue(status.getBoolean("registered"))
        // Before toPay, getPayInfo has nothing to give and answers with F; after toPay with id 11
        // it returns that item.
        assertTrue(js.result(js.exec("PayPlugin", "getPayInfo"))!!.startsWith("F"))
        js.exec("PayPlugin", "toPay", arg("id" to "11"))
        assertEquals("11", JSONArray(js.result(js.exec("PayPlugin", "getPayInfo"))!!.drop(1)).getJSONObject(0).getString("id"))
    }
}
