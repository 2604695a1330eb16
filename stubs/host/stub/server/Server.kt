// Stand-in for the app's backend (not here): an HTTP server on this machine (127.0.0.1, a free
// port) for the paths the Retrofit interfaces name, under /android/ (user app) and /android/agent/
// (agent app). It reads form and multipart bodies, checks accessSign with the app's own
// AppUtils.buildSign, decrypts the values with the app's own JsonCrypto and answers in the
// {ydCode, ydMsg, ydBody} envelope. Each area registers its acts from its own file (an object
// implementing ServerArea in this package, found on the class path); the data is in Store.
// Started once per JVM (Server.start(), a lazy singleton) by the harness, which sets the app's
// setting App.SERVER_PROPERTY ("app.server") to its address before the app starts.
package stub.server

import app.dialog2.SignInterceptor
import app.dialog2.JsonCrypto
import app.util.AppUtils
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.talvotec.user.App
import stub.host.ClassPath
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

object Server {

    private const val PREFIX = "/android/"
    private const val AGENT_PREFIX = "/android/agent/"

    private val acts = ConcurrentHashMap<String, (ServerRequest) -> Reply>()
    private val pages = ConcurrentHashMap<String, (ServerRequest) -> Page>()
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    private val http: HttpServer by lazy {
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange -> serve(exchange) }
            executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
            start()
        }
    }

    /** The address the app's setting takes, e.g. http://127.0.0.1:41234/ */
    val address: String by lazy {
        val areas = areaObjects()
        areas.forEach { it.register() }
        "http://127.0.0.1:${http.address.port}/"
    }

    /** Starts the server (once per JVM) and points the app's setting at it. */
    fun start(): String {
        System.setProperty(App.SERVER_PROPERTY, address)
        return address
    }

    /** Registers the handler of one act of a path ("member/", "user/", "." for the base path ...). */
    fun handle(path: String, act: String, handler: (ServerRequest) -> Reply) {
        acts[key(path, act)] = handler
    }

    /** Registers a GET page or file under a path (agreement pages, downloads ...). */
    fun page(path: String, handler: (ServerRequest) -> Page) {
        pages[normalize(path)] = handler
    }

    private fun normalize(path: String) = if (path == "." || path == "./") "" else path
    private fun key(path: String, act: String) = normalize(path) + "#" + act

    private fun serve(exchange: HttpExchange) {
        try {
            val uri = exchange.requestURI
            val full = uri.path
            val agent = full.startsWith(AGENT_PREFIX)
            val path = when {
                agent -> full.removePrefix(AGENT_PREFIX)
                full.startsWith(PREFIX) -> full.removePrefix(PREFIX)
                else -> return send(exchange, 404, "text/plain", "no such path: $full".toByteArray())
            }
            val query = parseForm(uri.rawQuery.orEmpty())
            val base = address + (if (agent) AGENT_PREFIX else PREFIX).removePrefix("/")
            if (exchange.requestMethod == "GET") {
                val handler = pages[path]
                    ?: return send(exchange, 404, "text/plain", "no page: $full".toByteArray())
                val request = ServerRequest(path, agent, base, query, emptyMap(), exchange.requestHeaders.mapValues { it.value.first() })
                val page = handler(request)
                page.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
                return send(exchange, page.status, page.contentType, page.bytes)
            }
            val body = exchange.requestBody.readBytes()
            val type = exchange.requestHeaders.getFirst("Content-Type").orEmpty()
            val raw = LinkedHashMap<String, String>()
            val files = LinkedHashMap<String, MutableList<Upload>>()
            if (type.startsWith("multipart/")) {
                Multipart.parse(body, type.substringAfter("boundary=").trim('"'), raw, files)
            } else {
                raw.putAll(parseForm(String(body, Charsets.UTF_8)))
            }
            val envelope = answer(path, agent, base, raw, files, exchange)
                ?: return send(exchange, 404, "text/plain", "no handler for act ${raw["act"]} on ${path.ifEmpty { "." }}".toByteArray())
            send(exchange, 200, "application/json; charset=UTF-8", gson.toJson(envelope).toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            send(exchange, 500, "text/plain", e.toString().toByteArray())
        }
    }

    private fun answer(path: String, agent: Boolean, base: String, raw: Map<String, String>, files: Map<String, List<Upload>>, exchange: HttpExchange): Map<String, Any?>? {
        val reply = try {
            // The app signs every field but accessSign, as sent (values encrypted).
            val signed = raw.filterKeys { it != "accessSign" }
            if (raw["accessSign"] != AppUtils.buildSign(signed.toMutableMap())) {
                Reply("101", "Signature check failed")
            } else {
                val fields = raw.mapValues { (k, v) -> if (k in SignInterceptor.signKeys) v else JsonCrypto.decrypt(v) }
                val request = ServerRequest(path, agent, base, fields, files, exchange.requestHeaders.mapValues { it.value.first() })
                val handler = acts[key(path, request.act)] ?: return null
                handler(request)
            }
        } catch (refused: Refused) {
            refused.reply
        }
        return envelope(reply)
    }

    private fun envelope(reply: Reply) = linkedMapOf("ydCode" to reply.code, "ydMsg" to reply.msg, "ydBody" to reply.body)

    private fun parseForm(text: String): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        if (text.isEmpty()) return map
        for (pair in text.split('&')) {
            val name = URLDecoder.decode(pair.substringBefore('='), "UTF-8")
            map[name] = URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }
        return map
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The objects of this package that implement ServerArea (one per area file). */
    private fun areaObjects(): List<ServerArea> {
        val loader = ServerArea::class.java.classLoader!!
        val names = ClassPath.classNames(ServerArea::class.java.`package`.name).filter { '$' !in it }
        return names.sorted().mapNotNull { name ->
            val type = Class.forName(name, true, loader)
            if (!ServerArea::class.java.isAssignableFrom(type) || type.isInterface) null
            else type.getField("INSTANCE").get(null) as ServerArea
        }
    }
}

/** One area's acts: an object in package stub.server whose register() calls Server.handle. */
interface ServerArea {
    fun register()
}
