/*
 * Feeds this node's latest coordinates into the shared ProxyHolder and claims its alignmentAnchor
 * slot on s0 and v; when the holder's tertiary node has W set, it passes that node to u2.f_2.o.
 * stateHolder must be assigned before any hook runs.
 */
package ads.whale

class CoordinatesTrackerNode : v1.o_2(), u2.x_2 {

    var stateHolder: ProxyHolder? = null
    var coords: s2.z_2? = null

    override fun q(size: Long) = Unit

    override fun s0() {
        val holder = stateHolder!!
        holder.alignmentAnchor = this
        holder.onSelectionChanged(coords)
    }

    override fun u0() {
        coords = null
        val holder = stateHolder!!
        // Clears the anchor and the selection only if this node still owns the slot.
        if (holder.alignmentAnchor === this) {
            holder.alignmentAnchor = null
            holder.setSelectedNode(null)
        }
    }

    override fun v(coordinates: s2.z_2) {
        coords = coordinates
        val state = stateHolder!!
        if (state.alignmentAnchor !== this) {
            state.alignmentAnchor = this
        }
        state.onSelectionChanged(coordinates)
        val animationEngine = state.tertiary
        if (animationEngine != null && animationEngine.W) {
            u2.f_2.o(animationEngine)
        }
    }
}
