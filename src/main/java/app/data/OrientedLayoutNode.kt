/*
 * Chooses an overscroll owner node, attaches that owner's node as a delegate, and keeps a
 * DelegateState delegate in step with the layout settings. configure takes new arguments.
 * onMeasureChanged re-runs configure when the effective direction flips. onLocalValueChanged
 * reacts when the value found under LocalKeys.Key changes. The owner in use is fallbackOwner when
 * the attached flag is true, and rootOwner otherwise. updateDelegate attaches that owner's node
 * and remembers it in cachedNode, and every path that switches owner detaches the old cached node
 * first.
 */
package app.data

import app.gestures.DelegateState
import app.ui5.LayoutState
import app.gestures.Params
import app.gestures.ScrollAxis
import app.interaction.InteractionTracker
import app.modifier.ModifierNode
import app.node.DelegateNode
import app.node.DelegatingChainNode
import app.node.NodeChainUtils
import app.node.NodeLayoutTrait
import app.node.NodeObserverTrait
import app.unit.Direction

class OrientedLayoutNode : DelegatingChainNode(),
    NodeLayoutTrait, NodeObserverTrait {
    var style: LayoutState? = null
    var orientation: ScrollAxis? = null
    var reversed = false
    var params: Params? = null
    var interaction: InteractionTracker? = null
    /**
     * Chooses the owner source: true means fallbackOwner is used and false means rootOwner; this
     * is separate from the node's own isAttached.
     */
    var attached = false
    var rootOwner: OverscrollState? = null
    var delegate: DelegateState? = null
    /**
     * Owner node this class attached as a delegate. It is detached and cleared whenever the owner
     * source changes.
     */
    var cachedNode: DelegateNode? = null
    var localValue: OverscrollSource? = null
    var fallbackOwner: OverscrollState? = null
    /**
     * Last result of isNormalDirection; onMeasureChanged compares against it so configure re-runs
     * only when the direction actually flips.
     */
    var normalDirection = false

    /**
     * Reacts only to a direction flip, for example a switch from LTR to RTL with a horizontal
     * orientation, by replaying the stored settings through configure.
     */
    override fun onMeasureChanged() {
        val isNormalDir = isNormalDirection()
        if (normalDirection != isNormalDir) {
            normalDirection = isNormalDir
            val currentStyle = style

            val currentOrientation = orientation
            val currentNodeScope = if (attached) fallbackOwner else rootOwner
            val currentParent = params

            configure(
                currentNodeScope,
                currentParent,
                currentOrientation,
                currentStyle,
                interaction,
                attached,
                reversed
            )
        }
    }

    /**
     * When the looked-up value changes, the fallback owner and cached node are dropped, so
     * updateDelegate resolves the owner again before the delegate gets the refreshed owner.
     */
    override fun onLocalValueChanged() {
        val currentValue = NodeChainUtils.lookup(this, LocalKeys.Key) as OverscrollSource?
        if (currentValue != localValue) {
            localValue = currentValue
            fallbackOwner = null

            cachedNode?.let { detach(it) }
            cachedNode = null

            updateDelegate()
            delegate?.update(
                if (attached) fallbackOwner else rootOwner,
                null,
                params,
                orientation,
                style,
                interaction,
                reversed,
                normalDirection
            )
        }
    }

    /**
     * Opting out of automatic invalidation means changes reach the delegate only through configure
     * and the change callbacks.
     */
    override fun shouldAutoInvalidate(): Boolean = false

    /**
     * Stores the new settings and pushes all of them to the delegate. The cached node is swapped
     * only when the attached flag flips, or when rootOwner changes while it is the owner in use.
     */
    fun configure(
        owner: OverscrollState?,
        params: Params?,
        orientation: ScrollAxis?,
        style: LayoutState?,
        interaction: InteractionTracker?,
        attached: Boolean,
        reversed: Boolean
    ) {
        this.style = style
        this.orientation = orientation

        var attachedChanged = false
        if (this.attached != attached) {
            this.attached = attached
            attachedChanged = true
        }
        var ownerChanged = false
        if (rootOwner != owner) {
            this.rootOwner = owner
            ownerChanged = true
        }

        // Example: attached stays false and the owner goes from A to B, so A's node is detached
        // and B's node is attached. With attached true, a rootOwner change leaves the cached node
        // alone.
        if (attachedChanged || (ownerChanged && !attached)) {
            cachedNode?.let { detach(it) }
            cachedNode = null
            updateDelegate()
        }

        this.reversed = reversed
        this.params = params
        this.interaction = interaction
        // Recomputed here because orientation may have just changed, and a vertical axis always
        // counts as normal.
        normalDirection = isNormalDirection()
        delegate?.update(
            if (attached) fallbackOwner else rootOwner,
            null,
            params,
            orientation,
            style,
            interaction,
            reversed,
            normalDirection
        )
    }

    /**
     * The DelegateState is built only on the first attach. Later attaches reuse it and only
     * re-attach the cached owner node.
     */
    override fun onAttach() {
        normalDirection = isNormalDirection()
        updateDelegate()
        if (delegate == null) {
            val delegateState = DelegateState(
                if (attached) fallbackOwner else rootOwner,
                null,
                params,
                orientation,
                style,
                interaction,
                reversed,
                normalDirection
            )
            configureNode(delegateState)
            delegate = delegateState
        }
    }

    /**
     * cachedNode is kept, so the next updateDelegate re-attaches the same node instead of
     * resolving the owner again.
     */
    override fun onDetach() {
        cachedNode?.let { detach(it) }
    }

    /**
     * With no cached node, this registers a read observation when the attached flag is set, then
     * attaches the current owner's node. With a cached node, it only re-attaches the node if it
     * was detached.
     */
    fun updateDelegate() {
        val currentCached = cachedNode
        if (currentCached == null) {
            if (attached) {
                NodeChainUtils.observeReads(this, NodeCallback(1, this))
            }

            val owner = if (attached) fallbackOwner else rootOwner
            if (owner != null) {
                val newNode = owner.node
                // A node already attached elsewhere is neither attached again nor cached, so this
                // class will never detach it.
                if (!newNode.node.isAttached) {
                    configureNode(newNode)
                    cachedNode = newNode
                }
            }
        } else if (!(currentCached as ModifierNode).node.isAttached) {
            configureNode(currentCached)
        }
    }

    /**
     * Returns false only for an RTL layout on a non-vertical axis. An unattached node is treated
     * as LTR. Examples: RTL with Horizontal gives false, RTL with Vertical gives true, and RTL
     * with a null orientation gives false.
     */
    fun isNormalDirection(): Boolean {
        val direction = if (isAttached) {
            NodeChainUtils.requireLayout(this).layoutDirection
        } else {
            Direction.Ltr
        }
        return direction != Direction.Rtl || orientation == ScrollAxis.Vertical
    }
}
