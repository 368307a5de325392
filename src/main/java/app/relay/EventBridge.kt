package app.relay

import app.core.Logger2
import app.remote.ElapsedTimeEvent
import app.remote.PongEvent
import app.remote.RemoteEventDecoder
import app.remote.Search
import app.remote.SetControlModeEvent
import com.garralia.remote.events.AppScreen
import com.garralia.remote.events.RemoteEvent
import com.garralia.remote.events.TvEvent
import io.ktor.websocket.Frame
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The remote-control event hub, one per process ([instance]). Events from a phone come in through
 * [dispatch] and reach the app through [events]; the app's [TvEvent]s go out through [send] to the
 * registered [Listener]s (the server's client sessions).
 */
class EventBridge {
    /** Registered parties; those that are a [Listener] receive every sent TvEvent. */
    val listeners = CopyOnWriteArrayList<Any>()

    private val incoming = MutableSharedFlow<RemoteEvent>(extraBufferCapacity = 64)
    val events: SharedFlow<RemoteEvent> = incoming

    /** True while the app is in the foreground (App's process lifecycle). */
    @Volatile
    var isActive = false
    val currentScreen = MutableStateFlow(AppScreen.Home)
    /** True while a phone is connected. */
    val connected = MutableStateFlow(false)
    val canBypassExit = MutableStateFlow(false)
    /** Whether the main activity's window has focus. */
    val windowFocus = MutableStateFlow(false)

    /** The remote server's WebSocket sessions; each receives every sent TvEvent. */
    val clients = CopyOnWriteArrayList<ClientSession>()
    /** Sessions counted as active; [connected] is true while there is one. */
    val activeCount = AtomicInteger(0)
    @Volatile
    var udpHost: String? = null
    @Volatile
    var udpPort = 0
    /** The last event of each state kind, sent to a phone when it connects. */
    private val state = ConcurrentHashMap<Class<*>, TvEvent>()

    fun interface Listener {
        fun onTvEvent(event: TvEvent, tag: String?)
    }

    /** Sends a TV event to every listener; tag names the sender for the log. */
    fun send(event: TvEvent, tag: String?) {
        Logger2.d(TAG, "send: $event" + (if (tag != null) " ($tag)" else ""))
        if (event is SetControlModeEvent || event is TvEvent.KeyboardState || event is TvEvent.UdpServerInfo ||
            event is TvEvent.AppState || event is TvEvent.MediaPlaybackState || event is TvEvent.IncognitoMode ||
            event is TvEvent.TabsChanged
        ) {
            state[event.javaClass] = event
        }
        for (listener in listeners) {
            (listener as? Listener)?.onTvEvent(event, tag)
        }
        for (client in clients) {
            // Queued in order on the session's outgoing channel; a closed session drops it.
            client.socket.outgoing.trySend(Frame.Binary(true, event.serialize()))
        }
    }

    /** The current state, as the events a newly connected phone is sent first. */
    fun snapshotEvents(): List<TvEvent> = state.values.toList()

    /**
     * Decodes a phone's message and hands it to the app; a ping is answered with the pong this
     * returns instead.
     */
    fun handleMessage(bytes: ByteArray): TvEvent? {
        val event = RemoteEventDecoder.decode(bytes)
        if (event is ElapsedTimeEvent) {
            return PongEvent(event.elapsedMillis)
        }
        dispatch(event)
        return null
    }

    /** Uncounts a session that ends; the last one clears [connected]. */
    fun decrementActive() {
        if (activeCount.decrementAndGet() == 0) {
            connected.value = false
        }
    }

    /** Hands an event received from a phone to the app. */
    fun dispatch(event: RemoteEvent) {
        if (!incoming.tryEmit(event)) {
            Logger2.w(TAG, "dispatch: dropped $event")
        }
    }

    fun search(search: Search) = dispatch(search)

    companion object {
        private const val TAG = "EventBridge"

        @JvmField
        @Volatile
        var instance: EventBridge? = null
    }
}
