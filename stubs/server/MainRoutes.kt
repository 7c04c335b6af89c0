// Stand-in backend (see StubServer.kt): the main screen's game/leave and its socket push
// (user/gold is in MyRoutes.kt, payment/deposit-type in DepositRoutes.kt).
//
// The push is socket.io (netty-socketio, which speaks the protocol of the app's socket.io-client
// 2.x) over TLS: the brand's websocketUrl is "wss://127.0.0.1:<port>", which MainTwoActivity turns
// into "https://127.0.0.1:<port>?language=..&token=..". Its key is a self-signed one for 127.0.0.1
// made by the JDK's keytool; a run trusts it by handing SocketPush.trustingClient() to
// IO.setDefaultOkHttpCallFactory and IO.setDefaultOkHttpWebSocketFactory.
package com.kotlin.sbapp.stub

import com.corundumstudio.socketio.Configuration
import com.corundumstudio.socketio.SocketIOClient
import com.corundumstudio.socketio.SocketIOServer
import java.io.File
import java.net.InetAddress
import java.net.ServerSocket
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

fun StubServer.mainRoutes() {
    data["launch"].asJsonObject["brand"].asJsonObject["urlInfo"].asJsonObject
        .addProperty("websocketUrl", SocketPush.url)

    // Back from a game. The member is told the main wallet's balance over the socket, as after
    // every change of it.
    route("game/leave") { call ->
        val member = call.member()
        if (call["game_id"].toIntOrNull() == null) throw fieldError("game_id", "Unknown game.")
        pushPoint(member)
        ok(null)
    }
}

/** Pushes "point" (the main wallet's balance) to the member's open sockets. */
fun StubServer.pushPoint(member: Member) = SocketPush.emit(member, "point", mapOf("gold" to money(member.balance)))

/** Pushes "letterSend" (a new letter) to the member's open sockets. */
fun StubServer.pushLetter(member: Member, title: String, content: String) =
    SocketPush.emit(member, "letterSend", mapOf("title" to title, "content" to content))

/** The socket.io server, one for the whole run, started on first use. */
object SocketPush {
    private const val PASSWORD = "stand-in"

    private val keyStore: File by lazy {
        val file = File.createTempFile("stand-in", ".p12").apply { delete(); deleteOnExit() }
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val exit = ProcessBuilder(
            keytool, "-genkeypair", "-alias", "stand-in", "-keyalg", "RSA", "-keysize", "2048",
            "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
            "-storetype", "PKCS12", "-keystore", file.path, "-storepass", PASSWORD
        ).redirectErrorStream(true).start().waitFor()
        check(exit == 0) { "keytool failed ($exit)" }
        file
    }

    private val port: Int by lazy { ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { it.localPort } }

    private val server: SocketIOServer by lazy {
        val config = Configuration().apply {
            hostname = "127.0.0.1"
            port = this@SocketPush.port
            keyStoreFormat = "PKCS12"
            keyStorePassword = PASSWORD
            keyStore = this@SocketPush.keyStore.inputStream()
        }
        SocketIOServer(config).apply { start() }
    }

    /** The brand's websocketUrl. */
    val url: String get() = "wss://127.0.0.1:${server.configuration.port}"

    /** The sockets opened with one of `member`'s tokens (the app sends it as ?token=). */
    fun clientsOf(member: Member): List<SocketIOClient> =
        server.allClients.filter { it.handshakeData.getSingleUrlParam("token") in member.tokens }

    fun emit(member: Member, event: String, body: Any) = clientsOf(member).forEach { it.sendEvent(event, body) }

    /** An OkHttp client that trusts the stand-in's key, for socket.io-client's defaults. */
    fun trustingClient(): OkHttpClient {
        val trusted = KeyStore.getInstance("PKCS12").apply { keyStore.inputStream().use { load(it, PASSWORD.toCharArray()) } }
        val trustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(trusted) }.trustManagers[0] as X509TrustManager
        val ssl = SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }
        return OkHttpClient.Builder().sslSocketFactory(ssl.socketFactory, trustManager).build()
    }
}
