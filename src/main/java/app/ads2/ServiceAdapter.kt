/*
 * Routes each call through the single object held in `value`. Every method casts `value` to the
 * type it needs, such as an ID3 frame buffer, a RecyclerView, an event clock, a video renderer, a
 * list layout manager or a Parcel, and then calls that object. An adapter therefore serves only
 * the methods that match what it was built with, and any other method fails on its cast. The kind
 * constructor and `fromSingleChar` preset `value`. The cache members, apart from `store`, and the
 * load-start and load-cancel callbacks do nothing.
 */
package app.ads2

import android.graphics.Region
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cache.CacheEntry
import app.cache.CacheKey
import app.cache.StrongCache
import app.common.FrameSinkHolder
import app.common.NamedThreadFactory
import app.core.ConfigFlags
import app.core.EventListener
import app.core.EventLogger
import app.core.EventsCollector
import app.core.FolderFormModelHolder
import app.core.InitState
import app.core.InitStateParser
import app.core.ResponseCallback
import app.core.ResponseHandler
import app.core.StandaloneClock
import app.crash.CrashController
import app.di.AppComponent
import app.emoji.MetadataLoader
import app.extractor.AudioFrameHeaders
import app.extractor.PeekableInput
import app.flow.PendingCall
import app.fonts.MetadataLoadCallback
import app.holders.ComponentHolder
import app.holders.RuntimeHolder
import app.id3.FramePredicate
import app.id3.TagDecoder
import app.image.CachedImage
import app.inject.InstanceProvider
import app.json.InstanceFactory
import app.launch.SuccessListener
import app.launch.Task
import app.launch.TaskCompletion
import app.launch.TaskContinuation
import app.list.BoundsCallback
import app.list.ListLayoutManager
import app.list.ListLayoutParams
import app.loader.LoadCallback
import app.loader.Loadable
import app.loader.Loader
import app.loading.LoadTask
import app.parse.JsonException
import app.playback.MediaMetadata
import app.playback.VideoSize
import app.split.SplitIterator
import app.split.SplitStrategy
import app.sync.LoaderState
import app.tasks.Tasks
import app.units.PackedTextUnit
import app.units.TextUnitKind
import app.util.Checks
import app.video.QueuedTask
import app.video.RenderedFirstFrameTask
import app.video.VideoRenderer
import app.video.VideoSinkListener
import com.google.android.gms.internal.ads.a3_2
import com.google.android.gms.internal.ads.k7_2
import com.google.android.gms.internal.play_billing.t_2
import java.io.EOFException
import java.io.IOException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ConcurrentModificationException
import java.util.EnumMap
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class ServiceAdapter : LoadCallback, ResponseCallback, EventListener, VideoSinkListener, TaskContinuation,
    InstanceProvider, BoundsCallback, SuccessListener, MetadataLoader, InstanceFactory, StrongCache, SplitStrategy {
    /**
     * Every method casts and delegates to this object. It is public and mutable, so callers can
     * swap it between calls.
     */
    @JvmField
    var value: Any? = null

    /**
     * Kind 11 gives a Region, 13 an AtomicBoolean set to false, 14 a FrameSinkHolder(10) as
     * `readFrames` expects, and 21 a Task. Any other kind, for example 0 or 12, gets
     * AtomicInteger(0).
     */
    constructor(kind: Int) {
        value = when (kind) {
            11 -> Region()
            13 -> AtomicBoolean(false)
            14 -> FrameSinkHolder(10)
            21 -> Task()
            else -> AtomicInteger(0)
        }
    }

    /**
     * Leaves `value` null, so every delegating method fails on its cast until `value` is assigned.
     */
    constructor()

    constructor(value: Any?) {
        this.value = value
    }

    /**
     * Scans forward from the input's peek position for consecutive ID3 tags and decodes only the
     * first one. After each tag it restarts at offset 0. Otherwise it slides a 10-byte window one
     * byte at a time until the window starts with a valid audio frame header, or until more than
     * `interval` shifts have failed. On every exit the peek position is rewound and advanced by
     * the total tag bytes, so the caller resumes right after the tags.
     */
    fun readFrames(context: PeekableInput, task: FramePredicate?, interval: Int): MediaMetadata? {
        val frameSinkHolder = this.value as FrameSinkHolder
        var result: MediaMetadata? = null
        // Running sum of whole tag lengths (header plus body) seen so far. It is the only amount
        // the peek position is advanced by on return.
        var timeout = 0
        while (true) {
            var offset = 0
            while (true) {
                // The window is data[slot, slot+10). For example, offset 1 gives slot 1 and end
                // 11, with one new byte peeked into index 10. At offset 10 the slot wraps back to
                // 0 after the shift below.
                val slot = offset % 10
                val end = slot + 10
                if (slot == 0 && offset != 0) {
                    // Slide the last nine bytes to the front before peeking the next one
                    val data = frameSinkHolder.data
                    System.arraycopy(data, 10, data, 0, 9)
                }
                // The first pass peeks the whole 10-byte window. Later passes peek only the single
                // new byte at index end-1.
                val length = if (offset == 0) 10 else 1
                try {
                    context.peekFully(frameSinkHolder.data, end - length, length)
                } catch (e: EOFException) {
                    // Running out of input is not an error here: whatever tag was decoded,
                    // possibly null, is returned after the usual rewind and advance.
                    context.resetPeekPosition()
                    context.advancePeekPosition(timeout)
                    return result
                }
                frameSinkHolder.setPosition(slot)
                frameSinkHolder.setLimit(end)
                // Guards the 24-bit read below, which needs three bytes between position and
                // limit.
                if (frameSinkHolder.bytesLeft() < 3) {
                    throw IndexOutOfBoundsException(
                        "position=" + frameSinkHolder.position + ", limit=" + frameSinkHolder.limit
                    )
                }
                val tagId = frameSinkHolder.readUnsignedInt24()
                // Steps back so `start` marks the window's first byte. A non-ID3 window then has
                // its four-byte `readInt` taken from that same first byte.
                frameSinkHolder.position -= 3
                val start = frameSinkHolder.position
                // 0x494433 is the "ID3" tag header
                if (tagId == 4801587) {
                    // Skips the three tag-id bytes plus two version bytes and one flags byte of
                    // the ID3v2 header to reach the synchsafe size.
                    frameSinkHolder.skipBytes(6)
                    val framesLength = frameSinkHolder.readSynchSafeInt()
                    // The size excludes the 10-byte header, so a size of 1000 gives a tag length
                    // of 1010.
                    val tagLength = framesLength + 10
                    // Only the first tag is decoded: its header is copied from the window and its
                    // body is peeked right after it. Any later tag's body is just skipped.
                    if (result == null) {
                        val tagData = ByteArray(tagLength)
                        System.arraycopy(frameSinkHolder.data, start, tagData, 0, 10)
                        context.peekFully(tagData, 10, framesLength)
                        result = TagDecoder(task).decode(tagLength, tagData)
                    } else {
                        context.advancePeekPosition(framesLength)
                    }
                    timeout += tagLength
                    // Leaves the inner loop so the outer loop starts a fresh 10-byte window just
                    // past this tag.
                    break
                }
                // A return value of -1 means the window does not start with a valid audio frame
                // header, so the scan shifts one byte. A valid header ends the scan.
                if (AudioFrameHeaders.frameSize(frameSinkHolder.readInt()) == -1) {
                    if (offset == 0) {
                        // Needed before the first one-byte peek, which writes up to index 18 while
                        // the window slides.
                        frameSinkHolder.ensureCapacity(20)
                    }
                    offset++
                    if (offset <= interval) {
                        continue
                    }
                }
                // Rewinding before advancing makes sure bytes examined after the last tag are not
                // consumed.
                context.resetPeekPosition()
                context.advancePeekPosition(timeout)
                return result
            }
        }
    }

    /**
     * `value` must be a RecyclerView. When a view exists at the index, it is passed to
     * RecyclerView.N and its animation is cleared. The view at the index is removed in every case.
     */
    fun detachChildAt(position: Int) {
        val view: ViewGroup = this.value as RecyclerView
        val childView = view.getChildAt(position)
        childView?.let {
            RecyclerView.N(it)
            it.clearAnimation()
        }
        view.removeViewAt(position)
    }

    /**
     * `eventType` counts from 1: 1 is error, 2 is warning, 4 is debug, 5 is verbose, and anything
     * else, including 3, is info. For warning and verbose, `isGlobalContext` wins first, then a
     * missing token picks the plain collector, and otherwise the internal one is used. One to
     * three params pick the matching overload; zero or more than three log only the name and drop
     * the params.
     */
    fun sendEvent(eventType: Int, eventName: String, params: List<Any?>, isGlobalContext: Boolean, hasToken: Boolean) {
        val holder = this.value as FolderFormModelHolder
        val folderForm = holder.value as StandaloneClock

        val diagnostics = folderForm.diagnostics
        StandaloneClock.checkInitialized(diagnostics)
        val targetCollection: EventsCollector = when (eventType - 1) {
            0 -> diagnostics.error
            1 -> {
                when {
                    isGlobalContext -> diagnostics.serviceWarning
                    !hasToken -> diagnostics.warning
                    else -> diagnostics.internalWarning
                }
            }
            3 -> diagnostics.debug
            4 -> {
                when {
                    isGlobalContext -> diagnostics.serviceVerbose
                    !hasToken -> diagnostics.verbose
                    else -> diagnostics.internalVerbose
                }
            }
            else -> diagnostics.info
        }

        when (params.size) {
            1 -> targetCollection.logWithArgument(params[0], eventName)
            2 -> targetCollection.logWithTwoArguments(eventName, params[0], params[1])
            3 -> targetCollection.logWithThreeArguments(eventName, params[0], params[1], params[2])
            else -> targetCollection.log(eventName)
        }
    }

    /**
     * Both paths return an already-completed task with a null result. Null settings only log a
     * warning and never touch the controller. Otherwise the cached reports are handed to the
     * background executor and the event logger is flushed.
     */
    override fun sendCachedReports(settings: Any?): Task {
        val reports = this.value as RuntimeHolder
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return Tasks.forResult(null)
        }
        val controller = reports.controller as CrashController
        CrashController.checkReady(controller)
        controller.reportSender.sendReports(null, controller.executors.backgroundExecutor)
        controller.eventLogger.flush(null)
        return Tasks.forResult(null)
    }

    /**
     * The thread check runs before anything else, and nothing is stored while the clock is
     * suppressed. For example, event "open" with {a="1"} is stored as "open?a=1", and an empty
     * name becomes "auto?a=1". An empty bundle yields a null URI, so nothing is stored.
     */
    fun recordEventUri(eventName: String, eventParams: Bundle) {

        val eventLoggingService: StandaloneClock = this.value as StandaloneClock

        val scheduler = eventLoggingService.scheduler

        val state = eventLoggingService.persistedState

        StandaloneClock.checkInitialized(scheduler)
        scheduler.checkThread()

        if (!eventLoggingService.isSuppressed()) {
            var buildUri: String?
            if (eventParams.isEmpty) {
                buildUri = null
            } else {
                val path = if (eventName.isEmpty()) "auto" else eventName

                var uriBuilder = Uri.Builder()

                uriBuilder.path(path)
                var eventKeys = eventParams.keySet().iterator()
                while (eventKeys.hasNext()) {
                    var key = eventKeys.next()
                    // Bundle.getString gives null for any entry that is not a String.
                    uriBuilder.appendQueryParameter(key, eventParams.getString(key))
                }

                buildUri = uriBuilder.build().toString()

            }

            // TextUtils.isEmpty treats null as empty, so only a URI that was actually built is
            // stored.
            if (!TextUtils.isEmpty(buildUri)) {
                StandaloneClock.checkCreated(state)
                state.lastEventUri.put(buildUri)

                var timeLabel = state.lastEventTime

                // Written after the URI. `hasRecordedTimestamp` and `isStale` read this time.
                timeLabel.set(System.currentTimeMillis())
            }
        }
    }

    /**
     * True when the stored last-event time is positive. `recordEventUri` sets that time to the
     * current clock.
     */
    fun hasRecordedTimestamp(): Boolean {

        var timeTracker: StandaloneClock = this.value as StandaloneClock

        var eventFlow = timeTracker.persistedState
        StandaloneClock.checkCreated(eventFlow)
        var lastEventTime = eventFlow.lastEventTime

        return (lastEventTime.get() > 0L)
    }

    /**
     * Completion counts only when LoaderState reports ready under its lock. Otherwise the listener
     * gets an IOException wrapping a ConcurrentModificationException and the task is left
     * incomplete.
     */
    override fun onLoadCompleted(loadable: Loadable, startTimeMs: Long, durationMs: Long) {
        val loadTask = this.value as LoadTask
        val ready = synchronized(LoaderState.LOCK) { LoaderState.isReady }
        if (!ready) {
            val e = IOException(ConcurrentModificationException())
            loadTask.listener.onError(e)
            return
        }
        loadTask.complete()
    }

    /**
     * With no timestamp stored, the result is false. Otherwise the elapsed time must strictly
     * exceed the configured interval. With an interval of 60000 and a last time of 1000, a current
     * time of 62000 gives 61000 and so true, while 61000 gives exactly 60000 and so false.
     */
    fun isStale(): Boolean {

        if (hasRecordedTimestamp()) {

            var eventStorage: StandaloneClock = this.value as StandaloneClock

            val currentTimeMillis = System.currentTimeMillis()

            var deviceData = eventStorage.persistedState
            StandaloneClock.checkCreated(deviceData)
            var lastEventTime = deviceData.lastEventTime
            var lastTime = lastEventTime.get()

            var config = eventStorage.config

            var eventDelay = config.getLong(null, ConfigFlags.staleEventInterval)

            if (((currentTimeMillis - lastTime) > eventDelay)) {

                return true

            }

            return false
        }

        return false
    }

    /**
     * The left margin counts as part of the child's extent: a decorated left of 50 with a margin
     * of 8 gives 42. A view whose params are not ListLayoutParams fails the cast.
     */
    override fun getChildStart(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ListLayoutParams
        return (this.value as ListLayoutManager).getDecoratedLeft(view) - layoutParams.leftMargin
    }

    override fun onComplete(name: String?, status: Int, error: Throwable?, body: ByteArray?, headers: Map<*, *>?) {
        (this.value as ResponseHandler).handleResponse(name, status, error, body, headers)
    }

    /**
     * The success result is ignored; the task found through the pending call's source is
     * completed.
     */
    override fun onSuccess(result: Any?) {
        ((this.value as PendingCall).source as TaskCompletion).task.complete()
    }

    /**
     * Of the cache members, this one, `trimToSize`, `lookup`, `remove` and `getSize` keep nothing
     * and return fixed values: null, false and 0.
     */
    override fun clear() {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun getSize(): Long {
        return 0L
    }

    /**
     * Runs only when an output surface exists. The event is posted with the current
     * elapsedRealtime only if the dispatcher has a handler, but the rendered flag is set either
     * way.
     */
    override fun onFirstFrameRendered() {
        val renderer = this.value as VideoRenderer
        val surface = renderer.outputSurface
        if (surface != null) {
            val dispatcher = renderer.eventDispatcher
            val handler = dispatcher.handler as Handler?
            if (handler != null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                handler.post(RenderedFirstFrameTask(dispatcher, surface, elapsedRealtime))
            }
            renderer.firstFrameRendered = true
        }
    }

    override fun onLoadCanceled(loadable: Loadable, startTimeMs: Long, durationMs: Long, released: Boolean) {}

    /**
     * The component goes through Checks.requireProvided before it is returned.
     */
    override fun get(): Any {
        val component = (this.value as ComponentHolder).component as AppComponent
        Checks.requireProvided(component)
        return component
    }

    override fun getParentStart(): Int {
        return (this.value as ListLayoutManager).getPaddingLeft()
    }

    /**
     * Each call builds its own executor with at most one thread, zero core threads and a 15-second
     * keep-alive. Core timeout is allowed so the thread can end once it has been idle. The queued
     * task receives this adapter, the callback and that executor.
     */
    override fun load(callback: MetadataLoadCallback) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer", 1)
        val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, LinkedBlockingDeque(), threadFactory)
        executor.allowCoreThreadTimeOut(true)
        executor.execute(QueuedTask(this, callback, executor, 4))
    }

    override fun trimToSize(size: Long) {}

    /**
     * A non-empty first argument is rejected. Otherwise `param3` is logged as "_err" under "auto"
     * with the current time.
     */
    override fun onEvent(param1: String?, param2: String?, param3: Bundle?) {

        var eventHandler: EventLogger = this.value as EventLogger
        if (TextUtils.isEmpty(param1).not()) {
            throw IllegalStateException("Unexpected call on client side")
        } else {
            val currentTimeMillis = System.currentTimeMillis()

            eventHandler.logEvent("auto", "_err", param3, true, true, currentTimeMillis)

        }
    }

    override fun lookup(key: CacheKey): CacheEntry? {
        return null
    }

    /**
     * For example, a width of 400 with right padding of 16 gives 384.
     */
    override fun getParentEnd(): Int {
        val manager = this.value as ListLayoutManager
        return manager.width - manager.getPaddingRight()
    }

    /**
     * Counts a dropped frame only while an output surface exists, passing 0 and 1 to the counter
     * update.
     */
    override fun onFrameDropped() {
        val renderer = this.value as VideoRenderer
        if (renderer.outputSurface != null) {
            renderer.updateDroppedFrameCounters(0, 1)
        }
    }

    override fun onFrameAvailable() {
        val wakeupListener = (this.value as VideoRenderer).wakeupListener
        if (wakeupListener != null) {
            wakeupListener.onWakeup()
        }
    }

    /**
     * Each call returns a new iterator over `sequence` that starts at index 0 with this adapter as
     * its strategy.
     */
    override fun iterator(splitter: t_2, sequence: CharSequence): Iterator<*> {
        return SplitIterator(this, splitter, sequence, 0)
    }

    override fun onLoadStarted(loadable: Loadable, startTimeMs: Long, durationMs: Long, count: Int) {}

    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any {
        // `value` must be a Type. A raw EnumMap is not a ParameterizedType and is rejected, as is
        // a key argument that is not a plain Class.
        val type = this.value as Type
        if (type !is ParameterizedType) {
            throw JsonException("Invalid EnumMap type: " + type.toString())
        }
        // For EnumMap<Color, String> the first type argument is Color, which becomes the map's key
        // class.
        val keyType = type.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw JsonException("Invalid EnumMap type: " + type.toString())
        }
        // The key type is only known at runtime; any enum type stands in for it here
        return EnumMap<TimeUnit, Any?>(keyType as Class<TimeUnit>)
    }

    override fun remove(key: CacheKey): Boolean {
        return false
    }

    override fun getChildAt(index: Int): View? {
        return (this.value as ListLayoutManager).getChild(index)
    }

    /**
     * The right margin is added, so a decorated right of 200 with a margin of 8 gives 208.
     */
    override fun getChildEnd(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.layoutParams as ListLayoutParams
        return (this.value as ListLayoutManager).getDecoratedRight(view) + layoutParams.rightMargin
    }

    /**
     * `value` must be a Parcel here and in `writeFloatValue`.
     */
    fun writeByteValue(input: Byte) {
        (this.value as Parcel).writeByte(input)
    }

    fun writeFloatValue(input: Float) {
        (this.value as Parcel).writeFloat(input)
    }

    /**
     * Passes all four arguments unchanged to the object held in `value`.
     */
    override fun store(key: CacheKey, image: CachedImage, extras: Map<*, *>, size: Long) {
        (this.value as a3_2).s(key, image, extras, size)
    }

    // Writes a tag byte for the unit type (0 when none is set), then the value if a unit is set
    fun writeTimestamp(input: Long) {
        val bitset = PackedTextUnit.unitType(input)

        val isZeroResult = TextUnitKind.matches(bitset, 0L)

        var validityFlag = 0
        if (!isZeroResult) {
            // The tag is 1 when the unit type matches this constant and 2 when it matches the next
            // one. Any other non-zero type keeps the tag at 0.
            val magnitudeMask = 4294967296L

            if (TextUnitKind.matches(bitset, magnitudeMask)) {
                validityFlag = 1
            } else if (TextUnitKind.matches(bitset, 8589934592L)) {
                validityFlag = 2
            }
        }

        this.writeByteValue(validityFlag.toByte())

        // Repeats the non-zero check from above on a freshly read unit type. Only a set unit gets
        // its float value written after the tag.
        val isEmptyResult = TextUnitKind.matches(PackedTextUnit.unitType(input), 0L)
        if (!isEmptyResult) {
            this.writeFloatValue(PackedTextUnit.unitValue(input))
        }
    }

    /**
     * The error is reported to the task's listener, and no retry is requested whatever the error
     * count.
     */
    override fun onLoadError(
        loadable: Loadable,
        startTimeMs: Long,
        durationMs: Long,
        error: IOException,
        errorCount: Int
    ): k7_2 {
        (this.value as LoadTask).listener.onError(error)
        return Loader.DONT_RETRY
    }

    companion object {
        @JvmStatic
        fun fromSingleChar(char: String?): ServiceAdapter {
            // Only a string of exactly one character is parsed: "A" goes to
            // InitStateParser.of('A'), while null, "" or "AB" give UNINITIALIZED.
            val initState: InitState = if (!TextUtils.isEmpty(char) && char!!.length <= 1) {
                InitStateParser.of(char[0])
            } else {
                InitState.UNINITIALIZED
            }

            // The resulting adapter holds an InitState, and none of the methods here cast `value`
            // to that type.
            val adaptedResult = ServiceAdapter(value = initState)

            return adaptedResult
        }
    }
}
