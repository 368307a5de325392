package app.remote

import com.garralia.remote.events.RemoteEvent

/**
 * Sealed, so a when over it needs no else once every subclass is covered.
 */
sealed class TabScopedEvent : RemoteEvent() {
    abstract val tabId: Int
}
