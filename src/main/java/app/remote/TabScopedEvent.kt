package app.remote

import com.garralia.remote.events.RemoteEvent

/**
 * Abstract rather than sealed: SimpleTabAction (Java) extends it, and its base RemoteEvent lives in
 * another package.
 */
abstract class TabScopedEvent : RemoteEvent() {
    abstract val tabId: Int
}
