/*
 * Provides one two-argument function object whose body is chosen by the integer id fixed at
 * construction. A single class therefore serves composable content slots, delimiter searches,
 * alignment callbacks, bottom-sheet anchor setup, recomposer and channel change observers, and a
 * flow-context check. Each call switches on id, casts captured and both arguments to the types
 * that kind expects, and returns Unit or a computed value. Kinds share no state; the only state is
 * the immutable id and captured pair, so an id paired with the wrong captured type fails with a
 * ClassCastException at its first cast.
 */
package app.ui.content

import android.graphics.RectF
import app.adblock.AutoWhitelistChecker
import app.background.PopUpWebChromeClient
import app.billing.BillingStore
import app.browser.ui.TabRequest
import app.browser.ui.TabRequestComposables
import app.browser2.SiteIssue
import app.compose.lambdas.ScrollNode
import app.compose.lambdas.ScrollSnapshot
import app.compose2.DateHeader
import app.db.entity.Bookmark
import app.errors.InvalidStateException
import app.focus.FocusToggle
import app.history.HistoryRepository
import app.input.EventFilter
import app.labels.ActionLabel
import app.resources.ResourceText
import app.ui.content2.DisposeAction
import app.ui.content2.ScreenComposables
import app.ui10.FocusableClickable
import app.ui5.BottomSheetState
import app.ui5.SheetContent
import app.ui5.SheetPosition
import channels.ProducerChannel
import com.mivodex.zeus.R
import com.google.android.gms.internal.ads.e8_2
import com.google.android.gms.internal.measurement.u3_2
import compose.layout.Arrangement
import compose.layout.RowLayoutPolicy
import flows.SafeEmitter
import geometry.OffsetUtils
import graphics.GraphicsUtils
import hashing.HashUtil
import httpclient.RequestBuilder
import io.ktor.client.engine.okhttp.OkHttpEngineKt
import io.ktor.http.URLBuilder
import io.ktor.http.URLParserKt
import io.ktor.server.netty.http2.NettyHttp2ApplicationResponse
import java.util.Date
import jobs.ChildHandle
import kotlinx.coroutines.Job
import jobs.JobKey
import jobs.JobState
import jobs.ResumableContinuation
import kotlin.coroutines.CoroutineContext
import app.ui.MaterialText
import runtime.ComposeCompanion
import runtime.ComposeHelpers
import runtime.Composer
import runtime.NodeLifecycle
import runtime.RecomposeScope
import runtime.Recomposer
import runtime.RecomposerState
import runtime.RememberedHolder
import runtime.collection.ArraySetView
import runtime.collection.NodeList
import scopes.ScopeTask
import snapshot.StateRecordOwner
import textfield.DragHandler
import textfield.FieldDecoration
import textfield.TextFieldComposables
import textinput.TextFieldState
import ui.density.LayoutDirection
import ui.density.PixelOffset
import ui.density.PixelSize
import ui.density.SizeConstraints
import ui.layout.Alignment
import ui.layout.Alignment2
import ui.layout.BoxAlignment
import ui.layout.HorizontalAlignment
import ui.layout.ModifierLayout
import ui.layout.VerticalAlignment
import ui.node.UiNodeSetters
import util.hash.ArraySet

