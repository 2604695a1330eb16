// Server stand-in (see Server.kt), abroad area (country/): long-distance rates by country (hot
// countries in pages, search, the list by type, one country's rates) and the international
// roaming zones. The countries and zones are this server's own data (AbroadApi.countries/zones),
// seeded with a few and open to more; names follow the request's language (0 Chinese, else English).
package stub.server

import java.util.concurrent.CopyOnWriteArrayList

/** Costs are per minute (call) or per message (SMS), in euro. */
class Country(
    val id: String, val titleZh: String, val titleEnglish: String, val areaCode: String, val type: String,
    val timeZone: String, val callCost: String, val smsCost: String, val receiveSmsCost: String,
    val hot: Boolean = false, val img: String = "",
) {
    fun title(req: ServerRequest) = if (req.language == "0") titleZh else titleEnglish
}

/** A roaming zone: its services (available or not) and the text on each. */
class RoamingZone(val name: String, val pic: String, val services: List<Pair<String, Boolean>>, val notes: List<Pair<String, String>>)

object AbroadApi : ServerArea {

    const val PAGE_SIZE = 10

    /** Hot countries shown on one page of the pager. */
    const val HOT_PAGE_SIZE = 6

    const val ROME = "Europe/Rome"

    val countries = CopyOnWriteArrayList(listOf(
        Country("1", "中国", "China", "+86", "Asia", "Asia/Shanghai", "0.10", "0.05", "0.00", hot = true),
        Country("2", "日本", "Japan", "+81", "Asia", "Asia/Tokyo", "0.20", "0.08", "0.00", hot = true),
        Country("3", "韩国", "Korea", "+82", "Asia", "Asia/Seoul", "0.20", "0.08", "0.00"),
        Country("4", "印度", "India", "+91", "Asia", "Asia/Kolkata", "0.15", "0.06", "0.00"),
        Country("5", "德国", "Germany", "+49", "Europe", "Europe/Berlin", "0.05", "0.03", "0.00", hot = true),
        Country("6", "法国", "France", "+33", "Europe", "Europe/Paris", "0.05", "0.03", "0.00", hot = true),
        Country("7", "西班牙", "Spain", "+34", "Europe", "Europe/Madrid", "0.05", "0.03", "0.00"),
        Country("8", "英国", "United Kingdom", "+44", "Europe", "Europe/London", "0.08", "0.04", "0.00", hot = true),
        Country("9", "美国", "United States", "+1", "America", "America/New_York", "0.09", "0.05", "0.00", hot = true),
        Country("10", "加拿大", "Canada", "+1", "America", "America/Toronto", "0.09", "0.05", "0.00"),
        Country("11", "巴西", "Brazil", "+55", "America", "America/Sao_Paulo", "0.25", "0.10", "0.00", hot = true),
        Country("12", "阿根廷", "Argentina", "+54", "America", "America/Argentina/Buenos_Aires", "0.25", "0.10", "0.00"),
    ))

    val zones = CopyOnWriteArrayList(listOf(
        RoamingZone("Europe", "", listOf("Calls" to true, "SMS" to true, "Data" to true, "5G" to false),
            listOf("Calls" to "As at home", "Data" to "From your package")),
        RoamingZone("America", "", listOf("Calls" to true, "SMS" to true, "Data" to true, "5G" to false),
            listOf("Calls" to "0.99 €/min", "Data" to "1 GB for 9.99 €")),
        RoamingZone("Asia", "", listOf("Calls" to true, "SMS" to true, "Data" to false, "5G" to false),
            listOf("Calls" to "1.49 €/min")),
    ))

    override fun register() {
        Server.handle("country/", "countryHot") { req ->
            okList(countries.filter { it.hot }.chunked(HOT_PAGE_SIZE).map { page ->
                mapOf("contrys" to page.map { shortBody(req, it) })
            })
        }
        Server.handle("country/", "countrySearch") { req ->
            val value = req.require("value", "Please enter a country").lowercase()
            val found = countries.filter { value in it.titleZh.lowercase() || value in it.titleEnglish.lowercase() }
            val page = req.field("page").toIntOrNull() ?: refuse("101", "Unknown page")
            val from = (page - 1) * PAGE_SIZE
            if (page < 1 || from >= found.size) refuse("101", if (page == 1) "No country found" else "No more countries")
            okList(found.subList(from, minOf(found.size, from + PAGE_SIZE)).map { shortBody(req, it) })
        }
        Server.handle("country/", "countryList") { req ->
            val type = req.field("typeTitle")
            val listed = countries.filter { type.isEmpty() || it.type == type }.sortedBy { it.titleEnglish }
            ok(mapOf(
                "typeList" to countries.map { it.type }.distinct().map { mapOf("typeTitle" to it) },
                "countryList" to listed.map {
                    mapOf("id" to it.id, "title" to it.title(req), "titleEnglish" to it.titleEnglish,
                        "areaCode" to it.areaCode, "first" to it.titleEnglish.take(1))
                },
            ))
        }
        Server.handle("country/", "countryInfo") { req ->
            val id = req.require("id", "Unknown country")
            val c = countries.firstOrNull { it.id == id } ?: refuse("101", "Unknown country")
            ok(mapOf(
                "title" to c.title(req), "img" to c.img, "type" to c.type, "areaCode" to c.areaCode,
                "localTimeZone" to c.timeZone, "romeTimeZone" to ROME,
                "callCost" to c.callCost, "callCostText" to " €/min",
                "smsCost" to c.smsCost, "smsCostText" to " €/SMS sent",
                "receiveSmsCost" to c.receiveSmsCost, "receiveSmsCostText" to " €/SMS received",
            ))
        }
        Server.handle("country/", "internationalRoaming") { _ ->
            if (zones.isEmpty()) refuse("101", "No roaming zones")
            okList(zones.map { z ->
                mapOf("pic" to z.pic, "name" to z.name,
                    "tableRow" to z.services.map { (value, on) -> mapOf("value" to value, "isTrue" to on) },
                    "describe" to z.notes.map { (title, text) -> mapOf("title" to title, "text" to text) })
            })
        }
    }

    private fun shortBody(req: ServerRequest, c: Country) = mapOf("id" to c.id, "title" to c.title(req), "img" to c.img)
}
