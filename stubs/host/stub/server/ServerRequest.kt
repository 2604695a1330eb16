// Server stand-in (see Server.kt): one request as the handlers see it, its values decrypted,
// and the envelope the handlers answer with.
package stub.server

/** A POST (fields, files) or GET (fields = query) request. base is the address it came to, e.g. http://127.0.0.1:p/android/agent/ */
class ServerRequest(
    val path: String,
    val agent: Boolean,
    val base: String,
    val fields: Map<String, String>,
    val files: Map<String, List<Upload>>,
    val headers: Map<String, String>,
) {
    val act: String get() = field("act")

    /** The phone number the request is made for or by (the app always sends it when it knows it). */
    val account: String get() = field("account")

    /** The device (the app's stored device id); a login belongs to a device. */
    val sim: String get() = field("sim")

    /** 0 Chinese, 1 English, 2 Italian */
    val language: String get() = field("language")

    fun field(name: String): String = fields[name].orEmpty()

    /** The (first) file sent under [name]. */
    fun file(name: String): Upload? = files[name]?.firstOrNull()

    /** The field, or a 101 answer with [message] when it is empty. */
    fun require(name: String, message: String): String = field(name).ifEmpty { refuse("101", message) }

    /** The logged-in account this device acts for, or a 102 answer (login expired). */
    fun user(): Account {
        val phone = Store.sessions[Store.sessionKey(agent, sim)]
        val account = phone?.let { Store.account(agent, it) }
        if (account == null || (this.account.isNotEmpty() && this.account != phone)) {
            refuse("102", "Your login has expired, please log in again")
        }
        return account
    }
}

class Upload(val fileName: String, val contentType: String, val bytes: ByteArray)

class Reply(val code: String, val msg: String, val body: Any? = null)

/** A GET answer. */
class Page(val bytes: ByteArray, val contentType: String = "text/html; charset=UTF-8", val status: Int = 200, val headers: Map<String, String> = emptyMap())

/** 100 with [body] (an empty object when there is none). */
fun ok(body: Any? = emptyMap<String, Any>(), msg: String = "Success") = Reply("100", msg, body)

/** {"list": [...]} bodies (the app's ListBean). */
fun okList(list: List<Any?>, msg: String = "Success") = ok(mapOf("list" to list), msg)

class Refused(val reply: Reply) : RuntimeException(reply.msg)

/** Ends the handler with a message answer (101 message, 102 login expired, 103, 104). */
fun refuse(code: String, msg: String): Nothing = throw Refused(Reply(code, msg))
