/*
 * Bundles several unrelated suspending bodies into one function object. Each secondary constructor
 * stores its arguments in fixed slots of the private constructor and picks a kind number, and
 * invoke casts those slots back and runs the matching branch. The branches cover a feed update
 * followed by a main-thread UI step, a lifecycle-bound block, a tap-gesture loop, writing an image
 * response to a disk cache, supervising a delegated worker, driving recomposition, a video
 * download, draining a channel, a guarded mutation and opening a PDF. The slot a constructor fills
 * must match the cast in its branch, or invoke fails with a ClassCastException. Most branches
 * expect invoke's argument to be a CoroutineScope, but kind 3 expects a NetworkResponse.
 */
package app.ui.content

import android.content.Context
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.l0_2
import analytics.AnalyticsTracker
import app.bodyio.BodyReader
import app.concurrent.awaitFuture
import app.constraints.CodedCancellationException
import app.constraints.WorkerTags
import app.diskcache.CacheSnapshot
import app.download3.DownloadState
import app.download4.CustomVideoDownloadJob
import app.download4.DownloadOption
import app.download4.HlsMasterOption
import app.download4.HlsMediaOption
import app.download4.PlaylistFetcher
import app.download4.SingleFileOption
import app.download4.VideoDownload
import app.download4.VideoDownloadManager
import app.feeds.FeedRepository
import app.fetchresult.FetchResult
import app.gestures.PressScope
import app.gestures.TapGestureTask
import app.helpers.GestureLoop
import app.helpers.ImageFetcher
import app.helpers.NetworkRequest2
import app.helpers.NetworkResponse
import app.imagesource.DataOrigin
import app.imaging.ImageSources
import app.lifecycletasks.LifecycleBlock
import app.mutation.ActiveMutation
import app.mutation.DownloadProgressCallback
import app.mutation.InterruptedMutationException
import app.mutation.MutationGuard
import app.mutation.MutationPriority
import app.mutation.SelectionTarget
import app.newsmodel.FeedProvider
import app.newsprefs.FeedPreference
import app.newsui.FeedUiTask
import app.pdf.PdfSession
import app.pdfpages.PageRenderTask
import app.pdfreader.PdfReaderCallbacks
import app.pdfreader.SessionOpenTask
import app.pdfview.OpenPdf
import app.platform.AnimationScales
import app.platform.DurationScale
import app.platform.RecomposerObserver
import app.pointer.PointerScope
import app.recompose.RecomposeRunnerTask
import app.runtime.FrameClocks
import app.runtime.RecomposeDriver
import app.runtime.RecomposeTask
import app.runtime.ValueState
import app.scale.ScaleCollectTask
import app.tracking.ConstraintMonitor
import app.urls.UrlUtils
import app.core.Logger2
import app.work.DelegateWorker
import app.work.WorkLogger
import app.workspec.WorkEntry
import com.common.videofinder.VideoInfo
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import com.google.android.gms.internal.play_billing.o1_2
import java.io.File
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Suspending task for multi-task coroutine work; [kind] selects the body that runs.
 */
