package app.relay

import concurrency.SuspendLazy
import app.connectivity.ConnectivityTask
import app.download.ui.FeedContentLambda
import io.ktor.server.engine.EmbeddedServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import media.rtsp.RtspSessionHandler
import app.service.ServiceFactory
import tabs.TabConfig
import analytics.bridge.ViewerAdapter
import java.net.NetworkInterface
import java.util.Collections

class RemoteServerHost(
    private val serviceName: String,
    val bridge: HttpServiceConnection,
    private val connectivity: ConnectivityTask,
    private val configHandler: RtspSessionHandler,
    private val rtspServerConfig: FeedContentLambda,
    private val hostConfigHandler: TabConfig,
    jsonHandler: ServiceFactory,
    private val ntpResolverFactory: ServiceFactory
) {
    var port: Int = 0
    var server: EmbeddedServer<*, *>? = null

    /**
     * There is no replay, so late collectors miss earlier URLs. One extra buffer slot lets a
     * single emission through without waiting for a collector.
     */
    val activeUrlFlow = MutableSharedFlow<String>(0, 1)
    val outgoingEvents: SharedFlow<String> = activeUrlFlow
    private val cancelableTask = CoroutineScope(Dispatchers.IO)
    private val lazyState = SuspendLazy(RemoteServerTask(this, null, 1))
    val hub: ViewerAdapter = ViewerAdapter(this)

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
     * Runs after the property initializers, so hub is already set here. The shared client is
     * created once, and each new host attaches its own hub to it.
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
        g2.session = hub
    }
}
