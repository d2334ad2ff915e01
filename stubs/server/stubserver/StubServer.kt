// Stand-in for the app's HTTP API server, which can't be had here. A small server on the JDK's own
// com.sun.net.httpserver that speaks the app's JSON (field names taken from the app's payload and
// result-body classes). It keeps its state in memory and reads its starting data (post offices,
// code lists, dashboard blocks, known parcels, the one test user) from stubs/server/data, or from
// the folder named by the system property "stubserver.data".
//
// Start it from a test with StubServer.start() (returns the API base URL to put into the system
// property "posta.api.url") and StubServer.stop(), or alone through main (prints its address).
// System properties, read on start: stubserver.data (data folder), stubserver.port (main only),
// stubserver.serveSeconds (queue: seconds a ticket takes to move up one place, default 60),
// stubserver.authReturn / stubserver.paymentReturn (the app's return links, defaults
// courierapp://auth and courierapp://payment). Switches: StubServer.maintenanceHtml (or PUT/DELETE
// /_stub/maintenance) makes the API answer 503 with that HTML; StubServer.lastCode(target) (or
// GET /_stub/codes) gives the verification codes it "sent"; StubServer.move(parcel) (or POST
// /_stub/move?parcel=ID) moves a sent parcel (its id or barcode) on to its next state, as the post would.
package stubserver

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.text.Normalizer

object StubServer {
    const val API_PATH = "/private/ma/v1/"

    private var server: HttpServer? = null
    private var api: Api? = null

    /** While set, every API call answers 503 with this HTML (the app's maintenance screen). */
    @JvmStatic
    @Volatile
    var maintenanceHtml: String? = null

    /** Starts the server on 127.0.0.1 (port 0 = any free port) and returns the API base URL. */
    @JvmStatic
    @JvmOverloads
    fun start(port: Int = 0, dataDir: File = File(System.getProperty("stubserver.data", "stubs/server/data"))): String {
        stop()
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        val root = "http://127.0.0.1:${http.address.port}"
        val handler = Api(dataDir, root)
        http.createContext("/") { exchange -> serve(handler, exchange) }
        http.start()
        server = http
        api = handler
        return root + API_PATH
    }

    @JvmStatic
    fun stop() {
        server?.stop(0)
        server = null
        api = null
    }

    /** The last verification code sent to an e-mail address or phone number (autotrack, customs). */
    @JvmStatic
    fun lastCode(target: String): String? = api?.codes?.get(target)

    /** Moves the sent parcel [parcel] (its id or barcode) on to its next state, as the post would; its JSON, null when it can't move. */
    @JvmStatic
    fun move(parcel: String) = api?.move(parcel)

    @JvmStatic
    fun main(args: Array<String>) {
        val url = start(args.firstOrNull()?.toInt() ?: System.getProperty("stubserver.port", "8080").toInt())
        println("Stand-in server: $url")
        println("Run the app with -Dposta.api.url=$url ; maintenance switch: PUT/DELETE ${url.removeSuffix(API_PATH)}/_stub/maintenance")
        Thread.currentThread().join()
    }

    /** Calls received and not yet answered (a test host waits for them before it calls the app idle). */
    @JvmField
    val inFlight = java.util.concurrent.atomic.AtomicInteger()

    private fun serve(api: Api, exchange: HttpExchange) {
        inFlight.incrementAndGet()
        try { answer(api, exchange) } finally { inFlight.decrementAndGet() }
    }

    private fun answer(api: Api, exchange: HttpExchange) {
        val req = Req(exchange)
        var reply = try {
            val html = maintenanceHtml
            if (html != null && req.path.startsWith(API_PATH)) Reply(503, html.toByteArray(), "text/html; charset=utf-8")
            else api.handle(req)
        } catch (e: Exception) {
            e.printStackTrace()
            json(500, j("error" to "server_error"))
        }
        // The JSON replies the app keeps (offices, code lists, dashboard blocks) carry an ETag; a
        // matching If-None-Match gets 304 without a body. Replies only shown (a change offer, a
        // queue, a customs request) carry none: the app asks again and must get them again.
        val kept = req.path.removePrefix(StubServer.API_PATH).let { it == "offices" || it == "resources" || it.startsWith("dashboard/") }
        if (req.method == "GET" && reply.status == 200 && reply.type.startsWith("application/json") && kept) {
            val tag = "\"" + MessageDigest.getInstance("SHA-1").digest(reply.body).joinToString("") { "%02x".format(it) }.take(20) + "\""
            reply = if (req.header("If-None-Match") == tag) Reply(304, ByteArray(0), headers = mapOf("ETag" to tag))
            else reply.copy(headers = reply.headers + ("ETag" to tag))
        }
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        if (reply.body.isNotEmpty()) exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }
}

