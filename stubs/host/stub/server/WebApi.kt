// Server stand-in (see Server.kt), web area: the calls of the Cordova pages' plugins (their package
// list under h5/, POST and GET, with ydBody encrypted by JsonCrypto as the pages' HttpPlugin reads
// it; activity/recharge/ getPackageList and submitPhone), ordering a package from a web page (base
// path surePackage), the shop page's purchase (shopOnline/ shopOnlineSure, an unpaid order), and
// the page of a scanned link (activity/ getUrlByAppType and the activity/html/<type>.php pages).
package stub.server

import app.dialog2.JsonCrypto
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/** A package the pages offer: cost per month, chinatone whether it has calls to China. */
class H5Package(val id: String, val name: String, val cost: String, val chinatone: Boolean, val agentOnly: Boolean = false)

/** A shop product, priced in gold (points). */
class ShopProduct(val id: Int, val title: String, val gold: Int)

/** An order of the shop, unpaid until paid. */
class ShopOrder(val orderId: String, val phone: String, val product: ShopProduct, val num: Int, val specOne: String, val specTwo: String) {
    val totalGold get() = product.gold * num
    var paid = false
}

object WebApi : ServerArea {

    val packages = CopyOnWriteArrayList(listOf(
        H5Package("11", "Basic 5 GB", "5.00", false),
        H5Package("12", "Plus 20 GB", "10.00", true),
        H5Package("13", "Max 60 GB", "20.00", true),
        H5Package("21", "Shop 100 GB", "25.00", true, agentOnly = true),
    ))

    val products = CopyOnWriteArrayList(listOf(ShopProduct(1, "Phone case", 300), ShopProduct(2, "Earphones", 1200)))

    val orders = CopyOnWriteArrayList<ShopOrder>()
    private val nextOrder = AtomicInteger(1)

    /** App types with a page under activity/html/ */
    private val appTypes = listOf("hw", "samsung", "xm", "vivo")
    private val gson = Gson()

    override fun register() {
        Server.handle("h5/", "packageList") { req -> Reply("100", "Success", JsonCrypto.encrypt(packageList(req))) }
        Server.page("h5/") { req ->
            val reply = try {
                if (req.field("act") != "packageList") refuse("101", "Unknown act")
                Reply("100", "Success", JsonCrypto.encrypt(packageList(req)))
            } catch (refused: Refused) {
                refused.reply
            }
            Page(gson.toJson(mapOf("ydCode" to reply.code, "ydMsg" to reply.msg, "ydBody" to reply.body)).toByteArray(),
                "application/json; charset=UTF-8")
        }
        Server.handle("activity/recharge/", "getPackageList") { req -> payInfo(req) }
        Server.handle("activity/recharge/", "submitPhone") { req -> phoneStatus(req) }
        Server.handle(".", "surePackage") { req -> surePackage(req) }
        Server.handle("shopOnline/", "shopOnlineSure") { req -> shopOnlineSure(req) }
        Server.handle("activity/", "getUrlByAppType") { req ->
            val type = req.require("appType", "Unknown code")
            if (type !in appTypes) refuse("101", "No page for this code")
            ok(mapOf("url" to "${req.base}activity/html/$type.php?language=${req.language}"))
        }
        for (type in appTypes) {
            Server.page("activity/html/$type.php") { req ->
                val title = if (req.field("language") == "0") "$type 活动" else "$type offers"
                Page("<html><head><title>$title</title></head><body><h1>$title</h1></body></html>".toByteArray())
            }
        }
    }

    private fun offered(req: ServerRequest) = packages.filter { req.agent || !it.agentOnly }

    /** The packages the logged-in user may choose, as JSON text {"list": [{id, name, cost, chinatone}]} */
    private fun packageList(req: ServerRequest): String {
        req.user()
        return gson.toJson(mapOf("list" to offered(req).map {
            mapOf("id" to it.id, "name" to it.name, "cost" to it.cost, "chinatone" to it.chinatone)
        }))
    }

    /** payInfo: the chosen packages [{id}]; answers them with their total cost. */
    private fun payInfo(req: ServerRequest): Reply {
        req.user()
        val ids = try {
            JsonParser.parseString(req.field("payInfo")).asJsonArray.map { it.asJsonObject.get("id").asString }
        } catch (e: Exception) {
            refuse("101", "Unreadable pay information")
        }
        val chosen = ids.map { id -> offered(req).firstOrNull { it.id == id } ?: refuse("101", "No package $id") }
        val total = chosen.sumOf { it.cost.toBigDecimal() }
        return ok(mapOf("list" to chosen.map { mapOf("id" to it.id, "name" to it.name, "cost" to it.cost) }, "total" to total.toPlainString()))
    }

    /** phoneInfo: [{phone}]; answers whether the number is ours and its package. */
    private fun phoneStatus(req: ServerRequest): Reply {
        req.user()
        val phone = try {
            JsonParser.parseString(req.field("phoneInfo")).asJsonArray[0].asJsonObject.get("phone").asString
        } catch (e: Exception) {
            refuse("101", "Unreadable phone information")
        }
        val account = Store.account(req.agent, phone)
        return ok(mapOf("phone" to phone, "registered" to (account != null), "packName" to (account?.packName ?: "")))
    }

    private fun surePackage(req: ServerRequest): Reply {
        val account = req.user()
        val pack = offered(req).firstOrNull { it.id == req.field("id") } ?: refuse("101", "No such package")
        account.packName = pack.name
        account.packExpiryDate = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            .format(Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30)))
        return ok(msg = "Package ordered")
    }

    private fun shopOnlineSure(req: ServerRequest): Reply {
        val account = req.user()
        val product = products.firstOrNull { it.id.toString() == req.field("productId") } ?: refuse("101", "No such product")
        val num = req.field("productNum").toIntOrNull()?.takeIf { it > 0 } ?: refuse("101", "Please choose how many")
        val order = ShopOrder("S" + nextOrder.getAndIncrement(), account.phone, product, num,
            req.field("productSpecOne"), req.field("productSpecTwo"))
        orders.add(order)
        return ok(mapOf("orderId" to order.orderId, "productTitle" to product.title, "productNum" to num, "totalGold" to order.totalGold))
    }
}