class MultiTaskContinuation private constructor(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val fifthArg: Any?,
    private val sixthArg: Any?
) : suspend (Any?) -> Any? {

    /**
     * Passes kind 9, which has no explicit branch and so runs the else branch. The descriptor goes
     * in the second slot, the path in the third, the callbacks in the fourth and the context in
     * the fifth.
     */
    constructor(
        descriptor: ParcelFileDescriptor,
        context: Context,
        path: String,
        callbacks: PdfReaderCallbacks
    ) : this(9, null, descriptor, path, callbacks, context, null)

    /**
     * Kind 1 puts the lifecycle in the third slot, the scope in the fourth and the block in the
     * fifth.
     */
    constructor(
        lifecycle: Lifecycle,
        scope: CoroutineScope,
        block: LifecycleBlock
    ) : this(1, null, null, lifecycle, scope, block, null)

    /**
     * Kind 0 is the only kind built with a non-null sixth slot, which holds the repository.
     */
    constructor(
        repository: FeedRepository,
        selectedProvider: ValueState<*>,
        feed: NewsFeed,
        preference: FeedPreference,
        uiState: ValueState<*>,
        context: Context
    ) : this(0, selectedProvider, uiState, feed, preference, context, repository)

    /**
     * Kind 7 puts the two states in the first two slots, the channel in the fourth and the target
     * in the fifth.
     */
    constructor(
        channel: Channel<*>,
        target: SelectionTarget,
        firstState: ValueState<*>,
        secondState: ValueState<*>
    ) : this(7, firstState, secondState, null, channel, target, null)

    /**
     * Kind 4 puts the worker in the third slot, the monitor in the fourth and the spec in the
     * fifth.
     */
    constructor(
        worker: DelegateWorker,
        monitor: ConstraintMonitor,
        spec: WorkEntry
    ) : this(4, null, null, worker, monitor, spec, null)

    /**
     * Kinds 2 and 5 have no typed constructor and can only be built here. Callers must pass values
     * in the order those branches cast them, for example the pointer scope first for kind 2.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        thirdArg: Any?,
        fourthArg: Any?,
        fifthArg: Any?,
        kind: Int
    ) : this(kind, firstArg, secondArg, thirdArg, fourthArg, fifthArg, null)

    /**
     * The two Ref holders are shared with the caller, so anything kind 3 writes into them is still
     * visible after invoke returns.
     */
    constructor(
        snapshot: Ref.ObjectRef<CacheSnapshot?>,
        fetcher: ImageFetcher,
        cacheResponse: Ref.ObjectRef<NetworkResponse?>,
        request: NetworkRequest2
    ) : this(3, null, snapshot, fetcher, cacheResponse, request, null)

    /**
     * The option may be null; kind 6 then resolves one from the video URL.
     */
    constructor(
        option: DownloadOption?,
        info: VideoInfo,
        manager: VideoDownloadManager,
        context: Context,
        download: VideoDownload
    ) : this(6, option, info, manager, download, context, null)

    /**
     * Kind 8 keeps the guard in the fourth slot and the block to run in the fifth.
     */
    constructor(
        guard: MutationGuard,
        block: suspend () -> Any?
    ) : this(8, null, null, null, guard, block, null)

    /**
     * Returns Unit for most kinds. Kind 3 returns a FetchResult or null, kind 4 returns the
     * future's value, kind 8 returns the block's result, and the else branch returns the opened
     * document.
     */
    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val repository = sixthArg as FeedRepository
                // Throws IllegalStateException when no provider is selected, before the repository
                // is touched.
                val provider = checkNotNull((firstArg as ValueState<*>).value)
                // The update runs on the caller's dispatcher. If it throws, the UI step below
                // never runs.
                repository.updateFeed(
                    (provider as FeedProvider).id,
                    (thirdArg as NewsFeed).feedUrl,
                    (fourthArg as FeedPreference).value
                )
                // Runs the UI step on the main thread with the UI state and the context, only
                // after the update has returned.
                withContext(Dispatchers.Main, FeedUiTask(secondArg as ValueState<*>, fifthArg as Context, 1))
                Unit
            }
            1 -> {
                val lifecycle = thirdArg as Lifecycle
                // A destroyed lifecycle emits no further events, so suspending here would never
                // end. The branch returns at once instead.
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    return Unit
                }
                // These holders let the finally block reach the job and observer created inside
                // the suspending lambda.
                val launchedJob = Ref.ObjectRef<Job?>()
                val observer = Ref.ObjectRef<LifecycleObserver?>()
                try {
                    // Suspends until the observer resumes the continuation
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val mutex = Mutex()
                        // A new mutex is created on each invocation, so it is shared only with
                        // this one observer.
                        val lifecycleObserver = l0_2(
                            Lifecycle.Event.ON_START,
                            launchedJob,
                            fourthArg as CoroutineScope,
                            Lifecycle.Event.ON_STOP,
                            continuation,
                            mutex,
                            fifthArg as LifecycleBlock
                        )
                        // Recorded before registration so that the finally block can unregister
                        // the observer even if cancellation arrives right after it is added.
                        observer.element = lifecycleObserver
                        lifecycle.addObserver(lifecycleObserver)
                    }
                } finally {
                    // Runs on resume, cancellation or failure. It cancels any launched job and
                    // unregisters the observer so that neither outlives this coroutine.
                    launchedJob.element?.cancel()
                    observer.element?.let { lifecycle.removeObserver(it) }
                }
                Unit
            }
            2 -> {
                val pointerScope = firstArg as PointerScope
                val scope = input as CoroutineScope
                // One PressScope is created per invocation and handed to the task for every
                // gesture the loop processes.
                val pressScope = PressScope(pointerScope)
                val task = TapGestureTask(
                    scope,
                    secondArg as Function3<*, *, *>,
                    thirdArg as Function1<*, *>,
                    fourthArg as Function1<*, *>,
                    fifthArg as Function1<*, *>,
                    pressScope
                )
                // Passes one Function3 and three Function1 callbacks to the task, which the loop
                // runs for each gesture until the scope is cancelled.
                GestureLoop.awaitEachGesture(pointerScope, task)
                Unit
            }
            3 -> {
                val cacheResponse = fourthArg as Ref.ObjectRef<NetworkResponse?>
                val snapshot = secondArg as Ref.ObjectRef<CacheSnapshot?>
                val fetcher = thirdArg as ImageFetcher
                val url = fetcher.url
                val response = input as NetworkResponse
                // Hands over the previous snapshot and cached response and stores the returned
                // snapshot in the shared holder, replacing the old one.
                snapshot.element = ImageFetcher.writeToDiskCache(fetcher, snapshot.element, cacheResponse.element, response)
                val newSnapshot = snapshot.element
                // A non-null snapshot means the response went to the disk cache. The result is
                // then read from the cache entry, and its MIME type comes from the cached headers.
                if (newSnapshot != null) {
                    cacheResponse.element = fetcher.toCacheResponse(newSnapshot)
                    val source = fetcher.toImageSource(checkNotNull(snapshot.element))
                    val contentType = cacheResponse.element?.headers?.contentType()
                    return FetchResult(source, ImageFetcher.mimeTypeOf(url, contentType), DataOrigin.NETWORK)
                }
                // Without a snapshot the body is read fully into memory. A missing body throws
                // instead of returning null.
                val body = response.body ?: throw IllegalStateException("body == null")
                val buffer = BodyReader.readBuffer(body)
                // An empty body yields no result
                if (buffer.size > 0L) {
                    val source = ImageSources.fromBuffer(buffer, fetcher.fileSystem())
                    return FetchResult(
                        source,
                        ImageFetcher.mimeTypeOf(url, response.headers.contentType()),
                        DataOrigin.NETWORK
                    )
                }
                // Reached only for a zero-byte body, so callers must handle a null result.
                null
            }
            4 -> {
                val worker = thirdArg as DelegateWorker
                val scope = input as CoroutineScope
                // -256: no stop reason recorded yet
                val stopReason = AtomicInteger(-256)
                // Starts the work, then launches the tag-21 task alongside the wait, sharing the
                // stop-reason counter and the future with it.
                val future = worker.startWork()
                val job = scope.launch(
                    block = ScopedTask(fourthArg as ConstraintMonitor, fifthArg as WorkEntry, stopReason, future, 21)
                )
                try {
                    // Suspends until the future completes; the future's value becomes the branch's
                    // result.
                    awaitFuture(future)
                } catch (e: CancellationException) {
                    WorkLogger.get().log(
                        WorkerTags.TAG,
                        "Delegated worker " + worker.javaClass.toString() + " was cancelled",
                        e
                    )
                    // For example, if the counter holds 3 and the future was cancelled, the caller
                    // gets CodedCancellationException(3). If the counter is still -256, or the
                    // future itself was not cancelled, the original exception is rethrown.
                    val constraintFailed = stopReason.get() != -256
                    if (future.isCancelled && constraintFailed) {
                        throw CodedCancellationException(stopReason.get())
                    }
                    throw e
                } catch (e: Throwable) {
                    WorkLogger.get().log(
                        WorkerTags.TAG,
                        "Delegated worker " + worker.javaClass.toString() + " threw exception in startWork.",
                        e
                    )
                    throw e
                } finally {
                    // Cancels the companion job on every outcome, so it never outlives the wait.
                    job.cancel()
                }
            }
            5 -> {
                val observer = fourthArg as RecomposerObserver
                val owner = thirdArg as LifecycleOwner
                val scope = input as CoroutineScope
                var scaleJob: Job? = null
                try {
                    // When the caller's holder is empty, no scale collector is started.
                    val durationScale = (firstArg as Ref.ObjectRef<*>).element as DurationScale?
                    scaleJob = if (durationScale != null) {
                        val scaleFlow = AnimationScales.scaleFlowFor((fifthArg as View).context.applicationContext)
                        // Seeds the factor with the current scale before collection starts, so the
                        // value is right before the first emission.
                        durationScale.factor.setFloatValue(scaleFlow.value.toFloat())
                        scope.launch(block = ScaleCollectTask(scaleFlow, durationScale, 19))
                    } else {
                        null
                    }
                    val driver = secondArg as RecomposeDriver
                    val recomposeTask = RecomposeTask(driver)
                    val frameClock = FrameClocks.frameClockOf(coroutineContext)
                    // Recomposition runs in the driver's frame-clock context, and the clock taken
                    // from the caller's own context is passed along.
                    withContext(driver.frameClockContext, RecomposeRunnerTask(driver, recomposeTask, frameClock))
                } finally {
                    // On any exit the collector is stopped and the observer is removed from the
                    // owner's lifecycle.
                    scaleJob?.cancel()
                    owner.lifecycle.removeObserver(observer)
                }
                Unit
            }
            6 -> {
                val download = fourthArg as VideoDownload
                val manager = thirdArg as VideoDownloadManager
                val info = secondArg as VideoInfo
                // A null option is resolved from the video URL with an empty header map.
                val option = firstArg as DownloadOption? ?: PlaylistFetcher.resolveOption(info.url, emptyMap())
                val context = fifthArg as Context
                // The key is the chosen option's own URL, which may differ from the video's URL
                // once an option has been resolved.
                val key = when (option) {
                    is HlsMasterOption -> option.url
                    is HlsMediaOption -> option.url
                    is SingleFileOption -> option.url
                }
                // Each distinct key gets its own subdirectory under the download directory.
                val directory = File(manager.getDownloadDir(context), o1_2.V(key))
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                // A single-file option writes video.mp4; both HLS options write master.m3u8 in the
                // same directory.
                val outputFile = if (option is SingleFileOption) {
                    File(directory, "video.mp4")
                } else {
                    File(directory, "master.m3u8")
                }
                // The path is set before the download starts, so the download record points at the
                // file even if the download later fails.
                download.file = outputFile
                try {
                    withContext(
                        Dispatchers.IO,
                        CustomVideoDownloadJob(
                            outputFile,
                            option,
                            info.headers,
                            DownloadProgressCallback(download, manager, info, outputFile)
                        )
                    )
                } catch (e: Exception) {
                    // Cancellation is rethrown so that it is not recorded as a failure. The
                    // finally block still decrements the count.
                    if (e is CancellationException) throw e
                    download.status.value = DownloadState.Failed
                    Logger2.e("VideoDownloadManager", "Error downloading video: " + e.message, null)
                    try {
                        // Only remove the directory created for this video
                        val parentFile = outputFile.parentFile
                        // The folder is deleted only if its name matches the value derived from
                        // the option's URL.
                        if (parentFile != null && parentFile.exists() && parentFile.isDirectory &&
                            parentFile.name == o1_2.V(key)
                        ) {
                            parentFile.deleteRecursively()
                        }
                    } catch (deleteError: Exception) {
                        // A failed deletion is only logged, so it neither replaces the download
                        // error nor skips the analytics event.
                        Logger2.e("VideoDownloadManager", "Error deleting output directory: " + deleteError.message, null)
                    }
                    val tracker = manager.analytics
                    if (tracker != null) {
                        val sourceUrl = info.sourceUrl
                        // Falls back to an empty host when there is no source URL.
                        val sourceHost = if (sourceUrl != null) UrlUtils.hostOf(sourceUrl) else ""
                        tracker.logEvent(
                            "video_downloader_error",
                            mapOf(
                                "source_host" to sourceHost,
                                "source_url" to (info.sourceUrl ?: ""),
                                "video_url" to info.url,
                                "error" to (e.message ?: "")
                            )
                        )
                    }
                } finally {
                    // Runs on success, failure and cancellation, so the count drops by one exactly
                    // once per invocation.
                    val activeDownloads = manager.activeDownloads
                    activeDownloads.value = activeDownloads.value - 1
                }
                Unit
            }
            7 -> {
                val channel = fourthArg as Channel<Any?>
                val scope = input as CoroutineScope
                // The loop ends when the channel is closed. Each launch is fire-and-forget, so
                // tasks for successive items can overlap. For example, if A, B and C are queued, A
                // is received, B replaces it and gets a task, and C is handled on the next pass.
                for (item in channel) {
                    // Skip to the newest queued element if one is already waiting
                    val latest = channel.tryReceive().getOrNull() ?: item
                    scope.launch(
                        block = ScopedTask(latest, fifthArg as SelectionTarget, firstArg as ValueState<*>, secondArg as ValueState<*>, 26)
                    )
                }
                Unit
            }
            8 -> {
                val guard = fourthArg as MutationGuard
                val scope = input as CoroutineScope
                val priority = MutationPriority.Default
                // The mutation owns the scope's job. checkNotNull throws if the scope has no Job.
                val mutation = ActiveMutation(checkNotNull(scope.coroutineContext[Job]))
                val current = guard.current
                // Installs this mutation with compare-and-set and, on success, cancels the
                // previous one with InterruptedMutationException. The inner loop retries while the
                // slot still holds the same previous value; if another mutation replaced it, the
                // outer loop reloads.
                outer@ while (true) {
                    val previous = current.get()
                    if (previous != null && priority.compareTo(priority) < 0) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                    do {
                        if (current.compareAndSet(previous, mutation)) {
                            previous?.job?.cancel(InterruptedMutationException("Mutation interrupted"))
                            break@outer
                        }
                    } while (current.get() === previous)
                }
                // The lock is taken only after installation, so a new mutation waits for the
                // interrupted one to release the lock before its block runs.
                guard.lock.withLock {
                    try {
                        (fifthArg as suspend () -> Any?)()
                    } finally {
                        // Clears the slot only if it still holds this mutation, leaving any newer
                        // mutation in place.
                        do {
                            if (current.compareAndSet(mutation, null)) {
                                break
                            }
                        } while (current.get() === mutation)
                    }
                }
            }
            else -> {
                val descriptor = secondArg as ParcelFileDescriptor
                // The renderer is created before the session opens. It is closed here if opening
                // fails; otherwise OpenPdf takes ownership of it.
                val renderer = PdfRenderer(descriptor)
                val session = PdfSession(fifthArg as Context, thirdArg as String, fourthArg as PdfReaderCallbacks)
                try {
                    // Opens the session on the IO dispatcher; any failure is rethrown after the
                    // renderer is closed.
                    withContext(Dispatchers.IO, SessionOpenTask(session))
                } catch (e: Throwable) {
                    renderer.close()
                    throw e
                }
                val document = OpenPdf(descriptor, session, renderer)
                // Page rendering runs in the document's own scope, so it continues after invoke
                // has returned the document.
                document.scope.launch(block = PageRenderTask(document))
                document
            }
        }
    }
}
