// Stand-in for androidx.compose.ui.node's modifier-node API: an element makes and updates its
// node; the node interfaces the files implement; the invalidate calls, which ask for a new layout
// pass and so have nothing to do here, since nothing is laid out.
package androidx.compose.ui.node

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates

interface DelegatableNode {
    val node: Modifier.Node
}

abstract class ModifierNodeElement<N : Modifier.Node> : androidx.compose.ui.ModifierElement("node"), Modifier.Element {
    abstract fun create(): N
    abstract fun update(node: N)
    abstract override fun equals(other: Any?): Boolean
    abstract override fun hashCode(): Int
}

interface LayoutAwareModifierNode : DelegatableNode {
    fun onPlaced(coordinates: LayoutCoordinates) {}
    fun onRemeasured(size: androidx.compose.ui.unit.IntSize) {}
}

interface GlobalPositionAwareModifierNode : DelegatableNode {
    fun onGloballyPositioned(coordinates: LayoutCoordinates)
}

interface LayoutModifierNode : DelegatableNode

fun LayoutModifierNode.invalidatePlacement() {}
fun LayoutModifierNode.invalidateMeasurement() {}
fun DelegatableNode.invalidatePlacement() {}
fun DelegatableNode.invalidateMeasurement() {}
