// Server stand-in (see Server.kt): its data. The core keeps accounts, the SMS codes sent (tests
// read them here), the logins (one per device) and the function switches; area files keep theirs
// in Account.data or in Store.table(name), or add their own objects beside this one.
package stub.server

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class Account(val phone: String, var password: String, val agent: Boolean) {
    val userId: String = (if (agent) "A" else "U") + Store.nextId.incrementAndGet()
    var portrait = ""
    var shareCode = ""
    var packName = ""
    var packExpiryDate = ""
    var money = 0f
    var flow = 0f
    var score = 0
    var totalData = 0f
    var callTime = 0
    var totalCallTime = 0

    /** Devices (sim field) that proved this phone by SMS. */
    val verifiedSims: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Area data of this account. */
    val data = ConcurrentHashMap<String, Any>()

    /** The user info the app shows (UserInfoBean). */
    fun info() = linkedMapOf(
        "userId" to userId, "userPortrait" to portrait, "packName" to packName,
        "packExpiryDate" to packExpiryDate, "money" to money, "flow" to flow, "score" to score,
        "totalData" to totalData, "callTime" to callTime, "totalCallTime" to totalCallTime,
    )
}

class SmsCode(val phone: String, val agent: Boolean, val style: String, val code: String, val time: Long = System.currentTimeMillis())

/** A function switch: type (0..6), status 1 open / 0 closed, tips shown when closed. */
class Switch(val type: Int, var status: Int, var tips: String)

object Store {
    internal val nextId = AtomicInteger(10000)

    /** Accounts by key(agent, phone); user and agent accounts are apart. */
    val accounts = ConcurrentHashMap<String, Account>()

    /** Every SMS code sent, oldest first. */
    val codes = CopyOnWriteArrayList<SmsCode>()

    /** sessionKey(agent, device) -> phone logged in on that device. */
    val sessions = ConcurrentHashMap<String, String>()

    val switches = ConcurrentSkipListMap<Int, Switch>().apply {
        for (type in 0..6) put(type, Switch(type, 1, "This function is not open yet"))
    }

    private val tables = ConcurrentHashMap<String, Any>()

    fun key(agent: Boolean, phone: String) = (if (agent) "agent:" else "user:") + phone
    fun sessionKey(agent: Boolean, sim: String) = (if (agent) "agent:" else "user:") + sim

    fun account(agent: Boolean, phone: String): Account? = accounts[key(agent, phone)]

    fun addAccount(account: Account): Account {
        accounts[key(account.agent, account.phone)] = account
        return account
    }

    /** The last code sent to [phone] (of [style] when given), as a test reads it from the SMS. */
    fun lastCode(phone: String, style: String? = null, agent: Boolean = false): String? =
        codes.lastOrNull { it.phone == phone && it.agent == agent && (style == null || it.style == style) }?.code

    /** An area's own table, made on first use: Store.table("records") { CopyOnWriteArrayList<Record>() } */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> table(name: String, create: () -> T): T = tables.getOrPut(name, create) as T
}
