/*
 * Packs four unrelated callbacks into one function object: invoke casts the nine untyped fields
 * back according to kind, and the type of its single argument also depends on kind. Kind 0 adds a
 * news header and one grid entry per news item to a grid scope. Kind 1 runs one frame of a
 * recomposer loop. Kind 2 hands the argument to a new BrowserRoutes, and every other kind,
 * including the 3 set by the first secondary constructor, lays out TV channel rows. The secondary
 * constructors only reorder their parameters into the fields, so the position each branch reads
 * must match the position its constructor writes.
 */
package app.ui.content

import android.content.Context
import android.os.Trace

import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import com.google.android.gms.internal.ads.ep_2
import com.google.android.gms.internal.play_billing.o1_2

import feeds.FeedActions
import grid.GridSpans
import news.NewsUiState
import pages.FeedsRoute
import pages.PageRoute
import reader.ReaderSettings
import routes.ChannelAction
import routes.LinkListRoute
import routes.TabAction
import screens.ScreenListener
import screens.ScreenRoute
import tv.ChannelGroups
import tvlist.TvChannelRows

import app.browser.c0_2

import i1.a1
import i1.p2_2
import i1.u1_2
import i1.v1_2

import java.util.Arrays

import o8.b0_2

import t1.i0_2

import util.hash.h0_2

