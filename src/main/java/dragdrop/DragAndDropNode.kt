/*
 * Routes drag callbacks down a chain of DragAndDropNode objects linked through sibling and child.
 * dispatchDragLocation hit-tests the event position. It keeps the current child while the position
 * stays inside it and otherwise searches the descendants. It then sends entered, location and
 * exited calls that match the move and stores the new child for the next event. Exit clears the
 * child, and drop and start notifications go to one link only, chosen by which of sibling and
 * child is set.
 */
package dragdrop

import dragposition.DragEventPosition
import dragposition.DragHitTest
import kotlin.jvm.internal.Ref
import search.TaggedSearchVisitor
import shared.TaggedValue
import uilayout.NodeCoordinates
import uimodifier.ModifierNode
import uinode.LayoutAwareNode
import uinode.NodeTraversal
import uinode.TraversableNode

class DragAndDropNode : ModifierNode(), TraversableNode, LayoutAwareNode {
    /**
     * Set from each remeasure value; the dispatcher's root starts at 0.
     */
    var sortOrder = 0L
    var sibling: DragAndDropNode? = null
    var child: DragAndDropNode? = null

    override fun onDetach() {
        sibling = null
        child = null
    }

    override fun traverseKey(): Any = DragAndDropTraverseKey

    override fun onRemeasured(value: Long) {
        sortOrder = value
    }


    /**
     * Sibling takes priority: when one exists the child is skipped, and when neither exists
     * nothing happens.
     */
    fun dispatchDragEntered(event: TaggedValue) {
        if (sibling == null) {
            child?.dispatchDragEntered(event)
        } else {
            sibling!!.dispatchDragEntered(event)
        }
    }

    fun dispatchDragLocation(event: TaggedValue) {
        val firstChild = child
        // Keeping a child that still contains the position avoids a descendant search on every
        // move.
        val child = if (firstChild != null && DragHitTest.contains(firstChild, DragEventPosition.positionOf(event))) {
            firstChild
        } else {
            run {
                // A detached node yields no match, which is then handled below like leaving a
                // child.
                if (!node.isAttached) return@run null
                val ref = Ref.ObjectRef<Any?>().also { ref ->
                    NodeTraversal.traverseDescendants(
                        this,
                        TaggedSearchVisitor(ref, this, event, 6)
                    )
                }
                ref.element as TraversableNode?
            } as DragAndDropNode?
        }
        if (child != null) {
            if (firstChild == null) {
                // if we moved from `null` into this child node, start drag entered
                child.dispatchDragEntered(event)
                // and start drag location
                child.dispatchDragLocation(event)
                // also, exit this current node
                sibling?.dispatchDragExited(event)
            } else if (child != firstChild) {
                // if we were on the old child and then move to the new child...
                // start entered and location on the new child
                child.dispatchDragEntered(event)
                child.dispatchDragLocation(event)
                // exit on the old child
                firstChild.dispatchDragExited(event)
            } else {
                child.dispatchDragLocation(event)
            }
        } else {
            // if we have now moved out of a child node
            if (firstChild != null) {
                sibling?.run {
                    dispatchDragEntered(event)
                    dispatchDragLocation(event)
                }
                firstChild.dispatchDragExited(event)
            } else {
                sibling?.dispatchDragLocation(event)
            }
        }
        // Example: moving from child A into child B gives B an entered call, then a location call,
        // and A an exited call, and B is stored here.
        this.child = child
    }

    /**
     * Clearing child makes the next location event take the entered path again.
     */
    fun dispatchDragExited(event: TaggedValue) {
        sibling?.dispatchDragExited(event)
        child?.dispatchDragExited(event)
        child = null
    }

    fun dispatchDrop(event: TaggedValue): Boolean {
        return if (this.child == null) {
            // With no tracked child the drop goes to the sibling, and with neither it reports
            // false.
            sibling?.dispatchDrop(event) ?: false
        } else {
            child!!.dispatchDrop(event)
        }
    }

    fun notifyDragStarted(event: TaggedValue) {
        if (sibling == null) {
            this.child?.notifyDragStarted(event)
        } else {
            sibling!!.notifyDragStarted(event)
        }
    }

    override fun onPlaced(coordinates: NodeCoordinates) { }
}
