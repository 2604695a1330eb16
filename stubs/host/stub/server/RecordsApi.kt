// Server stand-in (see Server.kt), open-card records area: the records list (operate/ getRecordList,
// filtered by service type, status and dates, 10 a page; the logged-in account's records, or without
// a login those made on the device), a record's mailing address
// (getPostAddressById), paying for a record by SIM count (surePay: 5 € a SIM plus 10 €, on a payment
// page that answers unpaid), with recharge cards (postRechargeCard over the cards kept here) or by
// another person (getAnotherPayCode sends an SMS code, anotherPay names that person as the payer),
// and the agent's SIM stock (getSimCardList, getSimCardInfo). The wizard's submits add records with
// add(); tests add them the same way.
package stub.server

import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.random.Random

object RecordsApi : ServerArea {

    private const val PAGE_SIZE = 10
    private val ids = AtomicInteger(5000)

    /** A record of an application: serviceType 1 new card, 2 transfer, 3 card replacement, 4 change of details. */
    class CardRecord(val id: String, val agent: Boolean, val account: String, val serviceType: String, var status: String) {
        /** The device the application was made on: an applicant without an account sees its records there. */
        var sim = ""
        /** 2 mailed to the applicant, 4 collected at a shop. */
        var simCardType = "2"
        var name = ""
        var phone = ""
        var document = "0"
        var kefuCode = ""
        var postUrl = ""
        var postOrderId = ""
        var text = ""
        var addtime: String = stamp(Date())
        var payTime = ""
        var payMoney = ""
        var payMode = -1
        /** The SIM count chosen when paying (0 until then) and what is still due. */
        var nums = 0
        var due = 0
        var payer = ""
        /** name, phone, province, city, zipCode, street, number; null when the record has none. */
        var postAddress: Map<String, String>? = null
        var postImg = ""
    }

    class RechargeCard(val no: String, val key: String, val value: Int) {
        @Volatile var usedBy = ""
    }

    class SimCard(val agentPhone: String, val cardNo: String, val phone: String, var status: String, val addtime: String = stamp(Date()))

    val records = CopyOnWriteArrayList<CardRecord>()
    val rechargeCards = CopyOnWriteArrayList<RechargeCard>()
    val simCards = CopyOnWriteArrayList<SimCard>()

