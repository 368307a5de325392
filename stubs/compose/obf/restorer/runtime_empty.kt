// Stand-in for the Compose runtime's Composer.Empty and its type under the names the restorer gave
// them in runtime, app.runtime, app.composition and composeui: ComposeCompanion (empty, EMPTY,
// Empty) and EmptyMarker (the type; value).
@file:Suppress("unused")
package runtime

open class EmptyMarker : app.runtime.EmptyMarker() {
    companion object {
        val value: EmptyMarker get() = androidx.compose.runtime.EmptySlot
    }
}

object ComposeCompanion {
    @JvmField val empty: EmptyMarker = androidx.compose.runtime.EmptySlot
    @JvmField val EMPTY: EmptyMarker = androidx.compose.runtime.EmptySlot
    @JvmField val Empty: EmptyMarker = androidx.compose.runtime.EmptySlot
}
