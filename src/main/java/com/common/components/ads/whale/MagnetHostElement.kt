/*
 * Compose modifier element that makes a CoordinatesTrackerNode the host of a ProxyHolder; the
 * holder reads its selection from the host's coordinates. When the holder changes, an attached
 * node first releases the old holder, and only if that holder still points at it. It then becomes
 * the new holder's host, pushes its coordinates and asks an attached follower to re-place itself.
 * Equality rests on the holder alone.
 */
package com.common.components.ads.whale

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidatePlacement
import ads.whale.CoordinatesTrackerNode
import ads.whale.ProxyHolder

internal class MagnetHostElement(val state: ProxyHolder) :
    ModifierNodeElement<CoordinatesTrackerNode>() {
    override fun create() = CoordinatesTrackerNode().apply {
        this.parent = state
    }

    override fun update(node: CoordinatesTrackerNode) {
        val previous = node.parent
        if (previous !== state) {
            // Release the previous state if it still points at this node
            if (node.isAttached) {
                // The old holder is cleared only if this node is still its host, so a host that
                // took over later is left alone.
                if (previous.host === node) {
                    previous.host = null
                    previous.updateHostBounds(null)
                }
            }
            node.parent = state
            if (node.isAttached) {
                state.host = node
                // This is reported even when the coordinates are still null.
                state.onSelectionChanged(node.coordinates)
                val coordinates = node.coordinates
                // The follower is re-placed only once real coordinates are known.
                if (coordinates != null) {
                    if (state.host !== node) {
                        state.host = node
                    }
                    state.onSelectionChanged(coordinates)
                    val follower = state.follower
                    if (follower != null && follower.isAttached) {
                        follower.invalidatePlacement()
                    }
                }
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MagnetHostElement) return false

        if (state != other.state) return false

        return true
    }

    override fun hashCode(): Int {
        return state.hashCode()
    }

    override fun toString(): String {
        return "MagnetHostElement(state=$state)"
    }
}
