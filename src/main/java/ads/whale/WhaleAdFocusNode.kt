/*
 * Modifier node that reports its layout to a ProxyHolder. On placement it stores its coordinates
 * and notifies the owner. On detach it clears them, leaves the owner's node list and runs
 * selection again.
 */
package ads.whale

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.unit.IntSize

class WhaleAdFocusNode : Modifier.Node(), LayoutAwareModifierNode {
    /**
     * This must be assigned before the node is placed or detached, because both callbacks read it.
     */
    lateinit var owner: ProxyHolder
    var label: String? = null
    var coordinates: LayoutCoordinates? = null

    override fun onRemeasured(size: IntSize) {}

    override fun onDetach() {
        coordinates = null
        val owner = owner
        owner.nodes.remove(this)
        // Re-select whatever node is currently marked as selected
        val selected = owner.selected
        owner.select(selected?.label)
    }

    override fun onPlaced(coordinates: LayoutCoordinates) {
        this.coordinates = coordinates
        owner.onNodePlaced(this)
    }
}
