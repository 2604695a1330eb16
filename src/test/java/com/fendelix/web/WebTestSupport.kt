package com.fendelix.web

import android.os.Bundle
import android.os.Looper
import app.dialog2.JsonCrypto
import app.util.YSPUtil
import com.fendelix.common.Screens
import com.fenmerix.ui.base.BaseUIA
import me.yokeyword.fragmentation.SupportFragment
import org.apache.cordova.CordovaBridge
import org.apache.cordova.engine.SystemWebViewEngine
import org.json.JSONArray
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stub.server.Account
import stub.server.Store

/** Hosts the screen under test as the root of its fragment stack, as the app's activities do. */
class WebHostUIA : BaseUIA() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initContentView()
    }
}

fun host(root: SupportFragment): WebHostUIA {
    val activity = Robolectric.buildActivity(WebHostUIA::class.java).setup().get()
    activity.loadFragment(root)
    idle()
    return activity
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Idles the main looper until [done], for at most 20 s (requests run on other threads). */
fun waitFor(what: String, done: () -> Boolean) = Screens.waitFor(what, 20_000, done)

/** A registered account logged in on this device, as the login screens leave it. */
fun logIn(phone: String): Account {
    val account = Store.account(false, phone) ?: Store.addAccount(Account(phone, "135790", false))
    Store.sessions[Store.sessionKey(false, YSPUtil.getIMEI())] = phone
    YSPUtil.getInstance().setLoggedIn(true)
    YSPUtil.saveLoginPhone(JsonCrypto.encrypt(phone))
    return account
}

/**
 * The page's side of the Cordova bridge, as cordova.js uses it: the bridge secret from the
 * "gap_init:" prompt (polling mode), exec, and the plugin results it reads back.
 */
class CordovaPage(private val uif: H5BaseUIF) {
    init {
        // The page's script runs once the page has loaded (after its module check)
        waitFor("the page of ${uif.getUrl()}") { shadowOf(uif.webView).lastLoadedUrl != null }
    }

    private val bridge: CordovaBridge = SystemWebViewEngine::class.java.getDeclaredField("bridge")
        .apply { isAccessible = true }.get(uif.webInterface.engine) as CordovaBridge
    private val secret = bridge.promptOnJsPrompt("file:///android_asset/www/index.html", "", "gap_init:0")!!.toInt()
    private var nextId = 0
    private val results = HashMap<String, String>()

    /** cordova.exec(service, action, args); returns the callback id */
    fun exec(service: String, action: String, args: JSONArray = JSONArray()): String {
        val id = service + (++nextId)
        read(bridge.jsExec(secret, service, action, id, args.toString()))
        return id
    }

    /** The result sent to callback [id] ("S..." success or "F..." error, then the payload), when there is one. */
    fun result(id: String): String? {
        read(bridge.jsRetrieveJsMessages(secret, false))
        return results[id]
    }

    /** Packed messages: "<length> <message>" each; a result message is "<S|F><keep><status> <id> <payload>". */
    private fun read(packed: String?) {
        var rest = packed ?: return
        while (rest.isNotEmpty() && rest[0].isDigit()) {
            val space = rest.indexOf(' ')
            val len = rest.substring(0, space).toInt()
            val msg = rest.substring(space + 1, space + 1 + len)
            rest = rest.substring(space + 1 + len)
            if (msg[0] == 'S' || msg[0] == 'F') {
                val parts = msg.split(' ', limit = 3)
                results[parts[1]] = msg[0] + parts.getOrElse(2) { "" }
            }
        }
    }
}
