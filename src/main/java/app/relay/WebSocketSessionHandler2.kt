package app.relay

import app.core.Logger2
import com.garralia.remote.events.TvEvent
import io.ktor.websocket.Frame
import kotlinx.coroutines.cancel
import java.util.concurrent.CancellationException

class WebSocketSessionHandler2(
    private val host: RemoteServerHost,
    private val session: ClientSession,
    private val isPrimary: Boolean
) {
    suspend fun run() {
        val bridge = host.bridge
        val socket = session.socket
        val scope = session.scope
        var registered = false
        // whether this session has been added to the bridge's active count
        var counted = false
        val activeSession = bridge.clients
        try {
            activeSession.add(session)
            // Set only once the add has succeeded, so the finally block never removes a session
            // that was never added.
            registered = true
            // A new client first receives the current event snapshot, before any of its frames are
            // read.
            for (event in bridge.snapshotEvents()) {
                socket.send(Frame.Binary(true, event.serialize()))
            }
            // A non-primary session counts as active at once. The primary counts only after its
            // first handled message.
            if (!isPrimary) {
                // Only the 0-to-1 transition raises the notifier.
                if (bridge.activeCount.incrementAndGet() == 1) {
                    bridge.connected.value = true
                }
                counted = true
            }
            for (payload in session.incomingFrames) {
                try {
                    if (payload.contentEquals(ServiceLocator.PING_BYTES)) {
                        socket.send(Frame.Binary(true, "pong".toByteArray()))
                    } else if (!payload.contentEquals(ServiceLocator.PONG_BYTES)) {
                        Logger2.d("RemoteServer", "Received ${payload.size} bytes from client")
                        val response: TvEvent? = bridge.handleMessage(payload)
                        // Reached only if handleMessage did not throw, so a primary whose messages
                        // all fail is never counted.
                        if (isPrimary && !counted) {
                            if (bridge.activeCount.incrementAndGet() == 1) {
                                bridge.connected.value = true
                            }
                            counted = true
                        }
                        if (response != null) {
                            Logger2.d("RemoteServer", "Sending response to client: $response")
                            socket.send(Frame.Binary(true, response.serialize()))
                        }
                    }
                } catch (e: Exception) {
                    // a failing message does not end the session
                }
            }
        } catch (e: CancellationException) {
            // session cancelled
        } catch (e: Exception) {
            // session closed
        } finally {
            // Cancelling first stops the incoming-frame producer before the session is
            // unregistered and uncounted.
            scope.cancel()
            if (registered) {
                activeSession.remove(session)
            }
            if (counted) {
                bridge.decrementActive()
            }
        }
    }
}