// Merged lambdas; what the captured values hold depends on [kind].
class ScreenBuilder(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val sixth: Any?,
    @JvmField val seventh: Any?,
    @JvmField val eighth: Any?,
    @JvmField val ninth: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Stores its parameters out of order (firstItems in first, selection in second, secondItems in
     * third, thirdItems in fourth, groups in fifth, focus in sixth, listener in seventh, context
     * in eighth, onSelect in ninth) with kind 3, which falls to the else branch of invoke; that
     * branch reads exactly these positions, so the two must be changed together.
     */
    constructor(
        context: Context,
        firstItems: a1<Any?>,
        secondItems: a1<Any?>,
        thirdItems: a1<Any?>,
        groups: ChannelGroups,
        focus: a2.j_2,
        onSelect: (Any?) -> Unit,
        selection: a1<Any?>,
        listener: ScreenListener,
    ) : this(firstItems, selection, secondItems, thirdItems, groups, focus, listener, context, onSelect, 3)

    /**
     * Stores browser, tabs, openBrowser, goBack, navController, adBlock, onMoreAction,
     * onFeedAction, onVideo in first to ninth with kind 2; the kind-2 branch reads them back as
     * first, fourth, second, third, ninth, fifth to eighth, which restores this parameter order
     * when calling BrowserRoutes.
     */
    constructor(
        browser: app.main.ZeusAppViewModel,
        goBack: () -> Unit,
        tabs: app.webview2.WebTab,
        openBrowser: () -> Unit,
        onVideo: (Any?) -> Unit,
        navController: b0_2,
        adBlock: app.browser.BrowserState,
        onMoreAction: (Any?) -> Unit,
        onFeedAction: (Any?) -> Unit,
    ) : this(browser, tabs, openBrowser, goBack, navController, adBlock, onMoreAction, onFeedAction, onVideo, 2)

    /**
     * Every path, including the early returns after an error in kind 1, ends in Unit; the value of
     * BrowserRoutes.invoke in kind 2 is discarded.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Here p1 is a grid scope and the nine fields must hold exactly these types,
                // otherwise the casts throw ClassCastException.
                val newsState = first as NewsUiState
                val firstState = second as a1<Any?>
                val secondState = third as a1<Any?>
                val onBack = fourth as () -> Unit
                val feedActions = fifth as FeedActions
                val settings = sixth as ReaderSettings
                val feed = seventh as NewsFeed
                val context = eighth as Context
                val onItemClick = ninth as (Any?) -> Unit
                val scope = p1 as j0.f_2
                // The header gets both state holders, the back action and the reader settings,
                // while the items below only see newsState and onItemClick.
                val header = NewsHeader(firstState, secondState, onBack, newsState, feedActions, settings, feed, context)
                // The header is registered before the items, so it comes first in the grid; 5 is
                // passed through to c0_2.i unchanged.
                c0_2.i(scope, GridSpans(7), q1.b_2(header, true, -2022398820), 5)
                // The item count is read once here, so with an empty items list c0_2.k is called
                // with 0 and only the header remains.
                val count = newsState.items.size
                // One ContentLambda of kind 0 serves every item; the grid calls it per index
                // rather than building one object per news item.
                val item = ContentLambda(0, newsState, onItemClick)
                c0_2.k(scope, count, q1.b_2(item, true, -312562557))
            }

            1 -> {
                val recomposer = first as v1_2
                val changedValues = second as h0_2
                val composed = third as h0_2
                val pending = fourth as MutableList<i1.x_2>
                val insertions = fifth as MutableList<Any?>
                val lateApply = sixth as h0_2
                val applyQueue = seventh as MutableList<i1.x_2>
                val completed = eighth as h0_2
                val readSet = ninth as Set<Any?>
                // In kind 1, p1 is the frame time in nanoseconds, and the nine collections are
                // shared across the whole frame and handed together to u1_2.a on any failure.
                val frameTimeNanos = p1 as Long

                // The animation section runs only when v1_2.w reports true, and it gets the same
                // frame time that recomposition later uses.
                if (v1_2.w(recomposer)) {
                    Trace.beginSection("Recomposer:animation")
                    try {
                        recomposer.a.c(frameTimeNanos)
                        le.e_2.v()
                    } finally {
                        Trace.endSection()
                    }
                }

                // The endSection in the outer finally closes this section on every path, including
                // the early returns.
                Trace.beginSection("Recomposer:recompose")
                try {
                    recomposer.L()
                    // Invalidations are copied into pending under the lock on recomposer.b, and
                    // h() is called on the holder inside the same lock, so nothing can be added
                    // between the copy and that call.
                    synchronized(recomposer.b) {
                        val invalidations = recomposer.h
                        val elements = invalidations.f
                        val count = invalidations.z
                        for (index in 0 until count) {
                            pending.add(elements[index] as i1.x_2)
                        }
                        recomposer.h.h()
                    }
                    // Both sets are reset before the loop, so composed only lists compositions
                    // handled in this frame.
                    changedValues.b()
                    composed.b()
                    // Repeats until no composition is pending and no insertion is left, because
                    // recomposing one composition can invalidate others that are then picked up
                    // below.
                    while (pending.isNotEmpty() || insertions.isNotEmpty()) {
                        try {
                            // Each composition goes to J with changedValues; a non-null result is
                            // queued for the apply phase, and the composition is always marked in
                            // composed so later rescans skip it.
                            val count = pending.size
                            for (index in 0 until count) {
                                val composition = pending[index]
                                val recomposed = recomposer.J(composition, changedValues)
                                if (recomposed != null) {
                                    applyQueue.add(recomposed)
                                }
                                composed.a(composition)
                            }
                        } catch (error: Throwable) {
                            // On a failure the error goes to K, then u1_2.a gets all eight
                            // collections; pending is cleared even if that call throws, and the
                            // frame ends without reaching the apply phase.
                            try {
                                recomposer.K(error, null)
                                u1_2.a(
                                    recomposer, pending, insertions, applyQueue, lateApply, completed,
                                    changedValues, composed
                                )
                            } finally {
                                pending.clear()
                            }
                            return Unit
                        }
                        // Cleared only after the whole batch succeeded, so the rescan below starts
                        // from an empty list.
                        pending.clear()
                        // A rescan is needed only when values changed or new invalidations
                        // arrived; otherwise pending stays empty and the loop moves to insertions.
                        if (changedValues.h() || recomposer.h.z != 0) {
                            synchronized(recomposer.b) {
                                // Any composition from E() that was not yet handled this frame is
                                // queued when its w check against readSet is true.
                                val known = recomposer.E()
                                val knownCount = known.size
                                for (index in 0 until knownCount) {
                                    val composition = known[index] as i1.x_2
                                    if (!composed.c(composition) && composition.w(readSet)) {
                                        pending.add(composition)
                                    }
                                }
                                // Moves not yet handled invalidations into pending and compacts
                                // the rest in place; for size 4 with A and C moved and B and D
                                // kept, B goes to index 0, D to index 1, and z becomes 2.
                                val invalidations = recomposer.h
                                val size = invalidations.z
                                var moved = 0
                                for (index in 0 until size) {
                                    val composition = invalidations.f[index] as i1.x_2
                                    if (!composed.c(composition) && !pending.contains(composition)) {
                                        pending.add(composition)
                                        moved++
                                    } else if (moved > 0) {
                                        // Shifting left by moved keeps the kept entries in their
                                        // original order without a second array.
                                        val elements = invalidations.f
                                        elements[index - moved] = elements[index]
                                    }
                                }
                                // The freed tail is set to null so the array no longer refers to
                                // moved compositions.
                                val remaining = size - moved
                                Arrays.fill(invalidations.f, remaining, size, null)
                                invalidations.z = remaining
                            }
                        }
                        // Insertions are processed only once no recomposition is pending, so they
                        // see the results of this frame's recomposition.
                        if (pending.isEmpty()) {
                            try {
                                u1_2.b(insertions, recomposer)
                                while (insertions.isNotEmpty()) {
                                    val inserted = recomposer.I(insertions, changedValues)
                                    for (composition in inserted) {
                                        lateApply.j(composition)
                                    }
                                    u1_2.b(insertions, recomposer)
                                }
                            } catch (error: Throwable) {
                                recomposer.K(error, null)
                                u1_2.a(
                                    recomposer, pending, insertions, applyQueue, lateApply, completed,
                                    changedValues, composed
                                )
                                return Unit
                            }
                        }
                    }

                    // The apply phase runs inside a snapshot built from the current one: t1.h0_2
                    // when the current one is a t1.b_2, else i0_2.
                    val current = t1.l.k()
                    val snapshot: t1.f_2 = if (current is t1.b_2) {
                        t1.h0_2(current, null, null, true, false)
                    } else {
                        i0_2(current, null, true, false)
                    }
                    try {
                        // The value j() returns goes back to t1.f_2.q in the finally below, and
                        // snapshot.c() runs after that, whatever is thrown in between.
                        val previous = snapshot.j()
                        try {
                            if (applyQueue.isNotEmpty()) {
                                try {
                                    // Every queued composition is added to completed before any
                                    // d() call, so if one d() throws, u1_2.a still receives all of
                                    // them in completed.
                                    val count = applyQueue.size
                                    for (index in 0 until count) {
                                        completed.a(applyQueue[index])
                                    }
                                    val applyCount = applyQueue.size
                                    for (index in 0 until applyCount) {
                                        applyQueue[index].d()
                                    }
                                } catch (error: Throwable) {
                                    try {
                                        recomposer.K(error, null)
                                        u1_2.a(
                                            recomposer, pending, insertions, applyQueue, lateApply, completed,
                                            changedValues, composed
                                        )
                                    } finally {
                                        applyQueue.clear()
                                    }
                                    return Unit
                                }
                                // Cleared on success as well as in the failure path, so the queue
                                // is empty for the next frame either way.
                                applyQueue.clear()
                            }
                            if (lateApply.h()) {
                                try {
                                    // lateApply entries are added to completed first, then f() is
                                    // called on each one.
                                    completed.k(lateApply)
                                    val elements = lateApply.b
                                    val metadata = lateApply.a
                                    // Metadata holds one long per group of eight slots, and one
                                    // long more than the number of groups to scan; with size 4,
                                    // lastGroup is 2 and groups 0 to 2 are visited.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slots = metadata[group]
                                            // Groups without a full slot are skipped.
                                            if (((slots.inv() shl 7) and slots and -9187201950435737472L)
                                                != -9187201950435737472L
                                            ) {
                                                // For group below lastGroup, group - lastGroup is
                                                // negative, its inv() is non-negative and ushr 31
                                                // gives 0, so 8 slots; at group == lastGroup the
                                                // difference is 0, inv() is -1, ushr 31 gives 1, so
                                                // 7 slots.
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    // The low byte of slots belongs to the current slot;
                                                    // a value below 128 marks a full slot whose element
                                                    // is used.
                                                    if ((slots and 0xFFL) < 128L) {
                                                        (elements[(group shl 3) + slot] as i1.x_2).f()
                                                    }
                                                    // Shifting by 8 brings the next slot's byte into the
                                                    // low position.
                                                    slots = slots shr 8
                                                }
                                                // Fewer than 8 slots happens only in the last group,
                                                // so the scan ends there.
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                } catch (error: Throwable) {
                                    try {
                                        recomposer.K(error, null)
                                        u1_2.a(
                                            recomposer, pending, insertions, applyQueue, lateApply, completed,
                                            changedValues, composed
                                        )
                                    } finally {
                                        lateApply.b()
                                    }
                                    return Unit
                                }
                                lateApply.b()
                            }
                            // The same group scan as above, but it calls g() on every element of
                            // completed, which now also holds the lateApply entries.
                            if (completed.h()) {
                                try {
                                    val elements = completed.b
                                    val metadata = completed.a
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var slots = metadata[group]
                                            // Groups without a full slot are skipped.
                                            if (((slots.inv() shl 7) and slots and -9187201950435737472L)
                                                != -9187201950435737472L
                                            ) {
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    if ((slots and 0xFFL) < 128L) {
                                                        (elements[(group shl 3) + slot] as i1.x_2).g()
                                                    }
                                                    slots = slots shr 8
                                                }
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                } catch (error: Throwable) {
                                    try {
                                        recomposer.K(error, null)
                                        u1_2.a(
                                            recomposer, pending, insertions, applyQueue, lateApply, completed,
                                            changedValues, composed
                                        )
                                    } finally {
                                        completed.b()
                                    }
                                    return Unit
                                }
                                completed.b()
                            }
                        } finally {
                            // The value from j() is handed back here even when an apply step
                            // throws or returns early.
                            t1.f_2.q(previous)
                        }
                    } finally {
                        // Runs after the previous value is handed back, on every path out of the
                        // apply phase.
                        snapshot.c()
                    }
                    // B is called under the same lock that guarded the invalidation list earlier
                    // in this frame.
                    synchronized(recomposer.b) {
                        recomposer.B()
                    }
                    // Called only after the snapshot used for applying has been closed.
                    t1.l.k().m()
                    composed.b()
                    changedValues.b()
                    // The shared sets are cleared and p reset only on a frame that finished
                    // without error; the failure paths return before here.
                    recomposer.p = null
                } finally {
                    Trace.endSection()
                }
            }

            // Handed on to app.browser.BrowserRoutes.
            2 -> app.browser.BrowserRoutes(
                first as app.main.ZeusAppViewModel, fourth as () -> Unit, second as app.webview2.WebTab,
                third as () -> Unit, ninth as (Any?) -> Unit, fifth as b0_2, sixth as app.browser.BrowserState,
                seventh as (Any?) -> Unit, eighth as (Any?) -> Unit,
            ).invoke(p1)

            else -> {
                // These are the positions the first secondary constructor wrote; p1 is the scope
                // the rows are added to.
                val context = eighth as Context
                val firstItems = first as p2_2<Any?>
                val secondItems = third as p2_2<Any?>
                val thirdItems = fourth as p2_2<Any?>
                val groups = fifth as ChannelGroups
                val focus = sixth as a2.j_2
                val onSelect = ninth as (Any?) -> Unit
                val selection = second as a1<Any?>
                val listener = seventh as ScreenListener
                val scope = p1 as i0.g_2
                // The current value of each of the three holders is read once and passed on as a
                // list, with a ChannelAction of kind 0 built from onSelect, selection, listener
                // and context.
                TvChannelRows.channelRows(
                    scope,
                    context,
                    firstItems.value as List<*>,
                    secondItems.value as List<*>,
                    thirdItems.value as List<*>,
                    groups,
                    focus,
                    ChannelAction(onSelect, selection, listener, context, 0),
                    false,
                    256,
                )
            }
        }
        return Unit
    }
}
