/*
 * Places every entry of items into the PlacementArea given as the argument, with kind choosing the
 * placement call. Kinds 0 to 3 place each item at 0,0, while any other kind treats items as
 * MeasuredItem and places each of their placeables at a packed offset. Items are placed in list
 * order, and an empty list places nothing.
 */
package app.functions

import kotlin.jvm.internal.Lambda
import lists.MeasuredItem
import offsets.IntOffsets

class ListApplyLambda(
    private val kind: Int,
    private val items: ArrayList<Any?>
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any {
        val scope: PlacementArea = p1 as PlacementArea
        when (this.kind) {
            0 -> {
                val size = this.items.size
                for (index in 0 until size) {
                    PlacementArea.placeRelative(
                        scope, this.items[index] as PlaceableItem, 0, 0
                    )
                }
            }

            1 -> {
                val size = this.items.size
                for (index in 0 until size) {
                    PlacementArea.placeRelativeWithLayer(
                        scope, this.items[index] as PlaceableItem, 0, 0
                    )
                }
            }

            2 -> {
                // lastIndex is -1 for an empty list, so the guard skips the loop; otherwise it
                // walks 0..lastIndex like the other kinds, placing with a layer.
                val lastIndex = this.items.lastIndex
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        PlacementArea.placeRelativeWithLayer(
                            scope, this.items[index] as PlaceableItem, 0, 0
                        )
                        if (index == lastIndex) {
                            break
                        }
                        index++
                    }
                }
            }

            3 -> {
                val size = this.items.size
                for (index in 0 until size) {
                    PlacementArea.place(
                        scope, this.items[index] as PlaceableItem, 0, 0
                    )
                }
            }

            else -> {
                val size = this.items.size
                for (index in 0 until size) {
                    val item: MeasuredItem = this.items[index] as MeasuredItem
                    val placeables: List<*> = item.placeables
                    // Throws for any item whose positionState is still Int.MIN_VALUE; items
                    // earlier in the list have already been placed by then.
                    if (item.positionState == Int.MIN_VALUE) {
                        throw IllegalArgumentException("position() should be called first")
                    }
                    val count = placeables.size
                    for (placeableIndex in 0 until count) {
                        val placeable: PlaceableItem = placeables[placeableIndex] as PlaceableItem
                        val offset = item.baseOffset
                        // computeOffset runs for each placeable index before currentOffset is
                        // read, and baseOffset is read again for every placeable.
                        item.computeOffset(placeableIndex)
                        // Offsets are added per axis: base x=10, y=20 plus delta x=3, y=-5 gives
                        // 13 and 15, since masking the low half and converting back to Int keeps a
                        // negative y.
                        val delta = item.currentOffset
                        // x is packed in the high 32 bits, y in the low 32 bits
                        PlacementArea.placeAt(
                            scope,
                            placeable,
                            IntOffsets.pack(
                                (offset shr 32).toInt() + (delta shr 32).toInt(),
                                (4294967295L and offset).toInt() + (delta and 4294967295L).toInt()
                            )
                        )
                    }
                }
            }
        }
        return Unit
    }
}
