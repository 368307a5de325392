// Stand-in for the cloud WebSocket relay and the remote-NSD registry, on this machine (see RelayServer below).
package relayserver

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.install
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import io.ktor.server.request.receiveText
import io.ktor.server.response.respond
import io.ktor.server.response.respondText
import io.ktor.server.routing.get
import io.ktor.server.routing.post
import io.ktor.server.routing.routing
import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.CloseReason
import io.ktor.websocket.close
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.runBlocking

/**
 * Stand-in for the cloud WebSocket relay that app.relay.WsRelayClient and BrowserConnector reach
 * (the service can't be had), on this machine: POST /ws-session makes a session, GET /session/{id}
 * tells whether it exists, and the sockets joined to a session on /ws/{id} (the TV's and the
 * phones') hand each frame on to the others. It also stands for the remote-NSD registry the
 * server's start announces the TV to: POST /services keeps a ServiceInfo, GET /services lists them.
 */
class RelayServer {
    private val sessions = ConcurrentHashMap<String, MutableSet<DefaultWebSocketServerSession>>()
    private val services = CopyOnWriteArrayList<String>()
    private var server: EmbeddedServer<*, *>? = null

    /** Starts on [port] of localhost (0: a free one) and returns the port it listens on. */
    fun start(port: Int): Int {
        val started = embeddedServer(Netty, port = port, host = "127.0.0.1") {
            install(WebSockets)
            routing {
                post("/ws-session") {
                    val id = UUID.randomUUID().toString()
                    sessions[id] = CopyOnWriteArraySet()
                    println("relay: session $id")
                    call.respondText("{\"session_id\":\"$id\"}", ContentType.Application.Json)
                }
                get("/session/{id}") {
                    call.respond(if (sessions.containsKey(call.parameters["id"])) HttpStatusCode.OK else HttpStatusCode.NotFound)
                }
                post("/services") {
                    services += call.receiveText()
                    call.respond(HttpStatusCode.Created)
                }
                get("/services") {
                    call.respondText(services.joinToString(",", "[", "]"), ContentType.Application.Json)
                }
                webSocket("/ws/{id}") {
                    val members = sessions[call.parameters["id"]]
                        ?: return@webSocket close(CloseReason(CloseReason.Codes.VIOLATED_POLICY, "no such session"))
                    members += this
                    try {
                        for (frame in incoming) {
                            for (other in members) if (other !== this) other.outgoing.send(frame.copy())
                        }
                    } finally {
                        members -= this
                    }
                }
            }
        }.start(false)
        server = started
        return runBlocking { started.engine.resolvedConnectors().first().port }
    }

    fun stop() = server?.stop(500, 1000)
}