/**
 * Two-argument lambda shared by many call sites; [id] selects the body and [captured] holds its captured value.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(@JvmField val id: Int, @JvmField val captured: Any?) : Function2<Any?, Any?, Any?> {

    /**
     * Takes captured first and id last, and drops flags, so both constructors give the same object
     * for the same id and captured value.
     */
    constructor(captured: Any?, flags: Int, id: Int) : this(id, captured)

    /**
     * What p1 and p2 mean depends on the kind; for composable kinds p1 is the Composer and p2 the
     * changed-flags Int.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (id) {
        0 -> {
            val bookmark = captured as Bookmark
            val composer = p1 as Composer
            // The low two bits of the flags go to shouldExecute as bit 0 and as a check that they
            // are not exactly 2; for p2 = 2 the second argument is false, for p2 = 3 it is true.
            // When it returns false, skipToGroupEnd keeps the composer's groups in step.
            if (composer.shouldExecute(p2 as Int and 1, p2 and 3 != 2)) {
                val modifier = Alignment2.empty
                val horizontalPolicy = RowLayoutPolicy.measurePolicy(Arrangement.top, Alignment.start, composer, 0)
                val cachePartialIdentity = composer.compoundKeyHash
                // Folds the 64-bit compound key hash into an Int by xoring the high half into the
                // low half; a hash of 0x1_00000002 gives 3.
                val partialCacheHash = (cachePartialIdentity xor (cachePartialIdentity ushr 32)).toInt()
                val localStack = composer.currentLocalMap()
                val flowModifier = ModifierLayout.materialize(composer, modifier)
                val modifierInvalidationSpot = UiNodeSetters.constructor
                // startReusableNode must come before createNode or useNode, and end(true) below
                // closes it; on insert a new node is built from the constructor factory, otherwise
                // the existing node is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(modifierInvalidationSpot)
                } else {
                    composer.useNode()
                }
                ComposeHelpers.update(composer, horizontalPolicy, UiNodeSetters.setMeasurePolicy)
                ComposeHelpers.update(composer, localStack, UiNodeSetters.setLocalMap)
                val hashStampSpot = UiNodeSetters.setKeyHash
                // The key hash is written only on insert or when the remembered value differs, so
                // an unchanged node is not rewritten on every recomposition.
                if (composer.inserting || composer.rememberedValue() != partialCacheHash) {
                    HashUtil.applyKeyHash(partialCacheHash, composer, partialCacheHash, hashStampSpot)
                }
                ComposeHelpers.update(composer, flowModifier, UiNodeSetters.setModifier)
                // Shows the bookmark URL as a single Text; the trailing integers are the flag
                // words that call expects.
                MaterialText.Text(bookmark.url, null, GraphicsUtils.color(4278430196L), 0L, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 384, 3120, 120826)
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        1 -> {
            val node = captured as ScrollNode
            // Launches a ScrollSnapshot with the two Float deltas in the node's coroutine scope
            // and always reports true, whatever the snapshot later does.
            fs.c0_2.C(node.coroutineScope(), null, null, ScrollSnapshot(node, p1 as Float, p2 as Float, null), 3)
            true
        }
        2 -> {
            // Searches case-sensitively from offset p2 for any captured char and returns its index
            // with length 1, or null when none is found; "a,b" with [','] from 0 gives (1, 1).
            val index = (p1 as CharSequence).indexOfAny(captured as CharArray, p2 as Int, false)
            if (index >= 0) Pair(index, 1) else null
        }
        3 -> {
            val strings = captured as List<String>
            val string = p1 as CharSequence
            var offset = p2 as Int
            // A single delimiter uses indexOf directly. With several, every position from the
            // clamped offset up to and including the length is tried, and the first delimiter in
            // list order that matches there wins, so ["ab", "a"] on "xab" gives index 1 with "ab".
            val match: Pair<Int, String>? = if (strings.size == 1) {
                val delimiter = strings.first()
                val index = string.indexOf(delimiter, offset, false)
                if (index >= 0) Pair(index, delimiter) else null
            } else {
                if (offset < 0) {
                    offset = 0
                }
                var found: Pair<Int, String>? = null
                if (string is String) {
                    for (index in offset..string.length) {
                        val delimiter = strings.firstOrNull { it.regionMatches(0, string, index, it.length, false) }
                        if (delimiter != null) {
                            found = Pair(index, delimiter)
                            break
                        }
                    }
                } else {
                    for (index in offset..string.length) {
                        val delimiter = strings.firstOrNull { it.regionMatches(0, string, index, it.length, false) }
                        if (delimiter != null) {
                            found = Pair(index, delimiter)
                            break
                        }
                    }
                }
                found
            }
            // Returns the match index and the matched delimiter's length, so the example above
            // yields (1, 2); no match yields null.
            match?.let {
                Pair(it.first, it.second.length)
            }
        }
        4 -> {
            (captured as (Any?, Any?, Any?) -> Any?)(p1 as String, "search_dialog", p2 as Boolean)
            Unit
        }
        5 -> {
            val checker = captured as AutoWhitelistChecker
            val composer = p1 as Composer
            if (composer.shouldExecute(p2 as Int and 1, p2 and 3 != 2)) {
                // The label follows the current app-lock preference: disable when it is on, setup
                // when it is off; each resource id travels with its own group key.
                val resourceId = if (checker.prefs.appLock.value) {
                    -1932025815 to R.string.disable_app_lock
                } else {
                    -1932023001 to R.string.setup_app_lock
                }
                MaterialText.Text(ResourceText.groupedString(composer, resourceId.first, resourceId.second, composer, false), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        6 -> {
            // Like the other single-call kinds, this ignores p2 and passes a fixed changed-flags
            // value instead of the caller's.
            ScreenComposables.HistoryToggleDialog(captured as HistoryRepository, p1 as Composer, ComposeHelpers.changedFlags(9))
            Unit
        }
        7 -> {
            ScreenComposables.ColoredActionLabel(captured as ActionLabel, p1 as Composer, ComposeHelpers.changedFlags(9))
            Unit
        }
        8 -> {
            val toggle = captured as FocusToggle
            val composer = p1 as Composer
            if (composer.shouldExecute(p2 as Int and 1, p2 and 3 != 2)) {
                val isEnabled = toggle.enabled.value as Boolean
                // The click action is rebuilt only when the toggle instance changed or nothing was
                // remembered yet; the empty sentinel marks first composition, and later passes
                // reuse the stored DisposeAction.
                val changed = composer.changedInstance(toggle)
                var onClick = composer.rememberedValue()
                if (changed || onClick === ComposeCompanion.empty) {
                    onClick = DisposeAction(toggle, 1)
                    composer.updateRememberedValue(onClick)
                }
                FocusableClickable(isEnabled, onClick as () -> Unit, null, composer, 0, 4)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        9 -> {
            (captured as SheetContent).render(ComposeHelpers.changedFlags(1), p1 as Composer)
            Unit
        }
        10 -> {
            val bottomSheetScaffold = captured as BottomSheetState
            val layoutSize = p1 as PixelSize
            // The swipe distance is the constraints' maximum height; the sheet height is read from
            // the low 32 bits of the packed layout size.
            val swipeDistance = SizeConstraints.maxHeight((p2 as SizeConstraints).value).toFloat()
            val anchors = LinkedHashMap<SheetPosition, Float>()
            var initialValue = SheetPosition.Hidden
            // Hidden always sits at the full distance. PartiallyExpanded is added at half the
            // distance only when the sheet is taller than that half, and Expanded at distance
            // minus height, clamped at 0, whenever the height is non-zero. With distance 1000 and
            // height 800 the anchors are 1000, 500 and 200; with height 300 they are 1000 and 700.
            anchors[initialValue] = swipeDistance
            if ((layoutSize.packed and 0xffffffffL).toInt() > swipeDistance / 2) {
                anchors[SheetPosition.PartiallyExpanded] = swipeDistance / 2.0f
            }
            val status = (layoutSize.packed and 0xffffffffL).toInt()
            if (status != 0) {
                anchors[SheetPosition.Expanded] = Math.max(0.0f, swipeDistance - status)
            }
            val anchorSet = PopUpWebChromeClient(anchors)
            // The initial value follows the ordinal of the drag state's current value: 0 keeps
            // Hidden, 1 moves to Expanded only if that anchor exists, and 2 prefers
            // PartiallyExpanded and falls back to Expanded. Any other ordinal throws.
            when ((bottomSheetScaffold.dragState.currentValue.value as SheetPosition).ordinal) {
                0 -> {}
                1 -> if (SheetPosition.Expanded in anchors) {
                    initialValue = SheetPosition.Expanded
                }
                2 -> if (SheetPosition.PartiallyExpanded in anchors) {
                    initialValue = SheetPosition.PartiallyExpanded
                } else if (SheetPosition.Expanded in anchors) {
                    initialValue = SheetPosition.Expanded
                }
                else -> throw InvalidStateException(0)
            }
            // Returns the anchors wrapped in PopUpWebChromeClient together with the chosen initial
            // position.
            Pair(anchorSet, initialValue)
        }
        11 -> {
            val type = (captured as EventFilter).mode
            val describeBounds = p1 as RectF
            val referenceBounds = p2 as RectF
            val describer = GraphicsUtils.toRect(describeBounds)
            val reference = GraphicsUtils.toRect(referenceBounds)
            // Mode 6 accepts any overlap of the two rectangles; every other mode accepts only when
            // the first rectangle's centre lies inside the second.
            when (type) {
                6 -> describer.overlaps(reference)
                else -> {
                    val rawPosition = describer.center()
                    // The centre is packed with x as float bits in the high 32 bits and y in the
                    // low 32 bits.
                    val x = Float.fromBits((rawPosition shr 32).toInt())
                    val y = Float.fromBits((rawPosition and 0xFFFFFFFFL).toInt())
                    // The containment test is half-open: a centre at (10, 10) is inside a
                    // reference with left 10 and top 10, but not one with right 10 or bottom 10.
                    x >= reference.left && x < reference.right && y >= reference.top && y < reference.bottom
                }
            }
        }
        12 -> {
            TabRequestComposables.TabRequestRow(captured as TabRequest, p1 as Composer, ComposeHelpers.changedFlags(1))
            Unit
        }
        13 -> {
            val size = p1 as PixelSize
            // Aligns zero-width content within the width held in the high 32 bits and packs the
            // resulting x into the high half, with y fixed at 0.
            val x = (captured as HorizontalAlignment).align(0, (size.packed shr 32).toInt(), p2 as LayoutDirection)
            PixelOffset((x.toLong() shl 32) or (0L and 0xffffffffL))
        }
        14 -> {
            val size = p1 as PixelSize
            // Aligns within the height held in the low 32 bits and packs y into the low half, with
            // x fixed at 0.
            val y = (captured as VerticalAlignment).align(0, (size.packed and 0xffffffffL).toInt())
            PixelOffset((0L shl 32) or (y.toLong() and 0xffffffffL))
        }
        15 -> {
            // Aligns a zero size within the whole packed size, so the returned offset is the
            // anchor point itself.
            PixelOffset((captured as BoxAlignment).align(0L, (p1 as PixelSize).packed, p2 as LayoutDirection))
        }
        16 -> {
            val tracker = captured as e8_2
            val item = p2
            // Only p2 is used, and an item can match more than one of the three checks; each
            // applies on its own. The set is created lazily the first time a NodeLifecycle item
            // arrives.
            if (item is NodeLifecycle) {
                var released = tracker.h as ArraySet?
                if (released == null) {
                    released = ArraySet()
                    tracker.h = released
                }
                released.insert(item)
                (tracker.f as NodeList).add(item)
            }
            if (item is RememberedHolder) {
                tracker.e(item)
            }
            if (item is RecomposeScope) {
                // Recompose scopes are released here rather than stored.
                item.release()
            }
            Unit
        }
        17 -> {
            val recomposer = captured as Recomposer
            val changed = p1 as Set<*>
            var continuation: Any? = null
            // The pending changes are gathered under the recomposer lock, and only while its state
            // compares at or above Idle; in lower states the changes are dropped and nothing is
            // resumed.
            synchronized(recomposer.lock) {
                if ((recomposer.state.value as RecomposerState).compareTo(RecomposerState.Idle) >= 0) {
                    val pending = recomposer.changedObjects
                    if (changed is ArraySetView) {
                        val backing = changed.backing
                        val elements = backing.elements
                        val metadata = backing.metadata
                        // Metadata words 0 through lastIndex are scanned; a metadata array of one
                        // word or fewer leaves nothing to read.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var i = 0
                            // Each metadata word covers eight slots; a slot byte below 0x80 marks a filled entry.
                            while (true) {
                                var slot = metadata[i]
                                // The whole-word test decides whether this word is worth checking
                                // byte by byte; words that fail it are skipped entirely.
                                if (slot.inv() shl 7 and slot and -9187201950435737472L != -9187201950435737472L) {
                                    // count is 8 for every word before the last and 7 for the
                                    // last: with i < lastIndex the inverted difference is
                                    // non-negative and shifts to 0, and at i == lastIndex it is -1
                                    // and shifts to 1.
                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                    for (j in 0 until count) {
                                        if ((slot and 0xffL) < 128L) {
                                            val element = elements[(i shl 3) + j]
                                            // State record owners are queued only if they were
                                            // read in mode 1; every other object is queued
                                            // unconditionally.
                                            if (element !is StateRecordOwner || element.wasReadIn(1)) {
                                                pending.add(element)
                                            }
                                        }
                                        slot = slot shr 8
                                    }
                                    // A short count happens only on the last word, so it also ends
                                    // the scan.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (i == lastIndex) {
                                    break
                                }
                                i++
                            }
                        }
                    } else {
                        for (element in changed) {
                            if (element is StateRecordOwner && !element.wasReadIn(1)) {
                                continue
                            }
                            pending.add(element)
                        }
                    }
                    continuation = recomposer.nextWorkContinuation()
                }
            }
            // The continuation is resumed after the lock is released, so the resumed work does not
            // run while the lock is held.
            if (continuation != null) {
                (continuation as ResumableContinuation<Unit>).resumeWith(Result.success(Unit))
            }
            Unit
        }
        18 -> {
            val channel = captured as ProducerChannel
            val changed = p1 as Set<*>
            var notify = false
            // Uses the same slot scan as the recomposer observer but with read mode 4, and stops
            // at the first qualifying element, since one is enough to forward the set.
            if (changed is ArraySetView) {
                val backing = changed.backing
                val elements = backing.elements
                val metadata = backing.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    scan@ while (true) {
                        var slot = metadata[i]
                        if (slot.inv() shl 7 and slot and -9187201950435737472L != -9187201950435737472L) {
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    val element = elements[(i shl 3) + j]
                                    if (element !is StateRecordOwner || element.wasReadIn(4)) {
                                        notify = true
                                        break@scan
                                    }
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
            } else {
                notify = changed.any { it !is StateRecordOwner || it.wasReadIn(4) }
            }
            if (notify) {
                // Sends the whole changed set rather than the matching elements; the result of
                // trySend is not checked.
                channel.trySend(changed)
            }
            Unit
        }
        // These delegating kinds return whatever the callee returns.
        19 -> OkHttpEngineKt.b(captured as RequestBuilder, p1 as String, p2 as String)
        20 -> URLParserKt.a(captured as URLBuilder, p1 as String, p2 as List<String>)
        21 -> NettyHttp2ApplicationResponse.c(captured as NettyHttp2ApplicationResponse, p1 as String, p2 as List<String>)
        // Kind 22 moved to GridSpanLambda.
        22 -> GridSpanLambda(captured).invoke(p1, p2)
        23 -> {
            val collector = captured as SafeEmitter
            // Folded over the emitting context's elements, this counts elements that agree with
            // the collector's context; Int.MIN_VALUE marks a mismatch.
            var count = p1 as Int
            val element = p2 as CoroutineContext.Element
            val key = element.key
            val collectElement = collector.collectContext[key]
            if (key === JobKey.instance) {
                val collectJob = collectElement as Job?
                var emissionParent = element as Job?
                var transitiveParent: Job? = null
                // Walks up from the emitting job through ScopeTask parents until it reaches the
                // collector's job or a job that is not a ScopeTask; that job must be the
                // collector's job, or the emission is rejected.
                while (emissionParent != null) {
                    if (emissionParent === collectJob || emissionParent !is ScopeTask) {
                        transitiveParent = emissionParent
                        break
                    }
                    val handle = JobState.parentHandle.get(emissionParent) as ChildHandle?
                    emissionParent = handle?.parent
                }
                if (transitiveParent !== collectJob) {
                    throw IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $transitiveParent, expected child of $collectJob.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                }
                // A Job element adds to the count only when the collector's context holds a job;
                // with none, a passing check leaves the count unchanged.
                if (collectJob != null) {
                    count++
                }
            } else if (element !== collectElement) {
                // Any other element counts only when it is the very instance found in the
                // collector's context.
                count = Int.MIN_VALUE
            } else {
                count++
            }
            count
        }
        24 -> {
            val composer = p1 as Composer
            if (composer.shouldExecute(p2 as Int and 1, p2 and 3 != 2)) {
                // Passes the issue's text resource id to u3_2.S and shows the result, using the
                // same shouldExecute gate as the other content kinds.
                MaterialText.Text(u3_2.S((captured as SiteIssue).textResId, composer), null, 0L, 0L, null, 0L, null, 0L, 2, false, 2, 0, null, null,
                        composer, 0, 3120, 120830)
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        25 -> {
            TextFieldComposables.StateText(captured as TextFieldState, p1 as Composer, ComposeHelpers.changedFlags(1))
            Unit
        }
        26 -> {
            (captured as DragHandler).onDrag((p2 as OffsetUtils).packed)
            Unit
        }
        27 -> {
            (captured as FieldDecoration).render(ComposeHelpers.changedFlags(1), p1 as Composer)
            Unit
        }
        28 -> {
            u3_2.a(captured as BillingStore, p1 as Composer, ComposeHelpers.changedFlags(1))
            Unit
        }
        else -> {
            // Any id outside 0 to 28 ends up here, so an unknown id is treated as a date header
            // and fails at the cast unless captured is a Date.
            DateHeader(captured as Date, p1 as Composer, ComposeHelpers.changedFlags(1))
            Unit
        }
    }
}
