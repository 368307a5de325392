/*
 * Bundles up to five captured values and an integer selector into one single-argument function,
 * then picks one of fourteen unrelated callbacks in invoke by that selector. Each branch casts the
 * five slots and the argument back to the types it expects, so the slot order set at construction
 * must match the branch's casts, or invoke fails with a ClassCastException. Secondary constructors
 * take named arguments and place them in the slots their branch reads. Branches report work
 * through shared mutable holders (Ref objects, MutableValue, holder fields) as well as through the
 * return value.
 */
package app.async

import analytics.Analytics
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import area.AreaState
import channels.EventChannel
import com.common.videofinder.VideoInfo
import com.rajat.pdfviewer.PdfRendererView
import compose.ComposableBlock
import content.Season
import contract.ResultContract
import cursor.CursorMoveTask
import data.BookmarksRepository
import document.DocumentSource
import document.RenderOptions
import app.launch.DisposableAction
import app.launch.DisposableAdapter
import effect.RegistrationHolder
import app.launch.StateSetter
import feature.BookmarkTask
import feature.FieldHandler
import flows.EachFlow
import flows.FlowLaunch
import geometry.Bounds
import gesture.DeltaChecks
import gesture.DragDelta
import gesture.DragSession
import gesture.ScrollLogic
import graphics.PaintSource
import graphics.Paints
import history.QueryStore
import io.ktor.server.application.PluginBuilder
import io.ktor.util.pipeline.Pipeline
import io.ktor.util.pipeline.PipelinePhase
import kotlin.jvm.internal.Ref
import lazylist.ItemScope
import lists.LazyItems
import app.core.Logger2
import navigation.BackStackEntry
import node.LocalAccess
import node.NodeDrawScope
import platform.PlatformLocals
import platform.PlatformService
import pointer.PointerMode
import pointer.PointerType
import readers.ValueReader
import registry.ResultRegistry
import remote.PointerController
import routing.StackNavigator
import screen.ScreenModel
import search.QueryTask
import selection.CursorState
import selection.NodeHolder
import selection.SelectionState
import state.EffectScope
import state.IndexState
import state.MutableValue
import state.Snapshots
import state.ValueHolder
import tasks.TaskScope
import text.FieldOptions
import text.FieldValue
import text.OffsetMapper
import textfield.CursorDefaults
import textfield.FieldLayoutState
import tracking.cursorEpl
import tracking.cursorKotlin
import tv.ItemHandler
import ui.ItemContent
import apk.install.ApkInstallUtils
import video.DownloadRequest
import viewer.ViewerAction
import viewer.ZoomHandler
import app.flow.CoroutineTaskRunner

/**
 * Runs one of several small callbacks, chosen by [type], over the captured values.
 */
class SwitchLambda(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val fifth: Any?, val type:Int) : (Any?) -> Any? {

    /**
     * Fills the slots for type 0 as tab, zoomHandler, source, renderOptions, documentLoaded, in
     * the order branch 0 casts them.
     */
    constructor(
        tab: Tab,
        zoomHandler: ZoomHandler,
        source: DocumentSource,
        viewerAction: ViewerAction,
        lifecycleValue: LifecycleOwner,
        renderOptions: RenderOptions,
        documentLoaded: MutableValue<Boolean>,
        secondState: MutableValue<Boolean>
    ) : this(tab, zoomHandler, source, renderOptions, documentLoaded, 0)

    /**
     * Places loader in fifth and results in fourth, so branch 2 reads showLoader from fifth and
     * job from fourth.
     */
    constructor(
        scope: TaskScope,
        model: ScreenModel,
        loader: MutableValue<Any?>,
        seasons: List<*>,
        results: MutableValue<Any?>
    ) : this(scope, model, seasons, results, loader, 2)

    /**
     * Puts onDownload, selected, analytics and info in the first four slots and downloading in
     * fifth, matching branch 11.
     */
    constructor(
        downloading: MutableValue<Boolean>,
        onDownload: (Any?) -> Any?,
        selected: MutableValue<Any?>,
        analytics: Analytics?,
        info: VideoInfo
    ) : this(onDownload, selected, analytics, info, downloading, 11)

    /**
     * Stores onFinished in fourth and term in fifth; branch 4 swaps them back when it builds
     * SuggestionSubmitAction.
     */
    constructor(
        shouldSkip: () -> Any?,
        store: QueryStore,
        onQuery: (Any?, Any?) -> Any?,
        term: MutableValue<Any?>,
        onFinished: () -> Any?
    ) : this(shouldSkip, store, onQuery, onFinished, term, 4)

