// Server stand-in (see Server.kt), photo area: the account's new portrait (act useEditInfo, a
// multipart upload with the file "portrait"; user app under member/, agent app under user/) and
// the GET page portrait/?id=<userId> that serves the stored picture.
package stub.server

object PhotoApi : ServerArea {

    override fun register() {
        for (path in listOf("member/", "user/")) Server.handle(path, "useEditInfo") { editInfo(it) }
        Server.page("portrait/") { req ->
            val account = Store.accounts.values.firstOrNull { it.userId == req.field("id") }
            val bytes = account?.data?.get("portraitBytes") as? ByteArray
            if (bytes == null) Page("no portrait".toByteArray(), "text/plain", 404)
            else Page(bytes, account.data["portraitType"] as String)
        }
    }

    private fun editInfo(req: ServerRequest): Reply {
        val account = req.user()
        val file = req.file("portrait") ?: refuse("101", "Please choose a photo")
        if (file.bytes.isEmpty()) refuse("101", "The photo is empty")
        account.data["portraitBytes"] = file.bytes
        account.data["portraitType"] = file.contentType
        account.portrait = "${req.base}portrait/?id=${account.userId}&v=${System.currentTimeMillis()}"
        return ok(mapOf("userPortrait" to account.portrait), "Saved")
    }
}
