// Server stand-in (see Server.kt), open-card area: the tax code of an applicant (getDutyCode, the
// Italian codice fiscale computed from the person), countries, Italian towns, provinces and towns
// of an address, the SIMs held on a tax code (checkCanApply, postDelSimCard), the SIM stock of a
// shop (getSimList), and the wizards' submits: postInfo makes (or updates) a record of RecordsApi,
// which postBusiness, postVideo, postNamePic, postSimCard and editNet complete; getInfo,
// getInfoByAdd, getBusiness and getNamePic give back what was kept. Agent app: its package and name.
package stub.server

import com.google.gson.JsonParser
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object OpenCardApi : ServerArea {

    /** Most SIM cards one tax code may hold. */
    const val MAX_SIMS = 5

    class Country(val it: String, val zh: String, val atCode: String)
    class Town(val name: String, val atCode: String)
    class Hall(val id: String, val name: String, val address: String, val hasSim: Int)
    class Sim(val simCardNum: String, val phone: String)

    /** What a wizard sent for one record: the person (postInfo), the business, the files. */
    class Application(val record: RecordsApi.CardRecord) {
        val info = ConcurrentHashMap<String, String>()
        val business = ConcurrentHashMap<String, String>()
        val files = ConcurrentHashMap<String, Upload>()
        val otherIdImages = CopyOnWriteArrayList<Upload>()
        /** The acts received for this record, in order. */
        val acts = CopyOnWriteArrayList<String>()
    }

    val countries = listOf(
        Country("ITALIA", "意大利", ""),
        Country("CINA REPUBBLICA POPOLARE", "中国", "Z210"),
        Country("REPUBBLICA DELLA CINA NAZIONALE=TAIWAN", "台湾", "Z217"),
        Country("ALBANIA", "阿尔巴尼亚", "Z100"),
        Country("FRANCIA", "法国", "Z110"),
        Country("GERMANIA", "德国", "Z112"),
        Country("ROMANIA", "罗马尼亚", "Z129"),
        Country("MAROCCO", "摩洛哥", "Z330"),
        Country("BANGLADESH", "孟加拉国", "Z249"),
    )
    val towns = listOf(
        Town("ROMA", "H501"), Town("MILANO", "F205"), Town("NAPOLI", "F839"), Town("TORINO", "L219"),
        Town("FIRENZE", "D612"), Town("PRATO", "G999"), Town("BOLOGNA", "A944"), Town("VENEZIA", "L736"),
        Town("PALERMO", "G273"), Town("GENOVA", "D969"),
    )
    val provinces = linkedMapOf(
        "ROMA" to listOf("ROMA", "FIUMICINO", "TIVOLI", "GUIDONIA MONTECELIO"),
        "MILANO" to listOf("MILANO", "SESTO SAN GIOVANNI", "RHO", "LEGNANO"),
        "FIRENZE" to listOf("FIRENZE", "SCANDICCI", "SESTO FIORENTINO", "EMPOLI"),
        "PRATO" to listOf("PRATO", "MONTEMURLO", "CARMIGNANO", "VAIANO"),
        "NAPOLI" to listOf("NAPOLI", "POZZUOLI", "TORRE DEL GRECO"),
    )
    val halls = listOf(
        Hall("1", "Shop Prato Centro", "Via Pistoiese 1", 1),
        Hall("2", "Shop Roma Esquilino", "Via Principe Eugenio 10", 0),
    )
    val businessTypes = listOf(mapOf("id" to "1", "name" to "Voicemail", "is_done" to "1"),
        mapOf("id" to "2", "name" to "International roaming", "is_done" to "0"),
        mapOf("id" to "3", "name" to "Caller ID", "is_done" to "1"))
    val mendReasons = listOf("Lost", "Stolen", "Damaged", "Smaller SIM needed")
    /** The staff's service codes an application may name (kefuCode). */
    val serviceCodes = listOf("S001", "S002", "S003")
    val operators = listOf("Vodafone", "TIM", "WindTre", "Iliad", "Fastweb", "PosteMobile")

    /** SIM cards held by each tax code. */
    val holdings = ConcurrentHashMap<String, CopyOnWriteArrayList<Sim>>()

    /** Applications by record id. */
    val applications = ConcurrentHashMap<String, Application>()

    private val monthLetters = "ABCDEHLMPRST"

    override fun register() {
        Server.handle("operate/", "getDutyCode") { req -> ok(mapOf("duty_code" to dutyCode(req))) }
        Server.handle("operate/", "getCountry") { req ->
            okList(countries.map { mapOf("value" to countryName(it, req), "atCode" to it.atCode) })
        }
        Server.handle("operate/", "getBirthPlace") { req ->
            val key = req.require("key", "Please enter a town")
            val found = towns.filter { it.name.contains(key.uppercase()) }
            if (found.isEmpty()) refuse("101", "No town matches $key")
            okList(found.map { mapOf("name" to it.name, "atCode" to it.atCode) })
        }
        Server.handle("address/", "get_province") { okList(provinces.keys.map { mapOf("name" to it) }) }
        Server.handle("address/", "get_commune_from_province") { req ->
            val towns = provinces[req.require("province", "Please choose the province")]
                ?: refuse("101", "No such province")
            okList(towns.map { mapOf("name" to it) })
        }
        Server.handle("operate/", "checkCanApply") { req ->
            val cf = taxCode(req)
            val held = holdings[cf].orEmpty()
            if (held.size >= MAX_SIMS) {
                ok(mapOf("status" to "0", "list" to held.map { mapOf("simCardNum" to it.simCardNum, "phone" to it.phone) }))
            } else {
                ok(mapOf("status" to "1", "list" to emptyList<Any>()))
            }
        }
        Server.handle("operate/", "postDelSimCard") { req ->
            val cf = taxCode(req)
            val given = JsonParser.parseString(req.field("delList").ifEmpty { "[]" }).asJsonArray
                .map { it.asJsonObject.get("simCardNum").asString }
            if (given.isEmpty()) refuse("101", "Please choose the cards to give up")
            val held = holdings[cf] ?: refuse("101", "This tax code holds no SIM cards")
            held.removeAll { it.simCardNum in given }
            ok(msg = "${given.size} SIM cards given up by ${req.field("name")}")
        }
        Server.handle("operate/", "getSimList") { req ->
            val hall = req.field("hallId").takeIf { it.isNotEmpty() }?.let { id -> halls.firstOrNull { it.id == id } }
            if (hall != null && hall.hasSim == 0) refuse("104", "${hall.name} has no SIM cards at the moment")
            ok(mapOf("status" to "1"))
        }
        Server.handle("operate/", "getHallList") {
            okList(halls.map { mapOf("id" to it.id, "name" to it.name, "address" to it.address, "hasSim" to it.hasSim) })
        }
        Server.handle("operate/", "getBusinessTypeList") { okList(businessTypes) }
        Server.handle("operate/", "getMendReason") { okList(mendReasons.map { mapOf("value" to it) }) }
        Server.handle("operate/", "getNetOperList") { okList(operators.map { mapOf("value" to it) }) }
        Server.handle("operate/", "getPackageId") { req ->
            req.user()
            ok(mapOf("id" to "10", "name" to "Agent package"))
        }
        Server.handle("operate/", "getAgentName") { req -> ok(mapOf("name" to "Agent ${req.user().phone}")) }
        Server.handle("operate/", "postInfo") { postInfo(it) }
        Server.handle("operate/", "getInfo") { req -> ok(person(application(req), req)) }
        Server.handle("operate/", "getInfoByAdd") { req ->
            val cf = taxCode(req)
            val known = applications.values.filter { it.info["cf"] == cf }.maxByOrNull { it.record.id.toInt() }
                ?: refuse("101", "No details are kept for $cf")
            ok(person(known, req))
        }
        Server.handle("operate/", "postBusiness") { postBusiness(it) }
        Server.handle("operate/", "getBusiness") { getBusiness(it) }
        Server.handle("operate/", "postVideo") { req ->
            val app = application(req)
            val video = req.file("video")
            if (video == null && app.files["video"] == null) refuse("101", "Please record the video")
            // An MP4 file starts with a box whose type is "ftyp".
            if (video != null && (video.bytes.size < 8 || String(video.bytes, 4, 4, Charsets.US_ASCII) != "ftyp")) {
                refuse("101", "The video cannot be read")
            }
            video?.let { app.files["video"] = it }
            app.acts.add(req.act)
            ok(msg = "Video received")
        }
        Server.handle("operate/", "postNamePic") { req ->
            val app = application(req)
            val sign = req.file("namePic")
            if (sign == null && app.files["namePic"] == null) refuse("101", "Please sign first")
            // Only the first four bytes of the eight-byte PNG signature are compared, so a file
            // that starts with these four and differs after them is still taken.
            val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())
            if (sign != null && !sign.bytes.copyOf(4).contentEquals(png)) refuse("101", "The signature cannot be read")
            sign?.let { app.files["namePic"] = it }
            app.acts.add(req.act)
            ok(msg = "Signature received")
        }
        Server.handle("operate/", "getNamePic") { req ->
            val app = application(req)
            if (app.files["namePic"] == null) refuse("101", "No signature yet")
            ok(mapOf("namePic" to fileUrl(req, app, "namePic")))
        }
        Server.handle("operate/", "postSimCard") { req ->
            val app = application(req)
            if (app.record.status != "6" && app.record.status != "11") refuse("101", "This record is not waiting for activation")
            val sim = req.require("simCardNum", "Please scan the SIM card")
            app.business["simCardNum"] = sim
            app.record.status = "1"
            app.acts.add(req.act)
            ok(msg = "SIM $sim sent for activation")
        }
        Server.handle("operate/", "editNet") { req ->
            val app = application(req)
            if (app.record.status != "14") refuse("101", "This record needs no transfer data")
            transferFields(req, app)
            app.record.status = "1"
            app.acts.add(req.act)
            ok(msg = "Transfer data updated")
        }
        Server.page("opencard/file/") { req ->
            val file = applications[req.field("record")]?.files?.get(req.field("name"))
                ?: return@page Page("no such file".toByteArray(), "text/plain", 404)
            Page(file.bytes, file.contentType.ifEmpty { "application/octet-stream" })
        }
    }

    private fun countryName(country: Country, req: ServerRequest) = if (req.language == "0") country.zh else country.it

    private fun taxCode(req: ServerRequest): String {
        val cf = req.require("cf", "Please enter the tax code").uppercase()
        // Only the length and the characters are checked. A real codice fiscale also has fixed
        // letter and digit positions and ends in a check letter, the one checkLetter computes for
        // dutyCode, and none of that is verified here.
        if (!Regex("[A-Z0-9]{16}").matches(cf)) refuse("101", "A tax code has 16 letters and digits")
        return cf
    }

    /** The Italian tax code (codice fiscale) of the person in the request. */
    fun dutyCode(req: ServerRequest): String {
        val surname = req.require("cogname", "Please enter the surname")
        val name = req.require("name", "Please enter the first name")
        val sex = req.field("sex")
        if (sex != "1" && sex != "2") refuse("101", "Please choose the sex")
        val birth = Regex("(\\d{4})-(\\d{2})-(\\d{2})").matchEntire(req.require("birthDate", "Please choose the date of birth"))
            ?: refuse("101", "The date of birth reads yyyy-MM-dd")
        val (year, month, day) = birth.destructured
        val place = req.field("atCode").ifEmpty {
            towns.firstOrNull { it.name == req.field("countryCity").uppercase() }?.atCode
                ?: refuse("101", "Please choose the place of birth")
        }
        // The code comes from the person's data alone. Codes issued in Italy can have digits
        // replaced by letters (omocodia) when two people would get the same code, and this never
        // does that.
        val code = letters(surname, false) + letters(name, true) + year.takeLast(2) +
            monthLetters[month.toInt() - 1] + "%02d".format(day.toInt() + if (sex == "2") 40 else 0) + place
        return code + checkLetter(code)
    }

    private fun letters(text: String, isName: Boolean): String {
        val upper = text.uppercase().filter { it in 'A'..'Z' }
        var consonants = upper.filter { it !in "AEIOU" }
        if (isName && consonants.length >= 4) consonants = "${consonants[0]}${consonants[2]}${consonants[3]}"
        return (consonants + upper.filter { it in "AEIOU" } + "XXX").take(3)
    }

    private fun checkLetter(code: String): Char {
        val odd = intArrayOf(1, 0, 5, 7, 9, 13, 15, 17, 19, 21, 2, 4, 18, 20, 11, 3, 6, 8, 12, 14, 16, 10, 22, 25, 24, 23)
        var sum = 0
        code.forEachIndexed { i, c ->
            val v = if (c.isDigit()) c - '0' else c - 'A'
            sum += if (i % 2 == 0) odd[v] else v
        }
        return 'A' + sum % 26
    }

    /** The account a record belongs to: the one logged in, else the applicant's contact phone. */
    private fun owner(req: ServerRequest): Account {
        val phone = Store.sessions[Store.sessionKey(req.agent, req.sim)]
        if (phone != null) return req.user()
        val contact = req.require("khPhone", "Please enter the contact phone")
        return Store.account(req.agent, contact) ?: Account(contact, "", req.agent)
    }

    private fun application(req: ServerRequest): Application {
        val id = req.require("recordId", "No record given")
        return applications[id] ?: refuse("101", "No such record")
    }

    private fun postInfo(req: ServerRequest): Reply {
        val fields = listOf("email", "wechatid", "name", "cogname", "sex", "document", "numer", "numerDate", "birthPlace",
            "birthDate", "cf", "piva", "company", "birthCountry", "countryCity", "country", "province", "city", "cap",
            "street", "floor", "khPhone", "storeNo", "addressType", "otherImg", "serviceType", "simCardType", "isUpdateUser")
        for (required in listOf("name", "cogname", "numer", "birthDate", "province", "city", "street", "khPhone")) {
            req.require(required, "Please fill in $required")
        }
        taxCode(req)
        if (req.field("sex") !in listOf("1", "2")) refuse("101", "Please choose the sex")
        if (req.field("document") !in listOf("0", "1", "2", "3")) refuse("101", "Please choose the document type")
        val expiry = req.field("numerDate")
        if (expiry <= String.format("%tF", Calendar.getInstance())) refuse("101", "The document has expired")
        val cf = req.field("cf").uppercase()
        if (applications.values.any { it.info["numer"].equals(req.field("numer"), true) && it.info["cf"]?.uppercase() != cf }) {
            refuse("101", "This document number belongs to another applicant")
        }
        if (req.field("recordId").isEmpty() && req.file("zjPicZ") == null) refuse("101", "Please add the photos of the document")
        val app = req.field("recordId").takeIf { it.isNotEmpty() }?.let { application(req) }
            ?: Application(RecordsApi.add(owner(req), req.require("serviceType", "Unknown service"), "0", req.sim))
                .also { applications[it.record.id] = it }
        if (req.file("zjPicZ") == null && app.files["zjPicZ"] == null) refuse("101", "Please add the photos of the document")
        fields.forEach { key -> req.fields[key]?.let { app.info[key] = it } }
        listOf("zjPicZ", "zjPicF", "greenCard", "postImg").forEach { key -> req.file(key)?.let { app.files[key] = it } }
        req.files["zjPicOther[]"]?.let { app.otherIdImages.addAll(it) }
        app.record.name = "${req.field("cogname")} ${req.field("name")}"
        app.record.phone = req.field("khPhone")
        app.record.document = req.field("document")
        app.record.postAddress = mapOf("name" to app.record.name, "phone" to req.field("khPhone"),
            "province" to req.field("province"), "city" to req.field("city"), "zipCode" to req.field("cap"),
            "street" to req.field("street"), "number" to req.field("floor"))
        app.acts.add(req.act)
        return ok(mapOf("recordId" to app.record.id), "Details received")
    }

    /** A record's business as the business steps show it when the record is edited. */
    fun getBusiness(req: ServerRequest): Reply = ok(business(application(req), req))

    private fun postBusiness(req: ServerRequest): Reply {
        val app = application(req)
        val serviceType = req.require("serviceType", "Unknown service")
        val simCardType = req.field("simCardType")
        when (serviceType) {
            "1" -> req.require("packageId", "Please choose a package")
            "2" -> transferFields(req, app)
            "3" -> {
                phone(req, "mendPhone")
                req.require("mendReason", "Please choose why the card is replaced")
            }
            "4" -> {
                phone(req, "alterPhone")
                val out = req.field("alterOutPhone")
                if (out.isNotEmpty()) {
                    val numbers = out.split(",")
                    if (numbers.size != 3 || numbers.toSet().size != 3) refuse("101", "Three different call-out numbers are needed")
                } else if (req.require("alterCcid", "Please enter the ICCID").length != 19) {
                    refuse("101", "The ICCID has 19 characters")
                }
            }
            else -> refuse("101", "Unknown service")
        }
        if (simCardType == "4" && halls.none { it.id == req.field("hallId") }) refuse("101", "Please choose the shop")
        val kefuCode = req.field("kefuCode")
        if (kefuCode.isNotEmpty() && kefuCode.uppercase() !in serviceCodes) refuse("101", "Unknown service code $kefuCode")
        if ((simCardType == "0" || simCardType == "1") && serviceType != "4" && serviceType != "2") {
            req.require("simCardNum", "Please scan the SIM card")
        }
        req.fields.filterKeys { it !in listOf("act", "recordId", "account", "sim", "language") }.forEach { (k, v) -> app.business[k] = v }
        listOf("netSimImg", "alterSimImg").forEach { key -> req.file(key)?.let { app.files[key] = it } }
        app.record.simCardType = simCardType.ifEmpty { app.record.simCardType }
        app.record.kefuCode = req.field("kefuCode")
        // Mailed cards wait for payment; a card in hand (agent, or the applicant's own) is processed.
        app.record.status = if (serviceType != "4" && (simCardType == "2" || simCardType == "4")) "0" else "1"
        val cf = app.info["cf"]
        val simCardNum = req.field("simCardNum")
        if (cf != null && simCardNum.isNotEmpty() && serviceType == "1") {
            holdings.getOrPut(cf) { CopyOnWriteArrayList() }.add(Sim(simCardNum, app.record.phone))
        }
        app.acts.add(req.act)
        return ok(msg = "Business received")
    }

    private fun phone(req: ServerRequest, key: String): String {
        val phone = req.require(key, "Please enter the phone number")
        if (!Regex("\\d{10}").matches(phone)) refuse("101", "The phone number has 10 digits")
        return phone
    }

    private fun transferFields(req: ServerRequest, app: Application) {
        req.require("netOper", "Please choose the operator")
        // Only the length is checked, so any 19 characters pass. A real ICCID is all digits and
        // ends in a Luhn check digit.
        if (req.require("netCcid", "Please enter the ICCID").length != 19) refuse("101", "The ICCID has 19 characters")
        phone(req, "netPhone")
        if (req.file("netSimImg") == null && app.files["netSimImg"] == null) refuse("101", "Please add a photo of the SIM card")
        listOf("netOper", "netCcid", "netPhone").forEach { app.business[it] = req.field(it) }
        req.file("netSimImg")?.let { app.files["netSimImg"] = it }
    }

    private fun fileUrl(req: ServerRequest, app: Application, name: String) =
        if (app.files[name] == null) "" else "${req.base}opencard/file/?record=${app.record.id}&name=$name"

    private fun person(app: Application, req: ServerRequest): Map<String, Any> =
        LinkedHashMap<String, Any>(app.info).apply {
            put("zjPicZ", fileUrl(req, app, "zjPicZ"))
            put("zjPicF", fileUrl(req, app, "zjPicF"))
            put("greenCard", fileUrl(req, app, "greenCard"))
            put("postImg", fileUrl(req, app, "postImg"))
            put("zjPicOther", emptyList<Any>())
        }

    private fun business(app: Application, req: ServerRequest): Map<String, Any> {
        val b = app.business
        val hall = halls.firstOrNull { it.id == b["hallId"] }
        return mapOf(
            "packageId" to b["packageId"].orEmpty(), "packageName" to b["packageId"]?.let { "Package $it" }.orEmpty(),
            "chinaTone" to b["chinaTone"].orEmpty().ifEmpty { "0" }, "chinaToneName" to "China voice",
            "business" to b["business"].orEmpty(), "hallId" to (hall?.id?.toInt() ?: 0), "hallName" to hall?.name.orEmpty(),
            "simCard" to fileUrl(req, app, "simCard"), "simCardNum" to b["simCardNum"].orEmpty(),
            "netOper" to b["netOper"].orEmpty(), "netCcid" to b["netCcid"].orEmpty(), "netPhone" to b["netPhone"].orEmpty(),
            "netSimImg" to fileUrl(req, app, "netSimImg"), "alterCcid" to b["alterCcid"].orEmpty(),
            "alterPhone" to b["alterPhone"].orEmpty(), "alterSimImg" to fileUrl(req, app, "alterSimImg"),
            "alterOutPhone" to b["alterOutPhone"].orEmpty(), "mendReason" to b["mendReason"].orEmpty(),
            "mendPhone" to b["mendPhone"].orEmpty(),
        )
    }
}
