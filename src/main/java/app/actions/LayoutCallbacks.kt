package app.actions

import androidx.compose.ui.layout.LayoutCoordinates

/**
 * The address bar's layout callback (BrowserToolbarKt.UrlBar, kind 29), rebuilt whenever the
 * browser state or the density changes: on each placement it keeps the bar's height in dp, worked
 * out with that density. Written from that caller; nothing in the tree reads the height yet.
 */
class LayoutCallbacks(@JvmField val kind: Int, @JvmField val browserState: Any?, @JvmField val density: r3.c_2) : kp.k_2 {
    @JvmField
    var heightDp: Float = 0f

    override fun invoke(p1: Any?): Any? {
        val coordinates = p1 as LayoutCoordinates
        heightDp = coordinates.size.height / density.density
        return Unit
    }
}
