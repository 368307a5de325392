/*
 * Compose modifier element that makes an AlignmentOffsetNode the follower of a ProxyHolder. It
 * carries the alignment, the attached size, the detached padding, an attach callback and an offset
 * animation spec. update copies every value onto the node, then does the least work the change
 * needs. A new holder re-registers the node and reattaches it to an anchor if one exists. New
 * alignment, padding or spec only re-places it, and a new size re-measures it. The old holder must
 * be left before node.state is overwritten, because that cleanup reads node.state.
 */
package com.common.components.ads.whale

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateMeasurement
import androidx.compose.ui.node.invalidatePlacement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import ads.whale.AlignmentOffsetNode
import ads.whale.ProxyHolder

internal class MagnetFollowerElement(
    val state: ProxyHolder,
    val defaultAlignment: Alignment,
    val attachedSize: IntSize,
    val detachedPadding: PaddingValues,
    val onAttachedChanged: (Boolean) -> Unit,
    val attachDetachAnimationSpec: AnimationSpec<IntOffset>
) : ModifierNodeElement<AlignmentOffsetNode>() {
    override fun create() =
        AlignmentOffsetNode(
            state,
            defaultAlignment,
            attachedSize,
            detachedPadding,
            onAttachedChanged,
            attachDetachAnimationSpec
        )

    override fun update(node: AlignmentOffsetNode) {
        // This is an identity check, so an equal but distinct holder still counts as a change.
        val stateChanged = node.state !== state
        val sameAlignment = node.alignment == defaultAlignment
        val sameSize = node.attachedSize == attachedSize
        val samePadding = node.detachedPadding == detachedPadding
        val sameAnimationSpec = node.animationSpec == attachDetachAnimationSpec
        if (stateChanged && node.isAttached) {
            // Leave the previous state, reporting a detach first
            if (node.attached == true) {
                node.attached = false
                node.onAttachedChanged(false)
            }
            val previous = node.state
            // The follower is cleared only while the old holder still points at this node, so a
            // holder that has taken another follower keeps it.
            if (previous.follower === node) {
                previous.follower = null
            }
        }
        node.state = state
        node.alignment = defaultAlignment
        node.attachedSize = attachedSize
        node.detachedPadding = detachedPadding
        node.onAttachedChanged = onAttachedChanged
        node.animationSpec = attachDetachAnimationSpec
        if (stateChanged && node.isAttached) {
            // attached is reset before the new holder adopts the node, so attachToAnchor starts
            // from a detached state.
            node.attached = false
            state.follower = node
            if (node.isAttached) {
                node.invalidatePlacement()
            }
            // The node reattaches only when the new holder already has an anchor; otherwise it
            // stays detached.
            if (state.anchor != null) {
                node.attachToAnchor()
            }
        } else if ((!sameAlignment || !sameAnimationSpec || !samePadding) && node.isAttached) {
            node.invalidatePlacement()
        }
        // The size is checked on its own, so a new holder together with a new size both re-places
        // and re-measures the node.
        if (!sameSize && node.isAttached) {
            node.invalidateMeasurement()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MagnetFollowerElement) return false

        if (state != other.state) return false
        if (defaultAlignment != other.defaultAlignment) return false
        if (attachedSize != other.attachedSize) return false
        if (detachedPadding != other.detachedPadding) return false
        // The callback is compared with equals, so a lambda that is rebuilt on each recomposition
        // makes the elements unequal and runs update every time.
        if (onAttachedChanged != other.onAttachedChanged) return false
        if (attachDetachAnimationSpec != other.attachDetachAnimationSpec) return false

        return true
    }

    override fun hashCode(): Int {
        var result = state.hashCode()
        result = 31 * result + defaultAlignment.hashCode()
        result = 31 * result + attachedSize.hashCode()
        result = 31 * result // detachedSize is always null
        result = 31 * result + detachedPadding.hashCode()
        result = 31 * result + onAttachedChanged.hashCode()
        result = 31 * result + attachDetachAnimationSpec.hashCode()
        return result
    }

    override fun toString(): String {
        return "MagnetFollowerElement(" +
                "state=$state, " +
                "defaultAlignment=$defaultAlignment, " +
                "attachedSize=$attachedSize, " +
                "detachedSize=${null}, " +
                "detachedPadding=$detachedPadding, " +
                "onAttachedChanged=$onAttachedChanged, " +
                "attachDetachAnimationSpec=$attachDetachAnimationSpec" +
                ")"
    }
}
