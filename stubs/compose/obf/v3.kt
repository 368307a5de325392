// Stand-in for androidx.compose.ui.window under R8's package v3: t_2 the dialog/popup properties
// (built with the default mask of the lowered code; b usePlatformDefaultWidth), a0_2
// PopupPositionProvider.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package v3

class t_2(mask: Int) {
    @JvmField val a: Boolean = true
    @JvmField val b: Boolean = mask and 4 != 0
    @JvmField val c: Boolean = true
}

interface a0_2 : androidx.compose.ui.window.PopupPositionProvider
