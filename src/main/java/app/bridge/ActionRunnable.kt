/*
 * Bundles many unrelated deferred actions into one Runnable type, picked by an integer kind and
 * applied to a single target object. run() casts target to the type that kind expects, so each
 * kind must be paired with a matching target or a ClassCastException is thrown. Several branches
 * wrap their work in android.os.Trace sections closed in finally blocks, so an exception still
 * ends the section. Kinds 0 to 18 are matched explicitly; every other value, negative ones
 * included, falls through to the pinch-zoom scroll branch.
 */
package app.bridge

import android.content.Context
import android.os.HandlerThread
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.Logger2
import app.coroutines2.GestureTargetView
import app.coroutines2.ScrollableState
import app.actions2.MainHandler
import app.webview2.ScrollByAction
import capture.CaptureEvent
import capture.CaptureEventType
import capture.CaptureTracker
import com.common.components.downloads.DownloaderService
import com.mivodex.zeus.App
import com.google.android.gms.internal.ads.ae1
import com.google.android.material.carousel.CarouselLayoutManager
import com.rajat.pdfviewer.PdfViewerActivity
import com.rajat.pdfviewer.PinchZoomRecyclerView
import owner.OutOfFrameTask
import paging.PageScrollCallbacks
import receivers.ReceiverRegistration
import sheet.StateReceiver
import state.ComposeStateHolder
import v4.ViewRef
import widget.CanvasView
import widget.StateUpdater
import widget.ToggleController
import kotlin.math.roundToInt

/**
 * Holds no state besides kind and target, so one instance may be posted repeatedly and each run
 * repeats the same action.
 */
