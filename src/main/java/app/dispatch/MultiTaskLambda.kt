/*
 * Packs sixteen numbered actions and a fallback behind one zero-argument function object. The
 * constructor stores a case number and two captured values, and invoke casts the captures to the
 * types that case expects and then runs it. The cases cover HTTP/2 settings handling, observer
 * removal, work scheduling, placement bookkeeping, focus properties gathered over a modifier node
 * chain, accessibility scroll updates, input event forwarding and a few computed values. Case 6
 * builds a case 4 instance through the secondary constructor and queues it, so the settings are
 * applied under locks while the listener callback runs later on the connection's task queue. A
 * capture of the wrong type for its case fails with a ClassCastException at the cast.
 */
package app.dispatch

import android.graphics.Rect
import android.view.KeyEvent
import android.view.MotionEvent
import app.animation.AnimationValue
import app.collection.NodeListView
import app.collection.NodeVector
import app.compose3.LazyListItemProvider
import app.compose3.ValueHolder
import app.compose3.ValueProvider
import app.compose3.ValueSource
import app.task.ConnectionListener
import app.ui.search.ConnectionOwner
import app.data.LambdaDispatcher
import app.flow.ProductFlow
import app.http2.ErrorCode
import app.http2.Http2Connection
import app.http2.Http2Settings
import app.http2.Http2Stream
import app.layout.DelegatingNode
import app.layout.LayoutNode
import app.layout.MeasurePassDelegate
import app.layout.ModifierNodeTarget
import app.layout.NodeChainUtils
import app.layout.NodeCoordinator
import app.layout.NodeLayoutChild
import app.layout.RootOwner
import app.layout.UsageState
import app.modifier.ModifierNodeBase
import app.navigation.ContentEvent
import app.navigation.ContentHost
import app.observe.Observer
import app.observe.ObserverHolder
import app.owner.ModifierRegistry
import paging.PageLoader
import app.parsing.DigitParser
import app.coroutines2.GestureTargetView
import app.coroutines2.RangeSliderState
import app.coroutines2.ScrollableState
import app.result.ComposeResult
import sorting.BoundsInfo
import sorting.FocusProperties
import app.state.FloatState
import app.state.FloatValueState
import app.support.Platform
import app.tasks2.TaskRunnable
import app.typeface.TypefaceCompatBase
import app.ui.search.ElementSpec
import app.work.Schedulers
import app.work.WorkManagerImpl
import java.io.IOException
import java.util.UUID
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Zero-argument lambda that runs one of several actions, chosen by [caseIndex],
 * on the two captured values.
 */
