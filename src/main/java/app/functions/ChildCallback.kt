/*
 * Places one stored child into the PlacementArea passed as the argument, always at offset 0,0,
 * with kind choosing the placement call, and returns Unit.
 */
package app.functions

import kotlin.jvm.internal.Lambda

class ChildCallback(
    private val child: PlaceableItem,
    private val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        when (this.kind) {
            // Kind 0 places relative; kinds 1, 3, 4 and 5 use plain place; kind 2 and any other
            // value place with a layer.
            0 -> PlacementArea.placeRelative(p1 as PlacementArea, this.child, 0, 0)
            1 -> PlacementArea.place(p1 as PlacementArea, this.child, 0, 0)
            2 -> PlacementArea.placeRelativeWithLayer(p1 as PlacementArea, this.child, 0, 0)
            3 -> PlacementArea.place(p1 as PlacementArea, this.child, 0, 0)
            4 -> PlacementArea.place(p1 as PlacementArea, this.child, 0, 0)
            5 -> PlacementArea.place(p1 as PlacementArea, this.child, 0, 0)
            else -> {
                PlacementArea.placeRelativeWithLayer(p1 as PlacementArea, this.child, 0, 0)
            }
        }
        return Unit
    }
}
