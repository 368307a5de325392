/*
 * Fallback event whose rawEvent text labels a message the decoder could not map.
 */
package app.remote

import com.garralia.remote.events.RemoteEvent

data class UnknownEvent(val rawEvent: String) : RemoteEvent() {
    override fun toString() = "Unknown(rawEvent=$rawEvent)"
}
