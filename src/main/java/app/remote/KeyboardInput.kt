/*
 * Wraps typed text as a RemoteEvent whose equality and hash depend only on that string, so inputs
 * with equal text are interchangeable as set or map keys.
 */
package app.remote

import com.garralia.remote.events.RemoteEvent

class KeyboardInput(
    val text: String
) : RemoteEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyboardInput) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "KeyboardInput(text=$text)"
    }
}
