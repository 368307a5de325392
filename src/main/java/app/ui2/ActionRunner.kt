/*
 * Packs an integer kind and four untyped slots into a no-argument function, so one callable can be
 * handed to a click handler or effect and invoke() runs the matching action. Each constructor
 * decides which argument lands in which of first, second, third and fourth, and each branch casts
 * the slots back, so a wrong layout fails with ClassCastException only when invoked. Branches edit
 * bookmarks, history and sheet state, share or open links, pick video results and move WorkManager
 * work to the foreground. Most return Unit; kind 10 returns null and kinds 4 and 11 return what
 * their branch builds.
 */
package app.ui2

import analytics.AnalyticsTracker
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.work.impl.foreground.SystemForegroundService
import app.bookmarks.ActionCallback
import app.bookmarks.ItemLoadCoroutine
import app.browser.BrowserState
import app.browser.DelayedFlagLambda
import app.browser.NewTabRequest
import app.browser.WorkStateChecks
import app.core2.WebUtils
import app.data.AnimatableCoroutine
import app.data.MultiStepCoroutine
import app.download4.VideoDownload
import app.feed.FeedRepository
import app.history.HistoryRepository
import app.home.ClickSearchEvent
import app.main.ZeusAppViewModel
import app.measurement.SuspendTask
import app.relay.EventBridge
import app.sync.BookmarksRep
import app.coroutines2.CoroutineTask
import app.download3.DownloadState
import app.db.entity.Bookmark
import app.db.entity.HistoryEntry
import app.video.VideoSource
import com.garralia.remote.events.TvEvent
import com.common.components.firebase.AppUpdateConfig
import com.common.videofinder.VideoInfo
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs one of several deferred actions; [kind] selects which one and how the
 * captured values are read.
 */
