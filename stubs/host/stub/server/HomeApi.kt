// Server stand-in (see Server.kt): the home area's calls. The home index (banners, notices),
// the incoming-call reminder and the other switchable services of an account, the data-flow
// options with the choice of each account, the notice list,
// the real-name data, the recommended apps, the H5 module updates with their ranged zip
// downloads, and the Play Store's details page of an app (the page the app reads the store's
// version from, at <base>store/apps/details when the app's setting points at this machine).
package stub.server

import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * A banner of the home index; adPos "0" banners also go to the activity pop-up. url: for a web-page
 * banner (adType 1) a page of this server, for adType 2 and 3 the class name of the screen it opens.
 */
class HomeBanner(val adTitle: String, val adImg: String, val adPos: String, val adType: Int, val url: String,
             val data: Map<String, String> = emptyMap(), val actImg: String = adImg)

/** A notice: type 0 text, 1 picture and text (opens noticeUrl). */
class HomeNotice(val noticeType: Int, val noticeTitle: String, val noticeContent: String, val noticeImg: String = "", val noticeUrl: String = "")

/** A recommended app. */
class RecommendedApp(val apkName: String, val apkPacket: String, val apkVersion: String, val apkSize: String, val apkIntroduction: String) {
    var apkCount = 0
}

/** A switchable service of an account (the incoming-call reminder is "来电提醒"). */
class HomeService(val servicesId: String, val servicesName: String, val servicesNameEn: String, var status: Boolean, var total: Int = 0)

/** A data-flow option (member/ enumOptions). */
class FlowOption(val id: String, val name: String)

/** An H5 module: its version and the zip of its pages (entries under "<name>/"). */
class H5Module(val name: String, version: Long) {
    var version = version
        private set
    var zip: ByteArray = build(version)
        private set

    /** Publishes a new version: the zip is built anew with that version in its page. */
    fun publish(newVersion: Long) {
        zip = build(newVersion)
        version = newVersion
    }

    private fun build(v: Long): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("$name/index.html"))
            zip.write("<html><head><title>$name $v</title></head><body>$name version $v</body></html>".toByteArray())
            zip.closeEntry()
        }
        return out.toByteArray()
    }
}

object HomeApi : ServerArea {

    private const val PAGE_SIZE = 10

    val banners = CopyOnWriteArrayList<HomeBanner>()
    val notices = CopyOnWriteArrayList<HomeNotice>()
    val apps = CopyOnWriteArrayList<RecommendedApp>()
    val modules = ConcurrentHashMap<String, H5Module>()

    /** The version the store shows per package; a package with none has no details page. */
    val storeVersions = ConcurrentHashMap<String, String>()

    /** The data-flow options; the first is an account's choice until it picks another. */
    val flowOptions = CopyOnWriteArrayList<FlowOption>()

    /** The id of the account's data-flow choice. */
    fun flowChoice(account: Account): String = account.data["home.flow"] as? String ?: flowOptions.first().id

    /** Real-name data per phone (the fields of member/ realName). */
    val realNames = ConcurrentHashMap<String, Map<String, String>>()

    /** The services every account starts with. */
    private fun defaultServices() = listOf(
        HomeService("1001", "来电提醒", "Incoming-call reminder", false),
        HomeService("1002", "语音信箱", "Voice mail", false),
    )

    /** The account's services, made on first use. */
    @Suppress("UNCHECKED_CAST")
    fun services(account: Account): List<HomeService> =
        account.data.getOrPut("home.services") { CopyOnWriteArrayList(defaultServices()) } as List<HomeService>

