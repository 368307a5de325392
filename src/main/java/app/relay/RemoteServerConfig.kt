/*
 * Configures an embedded Ktor server and reacts to its events through one function object whose
 * kind picks the job. Kind 0 installs WebSockets on the Application and hands routing to a kind 1
 * instance, which registers the HTTP and WebSocket routes. Kind 2 reports a finished upload to the
 * host's tracker. Any other kind takes the UDP port, finds a local IPv4 address, stores both on
 * the host's bridge and sends them as a TvEvent. Every instance built here shares the same server
 * host.
 */
package app.relay

import android.util.Log
import app.core.Logger2
import app.compose.lambdas.PingHandler
import app.request.UploadRouteHandler
import app.ui9.KeyValuePair
import app.util.MapBuilder
import com.garralia.remote.events.TvEvent
import io.ktor.server.application.Application
import io.ktor.server.application.install
import io.ktor.server.routing.Routing
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.pingPeriod
import io.ktor.server.websocket.webSocket
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import kotlin.time.Duration.Companion.seconds

class RemoteServerConfig(
    val server: RemoteServerHost,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * The argument's type must match the kind, or the cast throws ClassCastException; any kind
     * other than 0, 1 or 2 falls to the UDP branch.
     */
    override fun invoke(arg: Any?): Unit =
        when (kind) {
            // Installs WebSockets and sets up the routes
            0 -> {
                (arg as Application).run {
                    install(WebSockets) {
                        // Ktor sends a WebSocket ping frame every 30 seconds on each open session.
                        pingPeriod = 30.seconds
                    }
                    // The nested instance gets the same server, so every route handler works
                    // against one host.
                    routing(RemoteServerConfig(kind = 1, server = server))
                }
                Unit
            }
            // Routes: /ws, /ping, /info, /upload, /send-to-tv, /search
            1 -> {
                (arg as Routing).run {
                    webSocket("/ws", handler = WebSocketRoute(server))

                    get("/ping", PingHandler())

                    get("/info", ServerInfoRoute(server))

                    // This instance's invoke expects a String file name, so the upload handler
                    // must call it with one.
                    val onUploaded = RemoteServerConfig(kind = 2, server = server)
                    post("/upload", UploadRouteHandler(onUploaded))

                    get("/send-to-tv", SendToTvRoute(server))

                    get("/search", SearchRoute(server))

                    // Unlike the GET search route, the POST handler is built without the server.
                    post("/search", SearchPostRoute())
                }
                Unit
            }
            // Reports a finished upload with its file name
            2 -> {
                val it = arg as String
                server.tracker.invoke("remote_server_page_handler", MapBuilder.mapOf(KeyValuePair("page", "post_upload"), KeyValuePair("filename", it)))
                Unit
            }
            // Called with the port once the UDP server has started
            else -> {
                val port = arg as Int
                Logger2.d("RemoteServer", "UDP server started on port $port")
                val bridge = server.bridge
                Log.d("RemoteEventsBridge", "setUdpPort: $port")
                // First non-loopback IPv4 address of this device, or null
                var address: InetAddress? = null
                // If enumeration fails, the stack trace is printed and the address stays null.
                try {
                    val interfaces = NetworkInterface.getNetworkInterfaces()
                    // The labelled break leaves both loops at the first match, so interface
                    // enumeration order decides which address wins.
                    search@ while (interfaces.hasMoreElements()) {
                        val addresses = interfaces.nextElement().inetAddresses
                        while (addresses.hasMoreElements()) {
                            val candidate = addresses.nextElement()
                            if (!candidate.isLoopbackAddress && candidate is Inet4Address) {
                                address = candidate
                                break@search
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // With no match, the host is null while the port is still stored and the event is
                // still sent.
                val ip = address?.hostAddress
                bridge.udpHost = ip
                bridge.udpPort = port
                bridge.send(TvEvent.UdpServerInfo(ip, port), null)
                Unit
            }
        }
}