    fun stamp(date: Date): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date)

    /** Keeps a record of [account] (user or agent account), made on device [sim], and returns it. */
    fun add(account: Account, serviceType: String, status: String, sim: String = ""): CardRecord =
        CardRecord(ids.incrementAndGet().toString(), account.agent, account.phone, serviceType, status)
            .also { it.sim = sim; records.add(it) }

    /** Whose records [req] may see: the logged-in account's, or without a login those made on its device. */
    private fun owner(req: ServerRequest): (CardRecord) -> Boolean {
        if (Store.sessions[Store.sessionKey(req.agent, req.sim)] == null) {
            return { it.agent == req.agent && it.sim.isNotEmpty() && it.sim == req.sim }
        }
        val account = req.user()
        return { it.agent == req.agent && it.account == account.phone }
    }

    fun price(nums: Int) = 5 * nums + 10

    override fun register() {
        Server.handle("operate/", "getRecordList") { recordList(it) }
        Server.handle("operate/", "getPostAddressById") { req ->
            val record = record(req)
            val address = record.postAddress ?: refuse("101", "This record has no mailing address")
            ok(mapOf("postAddress" to address, "postImg" to record.postImg))
        }
        Server.handle("operate/", "surePay") { surePay(it) }
        Server.page("opencard/pay/") { req ->
            val record = records.firstOrNull { it.id == req.field("record") }
                ?: return@page Page("<html><body>No such record</body></html>".toByteArray(), status = 404)
            Page(("<html><head><title>Payment</title></head><body><p>Record ${record.id}: ${record.nums} SIM cards, " +
                "${price(record.nums)} €</p><p id=\"status\">unpaid</p></body></html>").toByteArray())
        }
        Server.handle("operate/", "getAnotherPayCode") { req ->
            val record = payable(req)
            val phone = phone(req)
            nums(req)
            val code = Random.nextInt(100000, 1000000).toString()
            Store.codes.add(SmsCode(phone, req.agent, "anotherPay", code))
            ok(msg = "Code sent to $phone for record ${record.id}")
        }
        Server.handle("operate/", "anotherPay") { req ->
            val record = payable(req)
            val phone = phone(req)
            val nums = nums(req)
            val sent = Store.lastCode(phone, "anotherPay", req.agent) ?: refuse("101", "Please get a code first")
            if (sent != req.field("code")) refuse("101", "Wrong verification code")
            record.payer = phone
            record.nums = nums
            record.due = price(nums)
            ok(msg = "$phone has been asked to pay ${record.due} €")
        }
        Server.handle("operate/", "postRechargeCard") { postRechargeCard(it) }
        Server.handle("operate/", "getSimCardList") { req ->
            val account = req.user()
            val page = req.field("page").toIntOrNull()?.takeIf { it > 0 } ?: refuse("101", "Invalid page")
            val status = req.field("status")
            val list = simCards.filter { it.agentPhone == account.phone && (status.isEmpty() || it.status == status) }
                .drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
            if (list.isEmpty()) refuse("101", if (page == 1) "No SIM cards" else "No more SIM cards")
            okList(list.map { mapOf("cardNo" to it.cardNo, "phone" to it.phone, "addtime" to it.addtime, "status" to it.status) })
        }
        Server.handle("operate/", "getSimCardInfo") { req ->
            val account = req.user()
            val mine = simCards.filter { it.agentPhone == account.phone }
            val unused = mine.count { it.status == "0" }
            ok(mapOf("totalNums" to "${mine.size}", "notUseNums" to "$unused", "useNums" to "${mine.size - unused}"))
        }
    }

    private fun recordList(req: ServerRequest): Reply {
        val mine = owner(req)
        val page = req.field("page").toIntOrNull()?.takeIf { it > 0 } ?: refuse("101", "Invalid page")
        val serviceType = req.field("serviceType")
        val status = req.field("status")
        val start = req.field("startTime")
        val end = req.field("endTime")
        val list = records.filter {
            mine(it) && (serviceType.isEmpty() || it.serviceType == serviceType) && (status.isEmpty() || it.status == status) &&
                (start.isEmpty() || it.addtime.take(10) >= start) && (end.isEmpty() || it.addtime.take(10) <= end)
        }.sortedByDescending { it.addtime + it.id }.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
        if (list.isEmpty()) refuse("101", if (page == 1) "No records" else "No more records")
        return okList(list.map { r ->
            mapOf(
                "recordId" to r.id, "payTime" to r.payTime, "payMoney" to r.payMoney, "payMode" to r.payMode,
                "status" to r.status, "cardNum" to (if (r.nums > 0) "${r.nums}" else ""), "serviceType" to r.serviceType,
                "simCardType" to r.simCardType, "kefuCode" to r.kefuCode, "postUrl" to r.postUrl, "name" to r.name,
                "phone" to r.phone, "postOrderId" to r.postOrderId, "document" to r.document, "addtime" to r.addtime,
                "text" to r.text,
                "items" to listOf(
                    mapOf("key" to "No.", "value" to r.id), mapOf("key" to "Applied", "value" to r.addtime),
                    mapOf("key" to "Name", "value" to r.name), mapOf("key" to "Phone", "value" to r.phone),
                    mapOf("key" to "Paid", "value" to (if (r.payMoney.isEmpty()) "" else "${r.payMoney} €")),
                ),
            )
        })
    }

    /** The record named by recordId, if [req] may see it. */
    private fun record(req: ServerRequest): CardRecord {
        val mine = owner(req)
        val id = req.require("recordId", "No record given")
        return records.firstOrNull { it.id == id && mine(it) }
            ?: refuse("101", "No such record")
    }

    /** A record still waiting for its payment (status 0, or 16 when a card payment fell short). */
    private fun payable(req: ServerRequest): CardRecord {
        val record = record(req)
        if (record.status != "0" && record.status != "16") refuse("101", "This record is not waiting for payment")
        return record
    }

    private fun phone(req: ServerRequest): String {
        val phone = req.require("phone", "Please enter the number")
        if (phone.length != 10 || !phone.all { it.isDigit() }) refuse("101", "The number must have 10 digits")
        return phone
    }

    private fun nums(req: ServerRequest): Int =
        req.field("nums").toIntOrNull()?.takeIf { it in 1..100 } ?: refuse("101", "Choose from 1 to 100 SIM cards")

    private fun surePay(req: ServerRequest): Reply {
        val record = payable(req)
        val nums = nums(req)
        val payType = req.field("payType")
        if (payType != "0" && payType != "1") refuse("101", "Unknown payment type")
        record.nums = nums
        record.due = price(nums)
        return ok(mapOf("payUrl" to "${req.base}opencard/pay/?record=${record.id}&payType=$payType"), "Order placed")
    }

    private fun postRechargeCard(req: ServerRequest): Reply {
        val record = payable(req)
        if (req.fields.containsKey("nums")) {
            val nums = nums(req)
            record.nums = nums
            record.due = price(nums)
        } else if (record.due <= 0) {
            refuse("101", "Choose the number of SIM cards first")
        }
        val given = try {
            JsonParser.parseString(req.require("rechargeCard", "No recharge card given")).asJsonArray
                .map { it.asJsonObject.get("no").asString to it.asJsonObject.get("key").asString }
        } catch (e: Exception) {
            refuse("101", "The recharge cards could not be read")
        }
        if (given.isEmpty()) refuse("101", "No recharge card given")
        if (given.map { it.first }.distinct().size < given.size) refuse("101", "The same recharge card is given twice")
        val cards = given.map { (no, key) ->
            val card = rechargeCards.firstOrNull { it.no == no && it.key == key } ?: refuse("101", "Recharge card $no is not valid")
            if (card.usedBy.isNotEmpty()) refuse("101", "Recharge card $no has been used")
            card
        }
        cards.forEach { it.usedBy = record.id }
        val paid = cards.sumOf { it.value }
        record.due -= paid
        record.payMode = 2
        if (record.due > 0) {
            record.status = "16"
            return ok(msg = "Paid $paid €, ${record.due} € still due")
        }
        record.status = "4"
        record.payTime = stamp(Date())
        record.payMoney = "${price(record.nums)}"
        return ok(msg = "Paid")
    }
}
