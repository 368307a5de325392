package app.relay

import io.ktor.websocket.DefaultWebSocketSession
import io.ktor.websocket.Frame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.flow.receiveAsFlow

class ClientSession(session: DefaultWebSocketSession) : ServiceLocator() {
    val socket: DefaultWebSocketSession = session
    /**
     * Taken from a shared counter, so ids follow construction order from 0.
     */
    val id: Int = sessionCount++
    val scope: CoroutineScope =
        CoroutineScope(session.coroutineContext)
    /**
     * Only binary frame data passes. Other frame types are dropped.
     */
    val incomingFrames: ReceiveChannel<ByteArray> =
        session.incoming.receiveAsFlow().mapNotNull { frame ->
            if (frame is Frame.Binary) frame.data else null
        }.produceIn(scope)

    companion object {
        internal var sessionCount = 0
    }
}