    override fun register() {
        banners += HomeBanner("Summer offer", "", "1", 1, "activity/summer.html")
        banners += HomeBanner("New SIM packages", "", "0", 1, "activity/packages.html")
        notices += HomeNotice(0, "Service maintenance on Sunday", "The network is serviced on Sunday from 2:00 to 4:00.")
        notices += HomeNotice(1, "New roaming prices", "Roaming is cheaper from next month.", noticeUrl = "notice/roaming.html")
        apps += RecommendedApp("Operator wallet", "com.example.wallet", "1.2.0", "8 MB", "Pay bills and top up")
        apps += RecommendedApp("Data monitor", "com.example.datamonitor", "2.0.1", "3 MB", "Watch your data use")
        modules["common"] = H5Module("common", 1)
        flowOptions += FlowOption("1", "Standard")
        flowOptions += FlowOption("2", "High speed")
        flowOptions += FlowOption("3", "Data saver")

        Server.handle(".", "indexDate") { req ->
            ok(mapOf("adList" to banners.map { banner(req, it) }, "noticeList" to notices.map { notice(req, it) }))
        }
        Server.handle(".", "noticeList") { req ->
            val page = page(req, notices)
            if (page.isEmpty()) refuse("101", "No more notices")
            okList(page.map { notice(req, it) })
        }
        Server.handle(".", "apkList") { req ->
            val page = page(req, apps)
            if (page.isEmpty()) refuse("101", "No more apps")
            okList(page.map {
                mapOf("apkName" to it.apkName, "apkPacket" to it.apkPacket, "apkVersion" to it.apkVersion, "apkSize" to it.apkSize,
                    "apkIntroduction" to it.apkIntroduction, "apkCount" to it.apkCount.toString(), "apkIco" to "",
                    "apkId" to it.apkPacket, "apkDownloadlink" to "${req.base}apk/${it.apkPacket}.apk", "type" to 1)
            })
        }
        Server.handle("member/", "hasSetService") { req ->
            okList(services(req.user()).map {
                mapOf("servicesId" to it.servicesId, "servicesName" to it.servicesName, "servicesNameEn" to it.servicesNameEn,
                    "status" to it.status, "total" to it.total, "type" to 1)
            })
        }
        Server.handle("member/", "hasSetServiceUpdate") { req ->
            val id = req.require("servicesId", "Unknown service")
            val service = services(req.user()).firstOrNull { it.servicesId == id } ?: refuse("101", "Unknown service $id")
            service.status = when (req.field("status")) {
                "true" -> true
                "false" -> false
                else -> refuse("101", "Unknown status")
            }
            ok(msg = if (service.status) "${service.servicesNameEn} is on" else "${service.servicesNameEn} is off")
        }
        Server.handle("member/", "enumOptions") { req ->
            val chosen = flowChoice(req.user())
            okList(flowOptions.map { mapOf("id" to it.id, "name" to it.name, "checked" to (it.id == chosen)) })
        }
        Server.handle("member/", "setEnumOptions") { req ->
            val account = req.user()
            val id = req.require("id", "Unknown data flow")
            val option = flowOptions.firstOrNull { it.id == id } ?: refuse("101", "Unknown data flow $id")
            account.data["home.flow"] = option.id
            ok(msg = "The data flow is now ${option.name}")
        }
        Server.handle("member/", "realName") { req ->
            val account = req.user()
            ok(realNames[account.phone] ?: refuse("101", "No real-name data for ${account.phone}"))
        }
        Server.handle("updateHtml/", "checkUpdate") { req ->
            val name = req.require("h5_model", "Unknown module")
            val module = modules[name] ?: refuse("101", "Unknown module $name")
            val installed = req.field("h5_version").toLongOrNull() ?: 0L
            if (installed >= module.version) refuse("101", "$name is up to date")
            ok(mapOf("url" to "${req.base}h5zip/?module=$name", "version" to module.version))
        }
        Server.page("h5zip/") { req -> zipPage(req) }
        Server.page("store/apps/details") { req ->
            val pkg = req.field("id")
            val version = storeVersions[pkg] ?: return@page Page("No such app: $pkg".toByteArray(), status = 404)
            Page(("<html><body><div class=\"details\"><div>Updated</div><span>2026</span></div>" +
                "<div class=\"details\"><div>Current Version</div><span>$version</span></div></body></html>").toByteArray())
        }
    }

    /** The module's zip, or from the offset a Range header asks for (206 Partial Content). */
    private fun zipPage(req: ServerRequest): Page {
        val module = modules[req.field("module")] ?: return Page("No such module".toByteArray(), status = 404)
        val bytes = module.zip
        val from = req.headers["Range"]?.removePrefix("bytes=")?.substringBefore('-')?.toIntOrNull() ?: 0
        if (from == 0) return Page(bytes, "application/zip")
        if (from >= bytes.size) return Page(ByteArray(0), "application/zip", 416, mapOf("Content-Range" to "bytes */${bytes.size}"))
        return Page(bytes.copyOfRange(from, bytes.size), "application/zip", 206,
            mapOf("Content-Range" to "bytes $from-${bytes.size - 1}/${bytes.size}"))
    }

    private fun <T> page(req: ServerRequest, all: List<T>): List<T> {
        val page = req.field("page").toIntOrNull()?.coerceAtLeast(1) ?: 1
        return all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
    }

    /** The address of a page of this server (a path under the address the request came to). */
    private fun own(req: ServerRequest, path: String) = if (path.isEmpty()) "" else req.base + path

    private fun banner(req: ServerRequest, it: HomeBanner) = mapOf(
        "adTitle" to it.adTitle, "adImg" to it.adImg, "adPos" to it.adPos, "adType" to it.adType, "actImg" to it.actImg,
        "adItem" to mapOf("url" to (if (it.adType == 1) own(req, it.url) else it.url), "data" to it.data),
    )

    private fun notice(req: ServerRequest, it: HomeNotice) = mapOf(
        "noticeType" to it.noticeType, "noticeTitle" to it.noticeTitle, "noticeContent" to it.noticeContent,
        "noticeImg" to it.noticeImg, "noticeUrl" to own(req, it.noticeUrl),
    )
}