class Req(exchange: HttpExchange) {
    val method: String = exchange.requestMethod.uppercase()
    val path: String = exchange.requestURI.rawPath
    val query: Map<String, String> = form(exchange.requestURI.rawQuery)
    private val headers = exchange.requestHeaders
    val body: ByteArray = exchange.requestBody.readBytes()

    fun header(name: String): String? = headers.getFirst(name)

    /** The JSON body; the app sends one on every method, "{}" on GET. */
    val json: JsonObject by lazy {
        runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject }.getOrNull() ?: JsonObject()
    }

    /** A form post of a plain page. */
    val fields: Map<String, String> by lazy { form(String(body, Charsets.UTF_8)) }

    /** The parts of a multipart/form-data body by their names. */
    val parts: Map<String, List<Part>> by lazy {
        val boundary = header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) emptyMap() else multipart(body, boundary).groupBy { it.name }
    }

    class Part(val name: String, val fileName: String?, val type: String?, val data: ByteArray)

    companion object {
        fun form(text: String?): Map<String, String> = text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

        private fun multipart(body: ByteArray, boundary: String): List<Part> {
            val text = String(body, Charsets.ISO_8859_1)
            return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { chunk ->
                val head = chunk.substringBefore("\r\n\r\n").trim()
                val content = chunk.substringAfter("\r\n\r\n", "").removeSuffix("\r\n")
                val disposition = head.lines().firstOrNull { it.startsWith("Content-Disposition", true) } ?: return@mapNotNull null
                val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: return@mapNotNull null
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                val type = head.lines().firstOrNull { it.startsWith("Content-Type", true) }?.substringAfter(':')?.trim()
                Part(name, fileName, type, content.toByteArray(Charsets.ISO_8859_1))
            }
        }
    }
}

data class Reply(
    val status: Int,
    val body: ByteArray,
    val type: String = "application/json; charset=utf-8",
    val headers: Map<String, String> = emptyMap()
)

private val gson = GsonBuilder().disableHtmlEscaping().create()

/** A JSON object of the given fields; null values are left out, as the app's result bodies read them as null. */
fun j(vararg fields: Pair<String, Any?>): JsonObject = JsonObject().apply {
    fields.forEach { (name, value) -> if (value != null) add(name, value as? JsonElement ?: gson.toJsonTree(value)) }
}

fun json(status: Int, body: JsonElement) = Reply(status, gson.toJson(body).toByteArray())
fun ok(body: JsonElement) = json(200, body)
fun html(title: String, body: String, status: Int = 200) = Reply(
    status,
    "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>${esc(title)}</title></head><body><h1>${esc(title)}</h1>$body</body></html>".toByteArray(),
    "text/html; charset=utf-8"
)
fun redirect(location: String) = Reply(302, ByteArray(0), headers = mapOf("Location" to location))
fun esc(text: String?) = text.orEmpty().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

fun JsonObject.s(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString
fun JsonObject.d(name: String): Double? = get(name)?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asDouble }.getOrNull() }
fun JsonObject.b(name: String): Boolean? = get(name)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isBoolean }?.asBoolean
fun JsonObject.o(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject
fun JsonObject.a(name: String): JsonArray? = get(name)?.takeIf { it.isJsonArray }?.asJsonArray
fun JsonArray?.strings(): List<String> = this?.mapNotNull { e -> e.takeIf { it.isJsonPrimitive }?.asString }.orEmpty()
fun JsonObject.copy(): JsonObject = deepCopy()

/** Lower case without diacritics, for searching. */
fun plain(text: String?) = Normalizer.normalize(text.orEmpty(), Normalizer.Form.NFD).replace(Regex("\\p{M}"), "").lowercase()

/** A one-page PDF with a title and lines of text (Helvetica, so the text is written without diacritics). */
fun pdf(title: String, lines: List<String>, width: Int = 595, height: Int = 842, x: Int = 50, top: Int = height - 60): ByteArray {
    fun str(t: String) = "(" + Normalizer.normalize(t, Normalizer.Form.NFD).replace(Regex("\\p{M}"), "")
        .filter { it.code in 32..126 }.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ")"
    val text = StringBuilder("BT /F1 15 Tf $x $top Td ${str(title)} Tj /F1 10 Tf")
    lines.forEach { text.append(" 0 -15 Td ${str(it)} Tj") }
    text.append(" ET")
    val objects = listOf(
        "<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
        "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 $width $height] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
        "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        "<< /Length ${text.length} >>\nstream\n$text\nendstream"
    )
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}
