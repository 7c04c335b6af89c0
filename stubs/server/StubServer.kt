// Stand-in for the app's backend, not the real one: a small HTTP server (the JDK's HttpServer and
// Gson) that answers the MainApi endpoints from the multipart form the app posts and from in-memory
// state (StubState), with its fixed data in data.json, so the app's code can run in the tests and
// against this machine. Every URL it hands out points at its own address ("{BASE}" in data.json).
//
// Adding endpoints: in stubs/server/<Area>Routes.kt write
//     fun StubServer.<area>Routes() { route("game/category") { call -> ok(...) } }
// and add StubServer::<area>Routes to `installers` below. A handler reads call["field"] (form or
// query), call.member() (401/409 for a bad token), state and data (your key in data.json), and
// returns the body; throw StubError(status, msg, data) or fieldError(field, msg) to answer an error.
package com.kotlin.sbapp.stub

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.ResponseBody.Companion.toResponseBody

/** One line per area: each installs that area's routes. */
val installers: List<StubServer.() -> Unit> = listOf(
    StubServer::launchRoutes,
    StubServer::mainRoutes,
    StubServer::loginRoutes,
    StubServer::myRoutes,
    StubServer::depositRoutes,
    StubServer::homeRoutes,
    StubServer::withdrawRoutes,
)

val gson: Gson = GsonBuilder().disableHtmlEscaping().serializeNulls().create()

/** An error answer: HTTP status `status` with the body {status, msg, data}. */
class StubError(val status: Int, msg: String, val data: Any? = null) : Exception(msg)

/** An error answer with an empty body, as a proxy in front of a server gives one. */
class EmptyError(val status: Int) : Exception()

/** A field error as the app's forms read it: {status:422, msg, data:{field:[msg]}}. */
fun fieldError(field: String, msg: String) = StubError(422, msg, mapOf(field to listOf(msg)))

/** The usual answer body: {status:200, msg, data}. */
fun ok(data: Any?, msg: String = "success") = mapOf("status" to 200, "msg" to msg, "data" to data)

/** Money as the backend writes it in strings, e.g. "1500.00". */
fun money(value: Double): String = String.format(Locale.US, "%.2f", value)

/** One request: its form fields and query parameters by name. */
class StubCall(val server: StubServer, val path: String, val params: Map<String, String>) {
    /** A form field or query parameter, "" when absent. */
    operator fun get(name: String): String = params[name] ?: ""

    /** The member whose token the request carries. */
    fun member(): Member = server.state.member(this["token"])
}

class StubServer(port: Int = 0) {
    private val http: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val baseUrl = "http://127.0.0.1:${http.address.port}"

    /** data.json with "{BASE}" read as baseUrl and "{HOST}" as its host:port. */
    val data: JsonObject = gson.fromJson(
        File("stubs/server/data.json").readText()
            .replace("{BASE}", baseUrl).replace("{HOST}", baseUrl.substringAfter("://")),
        JsonObject::class.java
    )
    val state = StubState(data)
    private val routes = HashMap<String, (StubCall) -> Any>()

    /** How many requests each path has had. */
    val calls: MutableMap<String, Int> = ConcurrentHashMap()

    init {
        installers.forEach { it(this) }
        // No executor: one thread answers the requests in turn, so handlers need no locks.
        http.createContext("/") { exchange ->
            try {
                answer(exchange)
            } finally {
                exchange.close()
            }
        }
    }

    /** Answers `path` ("user/me" and "/user/me" are the same) with `handler`'s result as JSON. */
    fun route(path: String, handler: (StubCall) -> Any) {
        routes[path.trim('/')] = handler
    }

    fun start(): StubServer = apply { http.start() }

    fun stop() = http.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.toString().substringBefore('?').trim('/')
        val handler = routes[path]
        calls.merge(path, 1, Int::plus)
        var status = 200
        val body: Any = try {
            when {
                state.maintenance -> throw StubError(510, state.maintenanceMessage, mapOf("content" to state.maintenanceMessage))
                handler != null -> handler(StubCall(this, path, params(exchange)))
                exchange.requestMethod == "GET" -> return page(exchange, path)
                else -> throw StubError(404, "No such endpoint: /$path")
            }
        } catch (e: EmptyError) {
            return send(exchange, e.status, "text/plain", ByteArray(0))
        } catch (e: StubError) {
            status = e.status
            mapOf("status" to e.status, "msg" to e.message, "data" to e.data)
        } catch (e: Exception) {
            e.printStackTrace()
            status = 500
            mapOf("status" to 500, "msg" to e.toString(), "data" to null)
        }
        send(exchange, status, "application/json; charset=utf-8", gson.toJson(body).toByteArray())
    }

    private fun params(exchange: HttpExchange): Map<String, String> {
        val params = LinkedHashMap<String, String>()
        exchange.requestURI.rawQuery?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            val (name, value) = it.split('=', limit = 2) + ""
            params[URLDecoder.decode(name, "UTF-8")] = URLDecoder.decode(value, "UTF-8")
        }
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: return params
        if (type.startsWith("multipart/")) {
            MultipartReader(exchange.requestBody.readBytes().toResponseBody(type.toMediaType())).use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: break
                    val name = Regex("""\bname="([^"]*)"""").find(part.headers["Content-Disposition"] ?: "")
                    if (name != null) params[name.groupValues[1]] = part.body.readUtf8()
                }
            }
        }
        return params
    }

    /** A GET with no route: the pages and images that data.json hands out, as plain placeholders. */
    private fun page(exchange: HttpExchange, path: String) {
        if (path.endsWith(".png")) {
            send(exchange, 200, "image/png", placeholderPng)
        } else {
            val html = "<html><body><h3>The brand's stand-in page: /$path</h3></body></html>"
            send(exchange, 200, "text/html; charset=utf-8", html.toByteArray())
        }
    }

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

/** A plain grey square for every image URL. */
private val placeholderPng: ByteArray by lazy {
    val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
    image.createGraphics().apply { color = Color(0x9E9E9E); fillRect(0, 0, 96, 96); dispose() }
    ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
}

/** Starts the stand-in on the port set by -Dstub.port (or the first argument), 8080 by default. */
fun main(args: Array<String>) {
    val server = StubServer((System.getProperty("stub.port") ?: args.firstOrNull() ?: "8080").toInt()).start()
    println("Stand-in backend listening on ${server.baseUrl}")
}
