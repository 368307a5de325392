package app.relay

import app.core.Logger2
import app.remote.Search
import com.garralia.remote.events.AppScreen
import com.garralia.remote.events.RemoteEvent
import com.garralia.remote.events.TvEvent
import java.util.concurrent.CopyOnWriteArrayList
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

    fun interface Listener {
        fun onTvEvent(event: TvEvent, tag: String?)
    }

    /** Sends a TV event to every listener; tag names the sender for the log. */
    fun send(event: TvEvent, tag: String?) {
        Logger2.d(TAG, "send: $event" + (if (tag != null) " ($tag)" else ""))
        for (listener in listeners) {
            (listener as? Listener)?.onTvEvent(event, tag)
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
