// Stand-in for the Compose runtime's Composer.Empty and its type under the names the restorer gave
// them in app.composition and composeui.
@file:Suppress("unused")
package app.composition

open class EmptyMarker {
    companion object {
        val value: EmptyMarker get() = androidx.compose.runtime.EmptySlot
    }
}

object ComposeCompanion {
    @JvmField val empty: EmptyMarker = androidx.compose.runtime.EmptySlot
    @JvmField val EMPTY: EmptyMarker = androidx.compose.runtime.EmptySlot
    @JvmField val Empty: EmptyMarker = androidx.compose.runtime.EmptySlot
}