class MultiTaskLambda(
    val caseIndex: Int,
    val firstCapture: Any?,
    val secondCapture: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Takes the captures in reverse order, with the case number last. Case 6 builds its case 4
     * callback this way, so the Ref holding the merged settings becomes firstCapture and the
     * connection becomes secondCapture.
     */
    constructor(secondCapture: Any?, firstCapture: Ref.ObjectRef<*>, caseIndex: Int) :
        this(caseIndex, firstCapture, secondCapture)

    /**
     * Merges the received settings into the connection's peer settings and adds the
     * resulting change to every open stream.
     */
    private fun applySettings(): Any {
        val connectionOwner = firstCapture as ConnectionOwner
        val settings = secondCapture as Http2Settings
        // The merged settings go into a Ref so that the queued case 4 callback, created inside the
        // lock, reads the same object that is stored as peer settings and written out.
        val holder = Ref.ObjectRef<Http2Settings>()
        val conn = connectionOwner.connection as Http2Connection
        val delta: Long
        val streamsToAdjust: Array<Http2Stream>?
        var count: Int
        // Locks are taken writer first, then the connection. The settings are written after the
        // connection lock is released but while the writer lock is still held, so the write stays
        // ordered with the state change for any other code that locks the writer.
        synchronized(conn.writer) {
            synchronized(conn) {
                val previous = conn.peerSettings
                // The previous settings are merged first and the received ones second, so the
                // received values are applied last.
                val merged = Http2Settings()
                merged.merge(previous)
                merged.merge(settings)
                holder.element = merged
                // Only a change in initial window size affects the streams. For example, going
                // from 65535 to 131070 gives a delta of 65535, and shrinking the window gives a
                // negative delta.
                delta = merged.initialWindowSize().toLong() - previous.initialWindowSize()
                // The snapshot of open streams is taken under the connection lock. With no change
                // or no streams, there is nothing to adjust afterwards.
                if (delta != 0L && !conn.streams.isEmpty()) {
                    streamsToAdjust = conn.streams.values.toTypedArray()
                } else {
                    streamsToAdjust = null
                }
                val newSettings = holder.element
                conn.peerSettings = newSettings
                // Queues the listener notification as a case 4 task instead of calling it here, so
                // the listener is not called while both locks are held.
                ConnectionListener.execute(conn.taskQueue, conn.connectionName + " onSettings", 0L, MultiTaskLambda(conn, holder, 4), 6)
            }
            try {
                conn.writer.writeSettings(holder.element)
            } catch (e: IOException) {
                // A failed write fails the connection instead of propagating the exception; the
                // stream adjustment below still runs.
                conn.failConnection(e)
            }
        }
        // Streams are adjusted after both connection-level locks are released, each one under its
        // own monitor only.
        if (streamsToAdjust != null) {
            var index = 0
            count = streamsToAdjust.size
            while (index < count) {
                val stream = streamsToAdjust[index]
                index++
                synchronized(stream) {
                    stream.writeBytesMaximum += delta
                    // Only growth wakes threads waiting on the stream, because a smaller window
                    // cannot unblock a writer.
                    if (delta > 0L) {
                        stream.notifyAll()
                    }
                }
            }
        }
        return Unit
    }

    override fun invoke(): Any? {
        // Each case casts the captures to its own types, and these casts are the only check that
        // an instance was built with the right pair.
        when (caseIndex) {
            // Copies the holder's current value into the shared Ref so the caller can read it
            // after the lambda has run.
            0 -> {
                (firstCapture as Ref.ObjectRef<Any?>).element = (secondCapture as BoundsHolder).currentValue()
                return Unit
            }
            1 -> {
                (firstCapture as ModifierRegistry).register(secondCapture as ModifierNodeBase)
                return Unit
            }
            2 -> {
                // The removal and the emptiness check both happen under the registry lock, so they
                // see the same set.
                val registry = (firstCapture as ObserverHolder).registry
                val observer = secondCapture as Observer
                synchronized(registry.lock) {
                    // onInactive runs only when this call actually removed the observer and that
                    // removal left the set empty. Removing an absent observer, or leaving others
                    // registered, triggers nothing more.
                    if (registry.observers.remove(observer) && registry.observers.isEmpty()) {
                        registry.onInactive()
                    }
                }
                return Unit
            }
            3 -> {
                val workManager = firstCapture as WorkManagerImpl
                val workDatabase = workManager.workDatabase
                val id = secondCapture as UUID
                // The database work runs inside runInTransaction, and scheduling happens only
                // after that call returns.
                val task = TaskRunnable(18, workManager, id)
                workDatabase.runInTransaction(LambdaDispatcher(22, task))
                Schedulers.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers)
                return Unit
            }
            4 -> {
                // Built by applySettings: the Ref holds the merged settings that were stored as
                // peer settings before this task was queued.
                val conn = secondCapture as Http2Connection
                conn.listener.onSettings(conn, (firstCapture as Ref.ObjectRef<Http2Settings>).element)
                return Unit
            }
            5 -> {
                // An IOException from the listener is logged at level 4, and the stream is then
                // closed with PROTOCOL_ERROR. A failure while closing is dropped, so this task
                // never throws an IOException.
                try {
                    (firstCapture as Http2Connection).listener.onStream(secondCapture as Http2Stream)
                } catch (e: IOException) {
                    Platform.log(4, "Http2Connection.Listener failure for " + (firstCapture as Http2Connection).connectionName, e)
                    try {
                        val stream = secondCapture as Http2Stream
                        stream.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                return Unit
            }
            6 -> return applySettings()
            7 -> {
                val nodes = (secondCapture as LayoutNode).nodes
                val configRef = firstCapture as Ref.ObjectRef<Any?>
                // Bit 8 of a kind set marks the nodes this pass handles. The head's aggregate
                // tells whether any node in the chain has that bit, so the whole walk is skipped
                // when none does.
                if (((nodes.head as ModifierNodeBase).aggregateChildKindSet and 8) != 0) {
                    // Walks from the tail toward the head through parent links, handling only
                    // nodes whose own kind set has bit 8.
                    var node: ModifierNodeBase? = nodes.tail as ModifierNodeTarget
                    while (node != null) {
                        if ((node.kindSet and 8) != 0) {
                            var current: ModifierNodeBase? = node
                            var stack: NodeVector? = null
                            // Visits the node and its matching delegates. A stack of capacity 16
                            // is created lazily, only when a node has more than one matching
                            // delegate.
                            while (current != null) {
                                if (current is NodeLayoutChild) {
                                    val child = current
                                    // Clearing replaces the shared properties with a fresh object
                                    // before the merge flag and applySemantics are applied, so
                                    // nodes handled after this one write into the new object.
                                    if (child.shouldClearDescendants()) {
                                        val config = FocusProperties()
                                        configRef.element = config
                                        config.clearsChildren = true
                                    }
                                    // When no clear has happened, configRef must already hold a
                                    // FocusProperties; otherwise the cast here and the one in
                                    // applySemantics fail.
                                    if (child.shouldMergeDescendants()) {
                                        (configRef.element as FocusProperties).mergesDescendants = true
                                    }
                                    child.applySemantics(configRef.element as FocusProperties)
                                } else if ((current.kindSet and 8) != 0 && current is DelegatingNode) {
                                    // Counts matching delegates. The first match becomes current,
                                    // and on a second match the pending first match and every
                                    // later match are pushed on the stack. For example, matches A,
                                    // B and C leave current null and the stack holding A, B and C.
                                    var delegate = current.delegate
                                    var matchCount = 0
                                    while (delegate != null) {
                                        if ((delegate.kindSet and 8) != 0) {
                                            matchCount++
                                            if (matchCount == 1) {
                                                current = delegate
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeVector(arrayOfNulls<ModifierNodeBase>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(delegate)
                                            }
                                        }
                                        delegate = delegate.child
                                    }
                                    // A single matching delegate is visited directly without using the stack
                                    if (matchCount == 1) {
                                        continue
                                    }
                                }
                                // When there is no single match to descend into, the next node is
                                // taken from the stack through NodeChainUtils.pop.
                                current = NodeChainUtils.pop(stack)
                            }
                        }
                        node = node.parent
                    }
                }
                return Unit
            }
            8 -> {
                val measureDelegate = firstCapture as MeasurePassDelegate
                val layoutState = measureDelegate.layoutState
                // Place order numbering restarts at 0 for this placement pass.
                layoutState.nextPlaceOrder = 0
                val children = layoutState.layoutNode.children()
                val childContent = children.content
                val childCount = children.size
                // Each child's last order is saved, and its current order is set to Int.MAX_VALUE,
                // which marks it as not yet placed in this pass.
                for (index in 0 until childCount) {
                    val child = (childContent[index] as LayoutNode).layoutDelegate.measurePassDelegate!!
                    child.previousPlaceOrder = child.placeOrder
                    child.placeOrder = Int.MAX_VALUE
                    if (child.usage == UsageState.InLayoutBlock) {
                        child.usage = UsageState.NotUsed
                    }
                }
                val layoutNode = layoutState.layoutNode
                val secondChildren = layoutNode.children()
                val secondContent = secondChildren.content
                val secondCount = secondChildren.size
                // The flag is cleared before placement and copied to previousUsedDuringPlacement
                // at the end, so the pair of flags compares this pass with the one before.
                for (index in 0 until secondCount) {
                    val child = (secondContent[index] as LayoutNode).layoutDelegate.measurePassDelegate!!
                    child.alignmentState.usedDuringPlacement = false
                }
                val lookahead = measureDelegate.innerCoordinator().lookaheadDelegate
                // When this node has a lookahead delegate, its placingForAlignment flag is copied
                // to each child's lookahead delegate before placing, and reset to false
                // afterwards.
                if (lookahead != null) {
                    val placingForAlignment = lookahead.placingForAlignment
                    val childList = layoutNode.childrenList() as NodeListView
                    val listSize = (childList.vector as NodeVector).size
                    for (index in 0 until listSize) {
                        val childLookahead = ((childList.get(index) as LayoutNode).nodes.innerCoordinator as NodeCoordinator).findLookaheadDelegate()
                        if (childLookahead != null) {
                            childLookahead.placingForAlignment = placingForAlignment
                        }
                    }
                }
                (secondCapture as RootOwner).measureResult().placeChildren()
                if (measureDelegate.innerCoordinator().lookaheadDelegate != null) {
                    val childList = layoutNode.childrenList() as NodeListView
                    val listSize = (childList.vector as NodeVector).size
                    for (index in 0 until listSize) {
                        val childLookahead = ((childList.get(index) as LayoutNode).nodes.innerCoordinator as NodeCoordinator).findLookaheadDelegate()
                        if (childLookahead != null) {
                            childLookahead.placingForAlignment = false
                        }
                    }
                }
                val thirdChildren = layoutNode.children()
                val thirdContent = thirdChildren.content
                val thirdCount = thirdChildren.size
                for (index in 0 until thirdCount) {
                    val child = (thirdContent[index] as LayoutNode).layoutDelegate.measurePassDelegate!!
                    val previousOrder = child.previousPlaceOrder
                    val order = child.placeOrder
                    // A child that had an order last pass but still holds Int.MAX_VALUE was not
                    // placed this time, so its placement is invalidated. For example, previous 2
                    // and current MAX triggers this, while MAX in both passes does not.
                    if (previousOrder != order && order == Int.MAX_VALUE) {
                        child.invalidatePlacement(true)
                    }
                }
                val lastChildren = layoutNode.children()
                val lastContent = lastChildren.content
                val lastCount = lastChildren.size
                for (index in 0 until lastCount) {
                    val child = (lastContent[index] as LayoutNode).layoutDelegate.measurePassDelegate!!
                    val alignment = child.alignmentState
                    alignment.previousUsedDuringPlacement = alignment.usedDuringPlacement
                }
                return Unit
            }
            9 -> return GestureTargetView.handleKeyEvent(firstCapture as GestureTargetView, secondCapture as KeyEvent)
            10 -> {
                val view = firstCapture as GestureTargetView
                // Works like case 9, but passes the event first and the view second.
                return GestureTargetView.handleMotionEvent(secondCapture as MotionEvent, view)
            }
            11 -> {
                val accessibility = secondCapture as ScrollableState
                val scrollState = firstCapture as RangeSliderState
                val horizontal = scrollState.horizontalScroll
                val vertical = scrollState.verticalScroll
                val oldHorizontal = scrollState.oldHorizontalValue
                val oldVertical = scrollState.oldVerticalValue
                // An axis counts only when both its value provider and the last recorded value
                // exist. For example, a current value of 120 against 100 gives a delta of 20,
                // while a missing old value gives 0.
                val horizontalDelta = if (horizontal != null && oldHorizontal != null) {
                    (horizontal.value.invoke() as Number).toFloat() - oldHorizontal
                } else {
                    0.0f
                }
                val verticalDelta = if (vertical != null && oldVertical != null) {
                    (vertical.value.invoke() as Number).toFloat() - oldVertical
                } else {
                    0.0f
                }
                // Bounds and caches are refreshed only when some axis moved. The old values are
                // updated below either way, so the first call only records a baseline.
                if (horizontalDelta != 0.0f || verticalDelta != 0.0f) {
                    val viewId = accessibility.virtualViewId(scrollState.nodeId)
                    val first = accessibility.currentNodes().get(accessibility.firstTrackedId) as BoundsInfo?
                    if (first != null) {
                        // An IllegalStateException while computing or setting bounds is dropped,
                        // so one tracked node cannot stop the other from updating.
                        try {
                            val wrapper = accessibility.firstTrackedInfo
                            if (wrapper != null) {
                                val rect: Rect = accessibility.boundsInScreen(first)
                                wrapper.info.setBoundsInScreen(rect)
                            }
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    val second = accessibility.currentNodes().get(accessibility.secondTrackedId) as BoundsInfo?
                    if (second != null) {
                        try {
                            val wrapper = accessibility.secondTrackedInfo
                            if (wrapper != null) {
                                val rect: Rect = accessibility.boundsInScreen(second)
                                wrapper.info.setBoundsInScreen(rect)
                            }
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                    accessibility.view.invalidate()
                    val scrolled = accessibility.currentNodes().get(viewId) as BoundsInfo?
                    if (scrolled != null) {
                        val info = scrolled.info
                        if (info != null) {
                            val layoutNode = info.layoutNode
                            if (layoutNode != null) {
                                // The scroll caches are keyed by this node's virtual view id and
                                // are written only when the node has a layout node.
                                if (horizontal != null) {
                                    accessibility.horizontalScrollCache.set(viewId, horizontal)
                                }
                                if (vertical != null) {
                                    accessibility.verticalScrollCache.set(viewId, vertical)
                                }
                                accessibility.onLayoutChange(layoutNode)
                            }
                        }
                    }
                }
                // Stores the values read now as the baseline for the deltas of the next call.
                if (horizontal != null) {
                    scrollState.oldHorizontalValue = horizontal.value.invoke() as Float?
                }
                if (vertical != null) {
                    scrollState.oldVerticalValue = vertical.value.invoke() as Float?
                }
                return Unit
            }
            // Builds the error text from the digit count and the required count. For example, 3
            // and 4 give "Only found 3 digits in a row, but need to parse 4".
            12 -> return "Only found " + (firstCapture as Ref.IntRef).element + " digits in a row, but need to parse " + (secondCapture as DigitParser).requiredDigits()
            13 -> {
                val value = (firstCapture as FloatState).value as ValueHolder
                val source = secondCapture as ValueSource
                // Combines the loader's ProductFlow with the held value through t_2, and passes
                // the result to the provider together with the source and the holder.
                val billingValue = com.google.android.gms.internal.play_billing.t_2((source.state.loader as PageLoader).value as ProductFlow, value)
                return LazyListItemProvider(source, value, billingValue)
            }
            14 -> {
                val animationValue = (firstCapture as () -> Any?).invoke() as AnimationValue
                val provider = secondCapture as ValueProvider
                val base: Float
                val scaled: Float
                // When the source is active, the result is the animation fraction plus 1, so 0.25
                // gives 1.25. Otherwise it is the base value plus the scaled value divided by
                // 100000, so a base of 1 and a scaled value of 50000 give 1.5.
                if (provider.source.isActive()) {
                    scaled = animationValue.fraction()
                    base = 1.0f
                } else {
                    val source = provider.source
                    base = (source.state.baseValue as FloatValueState).floatValue()
                    scaled = (source.state.scaledValue as FloatValueState).floatValue() / 100000.0f
                }
                return scaled + base
            }
            15 -> {
                (firstCapture as ContentHost).onEvent.invoke(secondCapture as ContentEvent)
                return Unit
            }
            else -> {
                // Any case number outside 0 to 15 lands here. A non-null result from the optional
                // fallback function is returned first.
                val fallback = firstCapture as (() -> Any?)?
                if (fallback != null) {
                    val result = fallback.invoke() as ComposeResult?
                    if (result != null) {
                        return result
                    }
                }
                // Otherwise the result is bounds at offset 0 with the coordinator's measured size,
                // or null when the coordinator's tail node is not attached.
                var coordinator: NodeCoordinator? = secondCapture as NodeCoordinator
                if (!coordinator.tailNode().isAttached) {
                    coordinator = null
                }
                var bounds: ComposeResult? = null
                if (coordinator != null) {
                    bounds = TypefaceCompatBase.fromOffsetAndSize(0L, ElementSpec.toSize(coordinator.measuredSize))
                }
                return bounds
            }
        }
    }
}
