// Server stand-in (see Server.kt), personal centre area (member/): the user's info, packages and
// their cancelling, consumption records by month with their detail, bills, score records,
// recharge records (with search) and the share code. Each account keeps its own records in
// Account.data; the lists are paged PAGE_SIZE at a time and an empty page answers 101.
package stub.server

import java.util.concurrent.CopyOnWriteArrayList

/** One usage item of the package: businessTotalData and businessData as numbers in businessUnit. */
class PackageUsage(val businessName: String, val businessUnit: String, val businessTotalData: String, val businessData: String)

class UserPackage(
    val packageId: String, val optionId: String, val packageName: String, val optionExpiryDate: String,
    var cancelPackage: Boolean, val packageInfo: List<PackageUsage>,
)

/** One use of the line: kind "0" data (data in MB), "1" call (data in minutes), "2" SMS; month "yyyy-MM". */
class Usage(
    val kind: String, val month: String, val name: String, val time: String, val cost: String,
    val data: String, val details: List<Pair<String, String>> = emptyList(),
)

class Bill(val allCost: String, val balance: String, val text: String, val date: String)

class ScoreRecord(val recordScore: String, val recordText: String, val recordTime: String)

/** recordStatus "1" processing, "2" done, "3" failed; recordTime in epoch ms. */
class RechargeRecord(
    val recordId: String, val recordPhone: String, val recordPayPrice: String, val recordPayAccount: String,
    val recordStatus: String, val recordText: String, val recordScore: String, val recordNum: String,
    val recordTime: Long, val recordPayCard: String = "",
)

object PersonApi : ServerArea {

    const val PAGE_SIZE = 10

    /** Points an invited friend brings. */
    const val INVITE_SCORE = 100

    /** The kinds of use: the Chinese and the English name. */
    private val kindNames = mapOf("0" to ("流量" to "Data"), "1" to ("通话" to "Calls"), "2" to ("短信" to "SMS"))

    @Suppress("UNCHECKED_CAST")
    private fun <T> list(account: Account, name: String) =
        account.data.getOrPut("person.$name") { CopyOnWriteArrayList<T>() } as MutableList<T>

    fun packages(account: Account) = list<UserPackage>(account, "packages")
    fun usages(account: Account) = list<Usage>(account, "usages")
    fun bills(account: Account) = list<Bill>(account, "bills")
    fun scoreRecords(account: Account) = list<ScoreRecord>(account, "scores")
    fun rechargeRecords(account: Account) = list<RechargeRecord>(account, "recharges")

    override fun register() {
        Server.handle("member/", "useInfo") { req -> ok(req.user().info()) }
        Server.handle("member/", "packageRemain") { req -> okList(packages(req.user()).map { packageBody(it) }) }
        Server.handle("member/", "cancelFlow") { req -> cancelPackage(req) }
        Server.handle("member/", "myExpendRecords") { req -> expendRecords(req) }
        Server.handle("member/", "myExpendOneRecords") { req ->
            val month = req.require("typeId", "Unknown period")
            val kind = req.require("recordId", "Unknown record")
            page(req, usages(req.user()).filter { it.month == month && it.kind == kind }.sortedByDescending { it.time }) {
                mapOf(
                    "recordName" to it.name, "recordTime" to it.time, "recordCost" to it.cost, "recordData" to it.data,
                    "recordValue" to it.details.map { (name, value) -> mapOf("recordInfoName" to name, "recordInfoDate" to value) },
                )
            }
        }
        Server.handle("member/", "myBillNew") { req ->
            page(req, bills(req.user()).sortedByDescending { it.date }) {
                mapOf("allCost" to it.allCost, "balance" to it.balance, "text" to it.text, "date" to it.date)
            }
        }
        Server.handle("member/", "scoreRecord") { req ->
            page(req, scoreRecords(req.user()).sortedByDescending { it.recordTime }) {
                mapOf("recordScore" to it.recordScore, "recordText" to it.recordText, "recordTime" to it.recordTime)
            }
        }
        Server.handle("member/", "rechargeRecord") { req ->
            page(req, rechargeRecords(req.user()).sortedByDescending { it.recordTime }) { it }
        }
        Server.handle("member/", "rechargeRecordSeach") { req ->
            val value = req.require("value", "Please enter a phone number")
            page(req, rechargeRecords(req.user()).filter { value in it.recordPhone }.sortedByDescending { it.recordTime }) { it }
        }
        Server.handle("member/", "getShareCode") { req ->
            val account = req.user()
            ok(mapOf("score" to INVITE_SCORE.toString(), "code" to account.shareCode,
                "url" to "${req.base}register/?shareCode=${account.shareCode}"))
        }
    }

    /** Page "page" (from 1) of [items]; 101 when it holds nothing. */
    private fun <T> page(req: ServerRequest, items: List<T>, body: (T) -> Any): Reply {
        val page = req.field("page").toIntOrNull() ?: refuse("101", "Unknown page")
        val from = (page - 1) * PAGE_SIZE
        if (page < 1 || from >= items.size) refuse("101", if (page == 1) "No records" else "No more records")
        return okList(items.subList(from, minOf(items.size, from + PAGE_SIZE)).map(body))
    }

    private fun packageBody(p: UserPackage) = mapOf(
        "packageId" to p.packageId, "optionId" to p.optionId, "packageName" to p.packageName,
        "optionExpiryDate" to p.optionExpiryDate, "cancelPackage" to p.cancelPackage,
        "packageInfo" to p.packageInfo.map {
            mapOf("businessName" to it.businessName, "businessUnit" to it.businessUnit,
                "businessTotalData" to it.businessTotalData, "businessData" to it.businessData)
        },
    )

    private fun cancelPackage(req: ServerRequest): Reply {
        val optionId = req.require("optionId", "Unknown package")
        val packageId = req.require("packageId", "Unknown package")
        val p = packages(req.user()).firstOrNull { it.optionId == optionId && it.packageId == packageId }
            ?: refuse("101", "Package not found")
        if (!p.cancelPackage) refuse("101", "This package cannot be cancelled")
        // The package stays until it expires; it is no longer renewed.
        p.cancelPackage = false
        return ok(msg = "Package cancelled")
    }

    /** typeId "" gives the periods (months, newest first) and the totals of all; a month gives its totals by kind. */
    private fun expendRecords(req: ServerRequest): Reply {
        val all = usages(req.user())
        val month = req.field("typeId")
        val used = if (month.isEmpty()) all else all.filter { it.month == month }
        fun total(kind: String) = used.filter { it.kind == kind }.sumOf { it.data.toDouble() }
        fun number(v: Double) = if (v == Math.floor(v)) v.toLong().toString() else String.format(java.util.Locale.US, "%.2f", v)
        val months = all.map { it.month }.distinct().sortedDescending()
        return ok(mapOf(
            "allCost" to number(used.sumOf { it.cost.toDouble() }),
            "allData" to number(total("0")), "allVoice" to number(total("1")), "allSms" to number(total("2")),
            "typeList" to months.map { mapOf("typeId" to it, "typeTitle" to it, "name" to it) },
            "recordList" to if (month.isEmpty()) emptyList() else kindNames.map { (kind, names) ->
                mapOf("recordId" to kind, "recordType" to kind, "value" to number(total(kind)),
                    "name" to if (req.language == "0") names.first else names.second, "nameEn" to names.second, "type" to 1)
            },
        ))
    }
}