class ActionRunner : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            16 -> {
                val width = first as Float
                val par = third as y.e0_2
                val height = second as Float
                val dispatcher = fourth as y.d0
                // Nothing changes when both sizes equal the stored ones, e.g. a second call with
                // 100f and 200f; any difference stores the pair, builds a new job from it and sets
                // the three flags.
                if (width != par.f || height != par.i) {
                    par.f = width
                    par.i = height
                    val newJob = y.k1_2(dispatcher, y.d_2.j, width, height, null)
                    par.M = newJob
                    par.Q.b.value = true
                    par.N = false
                    par.O = true
                }
                return Unit
            }
            // Builds and returns a new value from the two providers, the initial value and the
            // confirm callback laid out by the kind-4 constructor.
            4 -> {
                val firstProvider = first as () -> Float
                val secondProvider = second as () -> Float
                val initialValue = fourth as f1.s3_2
                val confirmChange = third as (f1.s3_2) -> Boolean
                return f1.r3_2(firstProvider, secondProvider, initialValue, confirmChange)
            }
            13 -> {
                val promptState = second as MutableState<Any?>
                val controller = third as a2.j_2
                val viewModel = fourth as ZeusAppViewModel
                val context = first as Context
                (controller as a2.n_2).f(5)
                // The prompt state is cleared and storePromptDone is written before the store is
                // opened, so both are set even if openInPlayStore throws.
                promptState.value = null
                viewModel.rawAppPrefs.storePromptDone.set(true)
                WebUtils.openInPlayStore(context, null)
            }
            // Kind 5 (install Gboard from the keyboard help dialog) is now app.browser.ui2.GboardInstallAction.
            5 -> app.browser.ui2.GboardInstallAction(third as AnalyticsTracker, first as Context, fourth as CoroutineScope, second as MutableState<Boolean>).invoke()
            1 -> {
                val scope = first as CoroutineScope
                val firstState = second as MutableState<Any?>
                val bookmarksRep = third as BookmarksRep
                val secondState = fourth as MutableState<Any?>
                // Work runs on Dispatchers.IO, so invoke returns before the coroutine does
                // anything.
                scope.launch(Dispatchers.IO, block = MultiStepCoroutine(firstState, bookmarksRep, secondState, null, 3))
            }
            14 -> {
                val historyRepository = first as HistoryRepository
                val selection = third as SnapshotStateMap<Any?, HistoryEntry>
                val selectionMode = second as MutableState<Boolean>
                val controller = fourth as a2.j_2
                // Snapshot the selected entries into a plain list first: the launched coroutine
                // gets that list, so clearing selection right after cannot empty what it works on.
                val pairs = selection.toList()
                val entries = ArrayList<HistoryEntry>(pairs.size)
                for (item in pairs) {
                    entries.add(item.second)
                }
                val scopeHolder = historyRepository.scope
                scopeHolder.launch(block = SuspendTask(entries, historyRepository, null, 16))
                // Selection and selection mode reset synchronously, without waiting for the
                // launched work.
                selection.clear()
                selectionMode.value = false
                (controller as a2.n_2).f(5)
            }
            10 -> {
                return startForegroundWork()
            }
            11 -> return app.home.SearchClickAction(second as ZeusAppViewModel, first as Context, fourth as () -> Any?, third as (Any?) -> Any?).invoke()
            // Only assigns the three captured values; no coroutine is started.
            2 -> {
                val sheetState = first as f1.r3_2
                val firstSpec = third as y.d1
                val secondSpec = second as y.d1
                val thirdSpec = fourth as y.d1
                sheetState.d = firstSpec
                sheetState.e = secondSpec
                sheetState.b = thirdSpec
            }
            // An Expanded sheet with a PartiallyExpanded anchor starts two coroutines (the
            // animatable one and a sheet one with argument 0) and leaves onDismiss out; any other
            // state launches the sheet coroutine with argument 1 and attaches a completion handler
            // built from onDismiss.
            3 -> {
                val sheetState = first as f1.r3_2
                val scope = third as CoroutineScope
                val animatable = second as y.c_2
                val onDismiss = fourth as () -> Any?
                if (sheetState.c.g.value == f1.s3_2.Expanded) {
                    val anchors = sheetState.c.d().a
                    if (anchors.containsKey(f1.s3_2.PartiallyExpanded)) {
                        scope.launch(block = AnimatableCoroutine(animatable, null, 12))
                        scope.launch(block = f1.a2_2(sheetState, null, 0))
                        return Unit
                    }
                }
                // invokeOnCompletion runs its handler however the job ends: normal completion,
                // failure or cancellation.
                scope.launch(block = f1.a2_2(sheetState, null, 1)).invokeOnCompletion(ActionCallback(9, onDismiss))
                return Unit
            }
            15 -> {
                val scope = first as CoroutineScope
                val firstState = second as MutableState<Any?>
                val viewModel = third as ZeusAppViewModel
                val secondState = fourth as MutableState<Any?>
                scope.launch(Dispatchers.IO, block = CoroutineTask(firstState, viewModel, secondState, null, 8))
            }
            0 -> {
                val context = first as Context
                val openUrl = third as (String) -> Any?
                val updateConfig = second as MutableState<AppUpdateConfig?>
                val dialogVisible = fourth as MutableState<Boolean>
                // Requires a config to be present; a null value throws NullPointerException here.
                val config = updateConfig.value!!
                // A non-dismissible update leaves the dialog visible after the tap.
                if (config.dismissible) {
                    dialogVisible.value = false
                }
                val config2 = updateConfig.value
                var finalUrl: String? = config2?.url
                // A missing url becomes empty, and an empty url opens the store with no package
                // id.
                if (finalUrl == null) {
                    finalUrl = ""
                }
                if (finalUrl.length == 0) {
                    WebUtils.openInPlayStore(context, null)
                } else {
                    var idToSearch: String? = null
                    if (finalUrl.startsWith("market://")) {
                        idToSearch = Uri.parse(finalUrl).getQueryParameter("id")
                    } else {
                        openUrl.invoke(finalUrl)
                    }
                    if (idToSearch == null) idToSearch = ""
                    if (idToSearch.length > 0) {
                        WebUtils.openInPlayStore(context, idToSearch)
                    }
                }
                return Unit
            }
            8 -> {
                val bookmarks = first as SnapshotStateList<Bookmark>
                val bookmark = third as Bookmark
                val scope = second as CoroutineScope
                val bookmarksRep = fourth as BookmarksRep
                // The bookmark leaves the visible list at once, before the repository work on
                // Dispatchers.IO starts; remove drops only the first equal element.
                bookmarks.remove(bookmark)
                scope.launch(Dispatchers.IO, block = ItemLoadCoroutine(bookmarksRep, bookmark, null, 1))
            }
            // On a television the share is reported as unsupported and onShared is not called;
            // elsewhere a text/plain ACTION_SEND chooser carries the uri string.
            7 -> {
                val context = first as Context
                val feedRepository = third as FeedRepository
                val uriState = second as State<Uri>
                val onShared = fourth as () -> Any?
                if (WebUtils.isTelevision(context)) {
                    FeedRepository.notifyUnsupported(feedRepository, "Share")
                } else {
                    val shareContent = uriState.value.toString()
                    val intent = Intent("android.intent.action.SEND")
                    intent.putExtra("android.intent.extra.TEXT", shareContent)
                    intent.type = "text/plain"
                    val chooser = Intent.createChooser(intent, null)
                    // With no app to handle the chooser the exception is swallowed and onShared
                    // still runs.
                    try {
                        context.startActivity(chooser)
                    } catch (e: ActivityNotFoundException) {
                    }
                    onShared.invoke()
                }
                return Unit
            }
            6 -> {
                val newTabEnabled = second as MutableState<Boolean>
                val openInNewTab = first as (Any?, Uri) -> Any?
                val request = third as NewTabRequest
                val uri = request.uri
                val browserState = fourth as BrowserState
                // With new tabs enabled, the request's source id and uri go to the callback;
                // otherwise the uri loads in the current tab, or nowhere when no tab exists.
                if (newTabEnabled.value) {
                    openInNewTab.invoke(request.source.id, uri)
                } else {
                    val currentTab = browserState.currentTab.value
                    if (currentTab != null) {
                        val urlStr = uri.toString()
                        currentTab.loadUrl(urlStr)
                    }
                }
                browserState.downloadState.value = null
            }
            12 -> {
                val downloadHolder = second as MutableState<VideoDownload?>
                val onResult = third as (VideoInfo) -> Any?
                val info = first as VideoInfo
                val onDone = fourth as () -> Any?
                val download = downloadHolder.value
                // Both callbacks run only when a download exists and has a file; otherwise nothing
                // happens.
                if (download != null) {
                    val file = download.file
                    if (file != null) {
                        val uriStr = Uri.fromFile(file).toString()
                        val variableCopy = info.copy(uriStr)
                        onResult.invoke(variableCopy)
                        onDone.invoke()
                    }
                }
                return Unit
            }
            // Prefers the finished local file: only a Completed download that has a file yields
            // file info from info's title and source url; any other state, a missing file or no
            // download falls back to videoSource.videoInfo.
            9 -> {
                val downloadHolder = second as MutableState<VideoDownload?>
                val onResult = third as (VideoInfo) -> Any?
                val info = first as VideoInfo
                val videoSource = fourth as VideoSource
                val download = downloadHolder.value
                val state = download?.state?.value
                if (state == DownloadState.Completed) {
                    val download2 = downloadHolder.value
                    if (download2?.file != null) {
                        val downloadWrapper = downloadHolder.value!!
                        val file2 = downloadWrapper.file!!
                        val originalUrl = info.sourceUrl
                        val originalTitle = info.title
                        val fileInfo = VideoInfo.createFileInfo(originalTitle, originalUrl, file2)
                        onResult.invoke(fileInfo)
                        return Unit
                    }
                }
                onResult.invoke(videoSource.videoInfo)
                return Unit
            }

            else -> {
                // Reached by any kind outside 0 to 16; the four slots must hold the Ref objects
                // cast here.
                app.remote.sync.MediaPlaybackStateSender(
                    first as kotlin.jvm.internal.Ref.BooleanRef,
                    second as kotlin.jvm.internal.Ref.FloatRef,
                    third as kotlin.jvm.internal.Ref.FloatRef,
                    fourth as kotlin.jvm.internal.Ref.BooleanRef,
                ).invoke()
            }
        }
        return Unit
    }

    /** Moves the running work into the foreground and notifies the foreground service. */
    private fun startForegroundWork(): Any? {
        // The context constructor produces this layout when called with updater, work id,
        // foreground info, context and 10.
        val updater = third as sa.j_2
        val workId = second as UUID
        val foregroundInfo = fourth as ia.l
        val context = first as Context
        val workSpecId = workId.toString()
        val workSpec = updater.c.g(workSpecId)
        // Work with no spec, or whose state check reports finished, cannot be moved to the
        // foreground, and this throws instead.
        if (workSpec == null || WorkStateChecks.isFinished(workSpec.b)) {
            throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
        }
        val processor = updater.b
        // Under the processor's lock, moving the wrapper from one map to the other and starting
        // the service happen as one step.
        synchronized(processor.k) {
            ia.t_2.e().f(ja.d_2.l, "Moving WorkSpec ($workSpecId) to the foreground")
            // If the work is not in the map it is removed from, nothing is moved or started, yet
            // the notify intent below is still sent.
            val wrapper = processor.g.remove(workSpecId) as ja.c0_2?
            if (wrapper != null) {
                if (processor.a == null) {
                    val wakeLock = sa.g_2.a(processor.b, "ProcessorForegroundLck")
                    processor.a = wakeLock
                    wakeLock.acquire()
                }
                processor.f.put(workSpecId, wrapper)
                val startIntent = qa.a_2.a(processor.b, com.google.ads.interactivemedia.v3.impl.u_2.h(wrapper.a_3), foregroundInfo)
                val processorContext = processor.b
                // API 26 and later start the intent through a separate helper; older versions call
                // startService directly.
                if (Build.VERSION.SDK_INT >= 26) {
                    pi.a_2.p(processorContext, startIntent)
                } else {
                    processorContext.startService(startIntent)
                }
            }
        }
        val generationalId = com.google.ads.interactivemedia.v3.impl.u_2.h(workSpec)
        val intent = Intent(context, SystemForegroundService::class.java)
        intent.action = "ACTION_NOTIFY"
        intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
        intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
        intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
        intent.putExtra("KEY_WORKSPEC_ID", generationalId.a)
        intent.putExtra("KEY_GENERATION", generationalId.b)
        context.startService(intent)
        return null
    }

    /**
     * kind picks the invoke branch; the four slots hold that branch's inputs untyped, laid out by
     * whichever constructor built the runner.
     */
    private val kind: Int
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?

    constructor(scope: CoroutineScope, state: MutableState<*>, value: Any?, otherState: MutableState<*>, kind: Int) {
        // Slots in argument order: scope first, state second, value third, other state fourth,
        // matching kinds 1 and 15.
        this.kind = kind
        first = scope
        second = state
        third = value
        fourth = otherState
    }

    constructor(state: MutableState<*>, callback: Function1<*, *>, info: VideoInfo, value: Any?, kind: Int) {
        // Video info goes to first, state second, callback third, value fourth, the layout kinds 9
        // and 12 read.
        this.kind = kind
        second = state
        third = callback
        first = info
        fourth = value
    }

    /**
     * Always kind 6: callback first, new-tab state second, request third, browser state fourth.
     */
    constructor(state: MutableState<*>, callback: Function2<*, *, *>, request: NewTabRequest, browserState: BrowserState) {
        kind = 6
        second = state
        first = callback
        third = request
        fourth = browserState
    }

    /**
     * Context always lands in first and the other three shift, e.g. (a, b, c, ctx, 7) gives
     * first=ctx, second=b, third=a, fourth=c, the layout kinds 0, 7, 10 and 13 read.
     */
    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, context: Context, kind: Int) {
        this.kind = kind
        third = firstValue
        second = secondValue
        fourth = thirdValue
        first = context
    }

    /**
     * Second and third arguments swap places: (a, b, c, d, 16) gives first=a, second=c, third=b,
     * fourth=d; a Context as fourth argument selects the constructor above instead.
     */
    constructor(firstValue: Any?, secondValue: Any?, thirdValue: Any?, fourthValue: Any?, kind: Int) {
        this.kind = kind
        first = firstValue
        third = secondValue
        second = thirdValue
        fourth = fourthValue
    }

    constructor(firstCallback: Function0<*>, secondCallback: Function0<*>, initialValue: f1.s3_2, callback: Function1<*, *>) {
        // Always kind 4; the callback goes to third and the initial value to fourth, as that
        // branch reads them.
        kind = 4
        first = firstCallback
        second = secondCallback
        fourth = initialValue
        third = callback
    }

    constructor(viewModel: ZeusAppViewModel, context: Context, action: Function0<*>, callback: Function1<*, *>) {
        kind = 11
        second = viewModel
        first = context
        fourth = action
        third = callback
    }

    constructor(tracker: AnalyticsTracker, context: Context, scope: CoroutineScope, state: MutableState<*>) {
        kind = 5
        third = tracker
        first = context
        fourth = scope
        second = state
    }
}
