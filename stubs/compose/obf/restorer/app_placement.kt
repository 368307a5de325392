// Stand-in for compose-ui's Placeable and Placeable.PlacementScope under the names the restorer gave
// them in app.functions (PlaceableItem, PlacementArea), and GraphicsLayerScope as graphics.LayerScope.
// Nothing is drawn or measured: placing a placeable only records where it was put.
@file:Suppress("unused", "UNUSED_PARAMETER")
package app.functions

/** Placeable: a measured child; x and y are where its parent last placed it. */
open class PlaceableItem(@JvmField val width: Int = 0, @JvmField val height: Int = 0) {
    @JvmField var x: Int = 0
    @JvmField var y: Int = 0
    @JvmField var withLayer: Boolean = false
}

/** Placeable.PlacementScope: the static place calls of the lowered code. */
open class PlacementArea {
    companion object {
        @JvmStatic fun place(scope: PlacementArea, child: PlaceableItem, x: Int, y: Int) = put(child, x, y, false)
        @JvmStatic fun placeRelative(scope: PlacementArea, child: PlaceableItem, x: Int, y: Int) = put(child, x, y, false)
        @JvmStatic fun placeRelativeWithLayer(scope: PlacementArea, child: PlaceableItem, x: Int, y: Int) = put(child, x, y, true)

        private fun put(child: PlaceableItem, x: Int, y: Int, layer: Boolean) {
            child.x = x
            child.y = y
            child.withLayer = layer
        }
    }
}
