package app.relay

import io.ktor.server.websocket.DefaultWebSocketServerSession

/** The /ws route: each connection is a phone's session, served by [WebSocketSessionHandler]. */
class WebSocketRoute(private val server: RemoteServerHost) : suspend (DefaultWebSocketServerSession) -> Unit {
    override suspend fun invoke(session: DefaultWebSocketServerSession) {
        WebSocketSessionHandler(server).handleSession(session)
    }
}
