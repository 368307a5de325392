/*
 * Compose modifier element that registers its WhaleAdFocusNode with a ProxyHolder under a string
 * label. create sets the owner and the label. update moves an attached node from the old holder to
 * the new one when either value changes. Compose calls update only when the new element is not
 * equal to the old one, and equality here rests on both holder and label.
 */
package com.common.components.ads.whale

import androidx.compose.ui.node.ModifierNodeElement
import ads.whale.ProxyHolder
import ads.whale.WhaleAdFocusNode

internal class MagnetAnchorElement(
    val state: ProxyHolder,
    val anchorId: String
) : ModifierNodeElement<WhaleAdFocusNode>() {
    override fun create() = WhaleAdFocusNode().apply {
        owner = state
        label = anchorId
    }

    override fun update(node: WhaleAdFocusNode) {
        // The holder is compared by identity here, so a distinct holder that is equal to the old
        // one still moves the node.
        if (node.owner !== state || node.label != anchorId) {
            // Remove the node from the previous owner
            if (node.isAttached) {
                val previous = node.owner
                previous.anchors.remove(node)
                // After the node leaves anchors, the old holder recomputes its selection from its
                // host's coordinates, or from null when it has no host.
                previous.onSelectionChanged(previous.host?.coordinates)
            }
            // Move the node to the new state
            node.owner = state
            node.label = anchorId
            // A detached node only takes the new owner and label and is not registered yet.
            if (node.isAttached) {
                state.onNodeSelected(node)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MagnetAnchorElement) return false
        if (state != other.state) return false
        if (anchorId != other.anchorId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + anchorId.hashCode()
        return result
    }

    override fun toString(): String {
        return "MagnetAnchorElement(state=$state, anchorId=$anchorId)"
    }
}
