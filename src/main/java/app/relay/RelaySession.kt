package app.relay

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession
import kotlinx.coroutines.coroutineScope

/**
 * The TV's session on the relay (was kind 5 of the merged app.coroutines2.CoroutineTask): while
 * the socket is open, the phones that reach the relay's session are served as on the /ws route,
 * by the client's server host, as its primary session.
 */
class RelaySession(
    private val client: WsRelayClient,
    private val sessionId: String,
) : suspend (DefaultClientWebSocketSession) -> Unit {
    override suspend fun invoke(session: DefaultClientWebSocketSession) {
        // The id is published before listening starts, and the session is set for the
        // listen and cleared after it returns normally.
        client.sessionIdState.value = sessionId
        val socket = ClientSession(session)
        client.webSocketSession = session
        val host = client.session
        if (host != null) {
            coroutineScope { WebSocketSessionHandler2(host, socket, true).run() }
        }
        client.webSocketSession = null
    }
}
