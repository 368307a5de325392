/*
 * Forwards Android drag events received by a view into a tree of DragAndDropNode objects rooted at
 * rootNode. On a drag start, a DragStartVisitor visits the root and, when told to continue, its
 * descendants, recording in a shared boolean whether any node accepted. Every node then in
 * dragTargets is notified. Drop, enter, location and exit go to the root's dispatch methods, and a
 * drag end runs a second visitor over the tree before clearing dragTargets.
 */
package dragdrop

import android.view.DragEvent
import android.view.View
import androidx.compose.ui.draganddrop.`AndroidDragAndDropManager$modifier$1`
import collection.SmallSet
import dragstart.DragStartVisitor
import kotlin.jvm.internal.Ref
import shared.TaggedValue
import uinode.NodeTraversal
import uinode.TraversalAction
import visitors.TaggedVisitor

/**
 * Android-specific implementation of [DragAndDropManager].
 */
class DragAndDropDispatcher : View.OnDragListener, DragAndDropManager {
    val rootNode =
        DragAndDropNode().also { it.sortOrder = 0L }

    /**
     * Targets interested in the current drag. Each is notified when the drag starts,
     * and the set is cleared when the drag ends.
     */
    val dragTargets = SmallSet<DragAndDropNode>(0)

    val modifier = `AndroidDragAndDropManager$modifier$1`(this)

    override fun onDrag(v: View, event: DragEvent): Boolean {
        // One wrapped value is built per event and shared by every visitor and node call below.
        val dragEvent = TaggedValue(14, event)

        if (event.action == DragEvent.ACTION_DRAG_STARTED) {
            val hasReceiver = run {
                // The visitor sets this flag when a node accepts, so the result outlives the
                // traversal.
                val hasReceiver = Ref.BooleanRef()
                val visitor = DragStartVisitor(dragEvent, rootNode, hasReceiver)
                // Visit the root first; descend only if it asks to continue.
                if (visitor.invoke(rootNode) == TraversalAction.ContinueTraversal) {
                    NodeTraversal.traverseDescendants(rootNode, visitor)
                }
                hasReceiver.element
            }
            dragTargets.forEach { node ->
                node.notifyDragStarted(dragEvent)
            }
            // Returning true here tells Android that this view wants the remaining events of the
            // drag.
            return hasReceiver
        }

        return when (event.action) {

            DragEvent.ACTION_DROP -> {
                // Only the drop returns a real result, taken from whichever node in the chain
                // handles it.
                rootNode.dispatchDrop(dragEvent)
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                rootNode.dispatchDragEntered(dragEvent)
                false
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                rootNode.dispatchDragLocation(dragEvent)
                false
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                rootNode.dispatchDragExited(dragEvent)
                false
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                val visitor = TaggedVisitor(27, dragEvent)
                if (visitor.invoke(rootNode) == TraversalAction.ContinueTraversal) {
                    NodeTraversal.traverseDescendants(rootNode, visitor)
                }
                // Clearing after the end visit leaves the set empty for the next drag start.
                dragTargets.clear()
                false
            }

            else -> {
                false
            }
        }
    }
}
