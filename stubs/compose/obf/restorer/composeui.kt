// Stand-in for the Compose runtime's Composer.Empty under the name the restorer gave it in composeui.
@file:Suppress("unused")
package composeui

object ComposeCompanion {
    @JvmField val empty: Any = androidx.compose.runtime.EmptySlot
    @JvmField val EMPTY: Any = androidx.compose.runtime.EmptySlot
    @JvmField val Empty: Any = androidx.compose.runtime.EmptySlot
}
