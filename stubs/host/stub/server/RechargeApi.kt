// Server stand-in (see Server.kt), top-up area: the amounts (getRechargeDate) and the top-up orders
// (sureRechargePay) of the agent's recharge/ and of rechargePay/, whose orders are paid on a payment
// page (it answers unpaid: nothing here takes a payment); the online customer service (kefu/api/app/
// getCode opens a chat, offline closes it, and the chat page); the convenience services (member/
// getYapTypeList, getYapApplyList over the orders kept in yapOrders).
package stub.server

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object RechargeApi : ServerArea {

    /** The preset amounts; the list the app shows ends with an amount of its own choice (id 0). */
    val amounts = listOf(10, 20, 30, 50, 100, 200, 300, 500)

    class Order(
        val id: Int, val agent: Boolean, val account: String, val phone: String, val value: Int,
        val amountId: Int, val recordType: String, val fields: Map<String, String>,
    )

    /** Every top-up order taken, oldest first. */
    val orders = CopyOnWriteArrayList<Order>()

    /** Open chats: device (sim) -> chat number. */
    val chats = ConcurrentHashMap<String, Int>()

    /** The convenience service types (value is the label the app shows and filters by). */
    val yapTypes = listOf("Electricity", "Water", "Gas", "Television")

    class YapOrder(val id: Int, val account: String, val type: String, val payMoney: String, val payFee: String, val status: Int, val time: Long)

    /** Convenience service orders, by account. */
    val yapOrders = CopyOnWriteArrayList<YapOrder>()

    private val ids = AtomicInteger(1000)
    private const val PAGE_SIZE = 10

    /** Keeps a convenience order of [account] (paid on the service's own pages, not in the app). */
    fun addYapOrder(account: String, type: String, payMoney: String, payFee: String, status: Int): YapOrder =
        YapOrder(ids.incrementAndGet(), account, type, payMoney, payFee, status, System.currentTimeMillis()).also { yapOrders.add(it) }

    override fun register() {
        for (path in listOf("recharge/", "rechargePay/")) {
            Server.handle(path, "getRechargeDate") { amountList() }
            Server.handle(path, "sureRechargePay") { sureRechargePay(it, path == "rechargePay/") }
        }
        Server.page("rechargePay/pay/") { req ->
            val order = orders.firstOrNull { it.id.toString() == req.field("order") }
                ?: return@page Page("<html><body>No such order</body></html>".toByteArray(), status = 404)
            Page(("<html><head><title>Payment</title></head><body><p>Order ${order.id}: top-up of ${order.phone} " +
                "with ${order.value}</p><p id=\"status\">unpaid</p></body></html>").toByteArray())
        }
        Server.handle("kefu/api/app/", "getCode") { req ->
            val chat = chats.getOrPut(req.sim) { ids.incrementAndGet() }
            ok(mapOf("chatUrl" to "${req.base}kefu/chat/?chat=$chat&language=${req.language}"))
        }
        Server.handle("kefu/api/app/", "offline") { req ->
            ok(msg = if (chats.remove(req.sim) != null) "Chat closed" else "No open chat")
        }
        Server.page("kefu/chat/") { req ->
            val open = req.field("chat").toIntOrNull()?.let { it in chats.values } == true
            Page("<html><head><title>Customer service</title></head><body>Chat ${req.field("chat")}: ${if (open) "open" else "closed"}</body></html>".toByteArray())
        }
        Server.handle("member/", "getYapTypeList") {
            okList(yapTypes.mapIndexed { i, value -> mapOf("value" to value, "id" to (i + 1).toString()) })
        }
        Server.handle("member/", "getYapApplyList") { yapApplyList(it) }
        Server.page("yap/order/") { req ->
            val order = yapOrders.firstOrNull { it.id.toString() == req.field("id") }
                ?: return@page Page("<html><body>No such order</body></html>".toByteArray(), status = 404)
            Page("<html><head><title>${order.type}</title></head><body>Order ${order.id}: ${order.payMoney}+${order.payFee}</body></html>".toByteArray())
        }
    }

    private fun amountList(): Reply {
        val list = amounts.mapIndexed { i, value ->
            mapOf("type" to 1, "title" to "$value", "value" to value, "describe" to "Pay $value",
                "id" to i + 1, "phone" to "", "hasInputPrice" to false)
        } + mapOf("type" to 1, "title" to "", "value" to 0, "describe" to "", "id" to 0, "phone" to "", "hasInputPrice" to false)
        return okList(list)
    }

    private fun sureRechargePay(req: ServerRequest, payPage: Boolean): Reply {
        val account = req.user()
        val phone = req.require("phone", "Please enter the number")
        if (phone.length != 10 || !phone.all { it.isDigit() }) refuse("101", "The number must have 10 digits")
        val value = req.field("value").toIntOrNull() ?: refuse("101", "Invalid amount")
        val amountId = req.field("id").toIntOrNull() ?: refuse("101", "Invalid amount")
        if (amountId == 0) {
            if (value < 10 || value > 990 || value % 10 != 0) refuse("101", "Invalid amount")
        } else if (amounts.getOrNull(amountId - 1) != value) {
            refuse("101", "Invalid amount")
        }
        val recordType = req.field("recordType")
        if (recordType != "1" && recordType != "2") refuse("101", "Unknown top-up type")
        val order = Order(ids.incrementAndGet(), req.agent, account.phone, phone, value, amountId, recordType, req.fields)
        orders.add(order)
        return if (payPage) {
            ok(mapOf("payUrl" to "${req.base}rechargePay/pay/?order=${order.id}"), "Order placed")
        } else {
            ok(mapOf("orderId" to order.id, "phone" to phone, "value" to value), "Top-up submitted")
        }
    }

    private fun yapApplyList(req: ServerRequest): Reply {
        val account = req.user()
        val page = req.field("page").toIntOrNull()?.takeIf { it > 0 } ?: refuse("101", "Invalid page")
        val type = req.field("orderType")
        val status = req.field("status")
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        val list = yapOrders.filter {
            it.account == account.phone && (type.isEmpty() || it.type == type) && (status.isEmpty() || it.status.toString() == status)
        }.sortedByDescending { it.id }.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).map {
            mapOf("orderid" to it.id.toString(), "orderType" to it.type, "addtime" to format.format(Date(it.time)),
                "payMoney" to it.payMoney, "payFee" to it.payFee, "url" to "${req.base}yap/order/?id=${it.id}",
                "status" to it.status)
        }
        return okList(list)
    }
}
