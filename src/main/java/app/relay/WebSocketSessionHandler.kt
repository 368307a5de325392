package app.relay

import android.util.Log
import io.ktor.server.websocket.DefaultWebSocketServerSession
import kotlinx.coroutines.coroutineScope

/**
 * WebSocketSessionHandler — handles remote-server WebSocket sessions
 * and the binary frames received on them.
 */
internal class WebSocketSessionHandler(
    private val server: RemoteServerHost,
) {

    suspend fun handleSession(wsSession: DefaultWebSocketServerSession) {
        val client = ClientSession(wsSession)
        Log.i("RemoteServer", "ws connection: new client: ${client.id}")

        // Serves the client until its session ends.
        coroutineScope {
            // coroutineScope returns only after every coroutine started inside it finishes, so the
            // disconnect callback below runs once the whole session is over.
            server.serveClient(client)
        }
        server.onClientDisconnected()
    }

    fun handleFrame(frame: ByteArray) = server.bridge.handleMessage(frame)
}
