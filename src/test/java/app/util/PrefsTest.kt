package app.util

import app.config.getLanguageIndex
import app.dialog2.JsonCrypto
import app.upgrade.FunctionStatusResponseBlock
import com.fenmerix.network.model.BaseBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefsTest {
    private val prefs = YSPUtil.getInstance()

    /** The flag that MainUIA reads to open the home page instead of the login page. */
    @Test
    fun loginFlag() {
        assertFalse(prefs.isLoggedIn())
        prefs.setLoggedIn(true)
        assertTrue(prefs.get("user", "login_status", false) as Boolean)
        prefs.setLoggedIn(false)
        assertFalse(prefs.isLoggedIn())
    }

    /** The language chosen in the dialog is what the signed requests send. */
    @Test
    fun languageIndex() {
        assertEquals(0, prefs.getLanguageIndex())
        assertEquals("0", SpHelper.getYspValue())
        prefs.putInt("config", "language_type", 2)
        assertEquals(2, prefs.getLanguageIndex())
        assertEquals("2", SpHelper.getYspValue())
    }

    /** The login phone is kept encrypted; an empty one clears it. */
    @Test
    fun storedPhone() {
        assertEquals("", YSPUtil.getPhone())
        YSPUtil.saveLoginPhone(JsonCrypto.encrypt("3331234567"))
        assertEquals("3331234567", JsonCrypto.decrypt(YSPUtil.getPhone()))
        YSPUtil.saveLoginPhone("")
        assertEquals("", YSPUtil.getPhone())
    }

    /** The switch list as the app stores it from the server's answer, read back by type. */
    @Test
    fun functionStatusFromTheStoredSwitchList() {
        assertNull(AppUtils.getFunctionStatus(2))
        val answer = """{"ydCode":"100","ydMsg":"","ydBody":{"list":[
            {"type":1,"status":1,"tips":""},
            {"type":2,"status":0,"tips":"Top-up is closed \"today\" & tomorrow"}]}}"""
        val bean: BaseBean<JsonObject> = Gson().fromJson(answer, object : TypeToken<BaseBean<JsonObject>>() {}.type)
        runBlocking { FunctionStatusResponseBlock().invoke(bean) }

        val closed = AppUtils.getFunctionStatus(2)!!
        assertEquals(0, closed.status)
        assertEquals("Top-up is closed \"today\" & tomorrow", closed.tips)
        assertEquals(1, getFunctionStatus(1)!!.status)
        assertNull(AppUtils.getFunctionStatus(5))
    }
}