    /**
     * Most branches return Unit; branch 1 returns a Boolean, branch 3 a DisposableAdapter, and
     * branches 4, 5 and the default return whatever their delegate returns.
     */
    override fun invoke(p1: Any?): Any? {
        val paramUnit = Unit
        return when(type){
            0 -> {
                val view = p1 as PdfRendererView
                val tab = first as Tab
                val zoomListener = second as ZoomHandler
                val path = third as DocumentSource
                val pdfBackground = fourth as RenderOptions
                val isDocumentLoaded = fifth as MutableValue<Boolean>
                view.setStatusListener(tab)
                view.setZoomListener(zoomListener)
                // The listeners are set on every call, but the document is loaded only while the
                // flag is false. The first call loads it and sets the flag, so later calls with
                // the same state skip the load.
                if (!isDocumentLoaded.value) {
                    view.c(path.location, pdfBackground)
                    isDocumentLoaded.value = true
                }
                paramUnit
            }
            1 -> {
                val holder = first as DragSession
                val state = second as Ref.ObjectRef<Any?>
                val prev = third as Ref.FloatRef
                val current = fourth as ScrollLogic
                val cursor = fifth as Ref.BooleanRef
                val lp = p1 as Float

                // Takes at most one pending event from the session's channel per call; null means
                // nothing was waiting.
                val it = DragSession.pollEvent(holder.events as EventChannel)
                if(it != null){
                    holder.consume(it)
                    // Adds the event to the running DragDelta held in state, so the total covers
                    // every event consumed so far.
                    val lastStateApi = (state.element as DragDelta).plus(it)
                    state.element = lastStateApi
                    // Projects the accumulated offset onto the scroll orientation and converts it
                    // to pixels; this becomes the new previous position.
                    prev.element = current.toPixels(current.orient(lastStateApi.offset))
                    // Marks movement only when the new pixel value differs from the argument by
                    // more than a negligible amount.
                    cursor.element = !DeltaChecks.isNegligible(prev.element - lp)
                }
                // Reports whether an event was consumed this call; with an empty channel nothing
                // is mutated and false comes back.
                it != null
            }
            2 -> {
                val scope = first as TaskScope
                val eplList = second as ScreenModel
                val showLoader = fifth as MutableValue<Any?>
                val seasonList = third as List<*>
                val job = fourth as MutableValue<Any?>
                p1 as String
                // Both tasks get the same query string p1: this one pairs it with the model and
                // the loader holder (tag 16), the next with the season list and the results holder
                // (tag 17).
                fs.c0_2.C(scope, fs.n0_2.b, null, QueryTask(p1, eplList, showLoader, null, 16), 2)
                fs.c0_2.C(scope, fs.n0_2.b, null, QueryTask(p1, seasonList, job, null, 17), 2)
                paramUnit
            }
            3 -> {
                val searchCancelable = first as RegistrationHolder
                val disposables = second as ResultRegistry
                val query = third as String
                val callback = fourth as ResultContract
                val showLoading = fifth as MutableValue<Any?>
                p1 as EffectScope

                // The registration returned by register is kept in the holder; the StateSetter
                // wraps showLoading as the third argument.
                searchCancelable.registration = disposables.register(query, callback, StateSetter(showLoading, 0))
                // The returned adapter refers to the holder itself, so it sees whatever
                // registration the holder carries when it later acts.
                DisposableAdapter(0, searchCancelable)
            }
            4 -> SuggestionSubmitAction(
                first as () -> Any?, second as app.search3.SuggestionRepository, third as (String, Boolean) -> Unit,
                fifth as androidx.compose.runtime.MutableState<Boolean>,
                fourth as () -> Any?
            ).invoke(p1)
            5 -> {
                val phase = first as PipelinePhase
                val result = second as PluginBuilder<*>
                val builderPluginPhase = third as String
                val block = fourth as (Any?, Any?, Any?) -> Any?
                val afterPhaseId = fifth as (Any?, Any?) -> Any?
                val pipeline = p1 as Pipeline<*, *>
                // Passes every slot and the pipeline straight through; the branch's result is this
                // call's result.
                PluginBuilder.a(phase, result, builderPluginPhase, block, afterPhaseId, pipeline)
            }
            6 -> {
                val eplList = first as ScreenModel
                val context = second as Context
                val season = third as Season
                val bookmarksRepository = fourth as BookmarksRepository
                val onItemDeleted = fifth as () -> Any?
                p1 as Int
                // Takes the model's events counter here so BookmarkTask receives it along with the
                // index p1.
                val eventsCounter = eplList.eventsCounter
                // This launch uses fs.a1.f as its scope, not a captured one.
                fs.c0_2.C(fs.a1.f, fs.n0_2.b, null, BookmarkTask(bookmarksRepository, p1, season, context, eventsCounter, onItemDeleted, null), 2)
                paramUnit
            }
            7 -> {
                val list = first as List<*>
                val pagerState = second as IndexState
                val bookmarksRepository = third as BookmarksRepository
                val onItemClick = fourth as (Any?) -> Any?
                val onDeleteFav = fifth as TaskScope
                p1 as ItemScope
                // Emits list.size items; every item shares the same ItemContent built over the
                // captured list, pager state, repository and callbacks (tag 5).
                LazyItems.items(p1, list.size, null, ComposableBlock(ItemContent(list, pagerState, bookmarksRepository, onItemClick, onDeleteFav, 5), true, 1634781059), 6)
                paramUnit
            }
            8 -> {
                // Draws the text cursor as a vertical line over the drawn content.
                val dx = first as CursorState
                val dy = second as OffsetMapper
                val hr = third as FieldValue
                val car = fourth as FieldLayoutState
                val state = fifth as PaintSource
                val cp = p1 as NodeDrawScope
                // Content is drawn first so the cursor line lands on top of it.
                cp.drawContent()
                val drawStyle = cp.canvasScope
                // A zero blink alpha skips the cursor entirely, leaving only the content.
                val minutes = dx.blink.alpha()
                if(minutes!=0.0f){
                    val f = hr.selection
                    // Takes the high 32 bits of the packed selection as a raw offset and maps it
                    // to the transformed text.
                    val c = dy.toTransformed((f shr 32).toInt())
                    val dpTextPadding = car.layoutResult()
                    // Without a layout the rectangle is all zeros, so the line later clamps to the
                    // left edge.
                    val circle = if (dpTextPadding != null) dpTextPadding.layout.cursorRect(c) else Bounds(0.0f, 0.0f, 0.0f, 0.0f)
                    // Cursor width in pixels, floored and never below 1; for example 2.6 px
                    // becomes 2.
                    val max = Math.floor(cp.toPx(CursorDefaults.width).toDouble()).toFloat().coerceAtLeast(1f)
                    // Centre of the line, clamped into [width/2, canvasWidth - width/2], where
                    // canvas width is the float in size's high 32 bits. With width 2, left 99.5
                    // and canvas 100, 100.5 clamps to 99. Because coerceAtLeast runs last, a
                    // canvas narrower than the width still yields width/2.
                    val b = (circle.left + max / 2)
                        .coerceAtMost(Float.fromBits((drawStyle.context.size() shr 32).toInt()) - max / 2)
                        .coerceAtLeast(max / 2)
                    // Odd widths centre on a half pixel and even widths on a whole one, so both
                    // line edges fall on pixel boundaries. Width 1 with b 10.3 gives 10.5; width 2
                    // gives 10.0.
                    val lineX = if (max.toInt() % 2 == 1) {
                        Math.floor(b.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(b.toDouble()) .toFloat()
                    }
                    // Packs each end point as x in the high 32 bits and y in the low 32, using
                    // float bit patterns; both share lineX and differ only in top and bottom.
                    val y = (lineX.toRawBits().toLong() shl 32) or (circle.top.toRawBits().toLong() and 0xffffffffL)
                    val d = (lineX.toRawBits().toLong() shl 32) or (circle.bottom.toRawBits().toLong() and 0xffffffffL)
                    val paint = drawStyle.drawParams.canvas
                    val style = drawStyle.strokePaint
                    // The stroke paint is created once with style 1, cached on the draw scope and
                    // reused on later draws.
                    val b1 = if(style==null){
                        val task = Paints.create()
                        task.setStyle(1)
                        drawStyle.strokePaint = task
                        task
                    }else style
                    val b2 = b1.nativePaint as Paint
                    // Applies the brush with the blink alpha and the canvas size before the fixed
                    // settings below.
                    state.applyTo(minutes, drawStyle.context.size(), b1)
                    // Because the paint is shared, each property is reset to a fixed value, and
                    // each setter runs only when the current value differs.
                    if(b1.colorFilter != null) b1.setColorFilter(null)
                    if(b1.blendMode!=3) b1.setBlendMode(3)
                    if(b2.strokeWidth!=max) b1.setStrokeWidth(max)
                    if(b2.strokeMiter!=4.0f) b2.strokeMiter = 4.0f
                    if(b1.strokeCap()!=0) b1.setStrokeCap(0)
                    if(b1.strokeJoin()!=0) b1.setStrokeJoin(0)
                    if(!b2.isFilterBitmap) b1.setFilterQuality(1)
                    paint.drawLine(y, d, b1)
                }
                paramUnit
            }
            9 -> {
                var skip = first as Ref.BooleanRef
                var destinationsToReplace = second as ArrayList<BackStackEntry>
                val popUpToSaveableStateHolders = third as Ref.IntRef
                val navigator = fourth as StackNavigator
                val extras = fifth as Bundle
                val entry = p1 as BackStackEntry
                // The flag is set on every call, whether or not the entry is found.
                skip.element = true
                // Splits the list into consecutive runs. With [A,B,C,D] and index 0, entry B
                // yields [A,B] and index 2; then D yields [C,D] and index 4. A missing entry
                // yields an empty list and leaves the index unchanged.
                val indexOfFirst = destinationsToReplace.indexOf(entry)
                val subList = if (indexOfFirst != -1) {
                    destinationsToReplace.subList(popUpToSaveableStateHolders.element, indexOfFirst + 1)
                        .also { popUpToSaveableStateHolders.element = indexOfFirst + 1 }
                } else {
                    emptyList()
                }
                // Restores the entry's destination with the shared extras and the run of entries
                // just cut out.
                navigator.restore(entry.destination, extras, entry, subList)
                paramUnit
            }
            10 -> {
                val players = first as List<*>
                val epl = second as ItemHandler
                val onFav = third as (Any?) -> Any?
                val onDelete = fourth as (Any?) -> Any?
                val key = fifth as Set<*>

                val q = p1 as ItemScope
                // Same pattern as branch 7, with ItemContent built over the players, the key set,
                // both callbacks and the handler.
                LazyItems.items(q, players.size, null, ComposableBlock(ItemContent(players, key, onFav, onDelete, epl), true, -811690958), 6)
                paramUnit
            }
            11 -> {
                val isDownloading = fifth as MutableValue<Boolean>
                val onDownload = first as (Any?) -> Any?
                val context = second as MutableValue<Any?>
                val analytics = third as Analytics?
                val info = fourth as VideoInfo
                val callback = p1 as DownloadRequest
                // Clears the downloading flag before handing the request to onDownload, then
                // stores the request in the selected holder.
                isDownloading.value = false
                onDownload.invoke(callback)
                context.value = callback
                // Logging happens only when analytics is present; a missing sourceUrl becomes
                // empty strings for both host and URL.
                if (analytics != null){
                    analytics.logEvent(
                        "video_downloader_start_download", mapOf(
                            Pair("source_host", info.sourceUrl?.let { ApkInstallUtils.getHostFromUrl(it) } ?: ""),
                            Pair("source_url", info.sourceUrl ?: ""),
                            Pair("video_url", info.url)
                        ))
                }
                paramUnit
            }
            12 -> {
                val e = first as FieldValue
                val decoration = second as NodeHolder
                val onTimeClick = third as FieldOptions
                val onAnnTypeClick = fourth as FieldHandler
                val onAnnotationClick = fifth as (Any?) -> Any?
                val onBackClick = p1 as SelectionState
                // The node may be null; then both links and the platform service are set to null,
                // while the value, options, handler and onChange are still copied.
                val overlay = decoration.node
                onBackClick.value = e
                onBackClick.options = onTimeClick
                onBackClick.handler = onAnnTypeClick
                onBackClick.onChange = onAnnotationClick
                onBackClick.primaryLink = overlay?.primaryLink
                onBackClick.secondaryLink = overlay?.secondaryLink
                // Reads the platform service through the node's local lookup and casts it,
                // allowing null.
                onBackClick.platformService = if (overlay != null) LocalAccess.read(overlay, PlatformLocals.platformService) as PlatformService? else null
               paramUnit
            }
            else -> {
                // The cursor area's effect ("ZCursorArea") is now app.flow.CursorAreaEffect.
                app.flow.CursorAreaEffect(first as app.relay.EventBridge, second as kotlinx.coroutines.CoroutineScope,
                    third as app.loading.progress.CursorController, fourth as View).invoke(p1 as androidx.compose.runtime.DisposableEffectScope)
            }
        }
    }
}