class ActionRunnable(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> { (target as ComposeStateHolder).update() }
            1 -> { (target as CarouselLayoutManager).C0() }
            2 -> { (target as ToggleController).setActive(false) }
            3 -> { (target as StateUpdater).sync() }
            4 -> {
                (target as CanvasView).invalidate()
            }
            5 -> {
                val app = target as App
                MainHandler.initialize(app.applicationContext)
            }
            6 -> {
                val task = target as ae1
                // Under the lock on task.b, and only while task.n is false, m is decremented.
                // Reaching exactly 0 calls a(), going below 0 calls h with an
                // IllegalStateException, and a positive remainder does nothing. For example, m = 1
                // becomes 0 and calls a(), while m = 0 becomes -1 and calls h.
                synchronized(task.b) {
                    if (!task.n) {
                        task.m--
                        val j = task.m
                        if (j <= 0) {
                            if (j >= 0) {
                                task.a()
                            } else {
                                task.h(IllegalStateException())
                            }
                        }
                    }
                }
            }
            7 -> { (target as ScrollByAction).invoke() }
            8 -> {
                (target as HandlerThread).quit()
            }
            9 -> {
                val view = target as GestureTargetView
                // The flag is cleared before the checks, so it is reset even when the stored event
                // is missing or wrong. A null lastHoverEvent throws from !!, and any action other
                // than 10 (ACTION_HOVER_EXIT) throws IllegalStateException.
                view.hoverExitScheduled = false
                val event = view.lastHoverEvent
                if (event!!.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.sendHoverExitEvent(event)
            }
            10 -> {
                val task = target as OutOfFrameTask
                Trace.beginSection("AndroidOwner:outOfFrameExecutor")
                try {
                    task.invoke()
                } finally {
                    Trace.endSection()
                }
            }
            11 -> {
                val state = target as ScrollableState
                // Layout is forced first so that the semantics check which follows sees the
                // updated tree.
                Trace.beginSection("measureAndLayout")
                try {
                    state.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    state.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // The flag is reset only after both steps return.
                state.checkingForSemanticsChanges = false
            }
            12 -> {
                val ref = target as ViewRef
                val view = ref.view
                val parent = view.parent
                // A detached view has a null parent and is left alone, as is a view whose parent
                // is not a ViewGroup.
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }
            13 -> {
                val service = target as DownloaderService
                // A failure while showing the toast is logged rather than rethrown.
                try {
                    Toast.makeText(service, "File could not be downloaded", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    Logger2.e("DownloaderService", "onReceive: ", e)
                }
            }
            14 -> {
                val tracker = target as CaptureTracker
                // When tracking is disabled nothing runs, and changeCheckScheduled is left as it
                // was.
                if (tracker.isEnabled()) {
                    val view = tracker.view
                    Trace.beginSection("ContentCapture:changeChecker")
                    try {
                        view.measureAndLayout(true)
                        val nodes = tracker.knownNodeIds
                        val metadata: LongArray = nodes.metadata
                        // Groups 0 through size - 2 are scanned; with fewer than two metadata
                        // words, no disappear event is produced.
                        val lastReplicatedIndex = metadata.size - 2
                        if (lastReplicatedIndex >= 0) {
                            // Walk the hash set's metadata groups; a byte below 0x80 marks an occupied slot.
                            for (j in 0..lastReplicatedIndex) {
                                var long = metadata[j]
                                // A group that fails this bitmask test is skipped whole, without
                                // reading any of its slots.
                                if ((long.inv() shl 7) and long and -9187201950435737472L != -9187201950435737472L) {
                                    // Before the last group, j - lastReplicatedIndex is negative,
                                    // its inverse is non-negative and the shift gives 0, so min is
                                    // 8. On the last group the difference is 0, the inverse is -1,
                                    // the shift gives 1, and min is 7.
                                    val min = 8 - (j - lastReplicatedIndex).inv().ushr(31)
                                    for (slot in 0 until min) {
                                        if ((long and 255L) < 128L) {
                                            val index = (j shl 3) + slot
                                            val element = nodes.elements[index]
                                            // An element known from the previous pass but absent
                                            // from currentNodes() gets a VIEW_DISAPPEAR event
                                            // stamped with tracker.timestamp. trySend then signals
                                            // the channel without suspending.
                                            if (!tracker.currentNodes().contains(element)) {
                                                tracker.pendingEvents.add(CaptureEvent(element, tracker.timestamp, CaptureEventType.VIEW_DISAPPEAR, null))
                                                tracker.eventChannel.trySend(Unit)
                                            }
                                        }
                                        // Shifting by one byte moves the next slot's control byte
                                        // into the low 8 bits.
                                        long = long shr 8
                                    }
                                    // min differs from 8 only on the last group, so this ends the
                                    // scan after it.
                                    if (min != 8) {
                                        break
                                    }
                                }
                                if (j == lastReplicatedIndex) {
                                    break
                                }
                            }
                        }
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            tracker.sendAppearEvents(view.semanticsOwner.rootNode(), tracker.lastSentRoot)
                        } finally {
                            Trace.endSection()
                        }
                        // Known nodes are replaced only after the disappear and appear events are
                        // queued, so the next run compares against this pass. The scheduled flag
                        // is cleared last.
                        tracker.updateKnownNodes(tracker.currentNodes())
                        tracker.flushChanges()
                        tracker.changeCheckScheduled = false
                    } finally {
                        Trace.endSection()
                    }
                }
            }
            15 -> {
                val registration = target as ReceiverRegistration
                val context = registration.context
                (context as Context).unregisterReceiver(registration.receiver as StateReceiver)
            }
            16 -> {
                val receiver = target as StateReceiver
                if (receiver.options.enabled) {
                    receiver.host.controller.setState(3, false)
                }
            }
            17 -> {
                val callbacks = target as PageScrollCallbacks
                // Only a visible view is hidden; an INVISIBLE view keeps its visibility.
                if (callbacks.view.visibility == View.VISIBLE) {
                    callbacks.view.visibility = View.GONE
                }
            }
            18 -> { (target as PdfViewerActivity).v() }
            else -> {
                val recyclerView = target as PinchZoomRecyclerView
                val offset = recyclerView.F1
                // Here headHeight = G1 - F1 / v1. For example, G1 = 500, F1 = 200 and v1 = 2 give
                // 400. With H1 = 150 the index is 2 (2.67 truncated), scrollThisMuch is 400 - 300
                // = 100, and s1 receives (2, -100).
                val headHeight: Float = recyclerView.G1 - offset / recyclerView.v1
                val firstItemIndex = (headHeight / recyclerView.H1).toInt()
                // The index is clamped to the range 0 through a() - 1, or to 0 alone when there is
                // no adapter. If a() returns 0 the range is empty and coerceIn throws
                // IllegalArgumentException.
                val firstItemIndexBounded = firstItemIndex.coerceIn(0, (recyclerView.adapter?.a() ?: 1) - 1)
                val scrollThisMuch = (headHeight - firstItemIndexBounded * recyclerView.H1).roundToInt()
                (recyclerView.layoutManager as? LinearLayoutManager)?.s1(firstItemIndexBounded, - scrollThisMuch)
                // C1 is reset and the view redrawn even when the layout manager is not a
                // LinearLayoutManager and no scroll call was made.
                recyclerView.C1 = 0.0f
                recyclerView.invalidate()
            }
        }
    }
}
