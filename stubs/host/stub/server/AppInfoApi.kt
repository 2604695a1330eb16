// Server stand-in (see Server.kt): the function switches (operate/ getBusinessStatus) and the
// user agreement (base path getAgreementUrl, and the page it names).
package stub.server

object AppInfoApi : ServerArea {

    override fun register() {
        Server.handle("operate/", "getBusinessStatus") {
            okList(Store.switches.values.map { mapOf("type" to it.type, "status" to it.status, "tips" to it.tips) })
        }
        Server.handle(".", "getAgreementUrl") { req ->
            ok(mapOf("agreementUrl" to "${req.base}agreement/?language=${req.language}"))
        }
        Server.page("agreement/") { req ->
            val title = when (req.field("language")) {
                "0" -> "用户协议"
                "2" -> "Contratto d'uso"
                else -> "User agreement"
            }
            Page("<html><head><title>$title</title></head><body><h1>$title</h1></body></html>".toByteArray())
        }
    }
}
