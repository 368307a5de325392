package app.relay

import android.util.Log
import app.server.UdpServer
import io.ktor.server.application.Application
import io.ktor.server.engine.EmbeddedServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import java.net.NetworkInterface
import java.util.Collections

/**
 * The remote-control server of the service: its Ktor engine ([server] on [port]), the pages and
 * ServerInfo it serves, and the phones' WebSocket sessions, which run against [bridge].
 */
class RemoteServerHost(
    val serviceName: String,
    val bridge: EventBridge,
    /** Runs when a phone connects. */
    private val connectivity: () -> Any?,
    /** The HTML of the /search and /send-to-tv pages. */
    val logger: PageSource,
    /** Reports an analytics event with its parameters. */
    val tracker: (String, Map<String, Any?>) -> Any?,
    /** Whether the user has the pro version. */
    val cacheStore: () -> Boolean,
    /** The app's version code. */
    val registry: () -> Int,
    /** The app's id. */
    val appId: () -> String,
) {
    var port: Int = 0
    var server: EmbeddedServer<*, *>? = null

    /**
     * There is no replay, so late collectors miss earlier URLs. One extra buffer slot lets a
     * single emission through without waiting for a collector.
     */
    val activeUrlFlow = MutableSharedFlow<String>(0, 1)
    val outgoingEvents: SharedFlow<String> = activeUrlFlow
    val scope = CoroutineScope(Dispatchers.IO)

    /** Pages served to a phone's browser. */
    interface PageSource {
        fun loadSearchPage(): String
        fun loadSendToTvPage(): String
    }

    /** Installs the server's plugins and routes ([RemoteServerConfig]) on the Ktor application. */
    fun configureModule(application: Application) {
        RemoteServerConfig(this, 0).invoke(application)
    }

    /** Serves one phone's WebSocket session until it ends. */
    suspend fun serveClient(client: ClientSession) {
        connectivity()
        WebSocketSessionHandler2(this, client, false).run()
    }

    /**
     * Listens for the phones' datagrams on [port] until the socket closes; the bridge answers them,
     * and the bound port is reported as RemoteServerConfig's port kind does.
     */
    suspend fun listenUdp(port: Int) =
        UdpServer(bridge::handleMessage).run(port) { RemoteServerConfig(this, 3).invoke(it) }

    fun onClientDisconnected() {
        Log.i("RemoteServer", "ws connection: client disconnected")
    }

    /** Stops the engine, giving open calls a second to end. */
    fun stop() {
        server?.stop(1000, 2000)
        server = null
    }

    fun findLocalUrl(): String? {
        // Zero means no port is bound yet, so there is no URL to offer.
        if (port == 0) return null
        return try {
            val interfaces = Collections.list(
                NetworkInterface.getNetworkInterfaces()
            )
            interfaces.forEach { iface ->
                if (iface.isUp && !iface.isLoopback) {
                    Collections.list(iface.inetAddresses).forEach { addr ->
                        if (!addr.isLoopbackAddress && addr.isSiteLocalAddress &&
                            addr.hostAddress.indexOf(':') == -1) {
                            return "http://${addr.hostAddress}:${port}"
                        }
                    }
                }
            }
            null
        } catch (e: Exception) {
            // Any failure while listing interfaces gives null, the same as no match.
            return null
        }
    }

    /**
     * The shared relay client is created once, and each new host attaches itself to it.
     */
    init {
        if (WsRelayClient.instance == null) {
            synchronized(WsRelayClient::class.java) {
                if (WsRelayClient.instance == null) {
                    WsRelayClient.instance = WsRelayClient()
                }
            }
        }
        val g2 = WsRelayClient.instance!!
        g2.session = this
    }
}
