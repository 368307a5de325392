/*
 * Bundles many unrelated deferred actions behind one Runnable: the type code picks a branch in
 * run(), which casts target and argument to the types that branch expects and acts on them. The
 * three fields are read-only, so each instance carries one fixed action and shares state with
 * other code only through the objects it is handed. Branches cover app-start tracing, ping
 * uploads, serial execution, work cancellation, HLS playlist loads, IMA ad state, provider wiring,
 * thread setup, futures and the handling of RTSP responses and server requests. A target or
 * argument of the wrong type for the chosen code fails with ClassCastException only when run()
 * executes, and any code outside 0 to 28 falls through to the cache flush branch.
 */
package app.tasks2

import adplayer.AdMediaRef
import adplayer.AdPlayerCallback
import adsource.AdSource
import adsource.AdSourceHolder
import adsource.AdStateUpdate
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Process
import android.os.StrictMode
import android.util.LongSparseArray
import android.widget.Toast
import androidx.work.impl.WorkDatabase
import base.Checks
import base.SerialExecutor
import cache.EntryStore
import callbacks.CallbackRecord
import collect.FrozenList
import collect.FrozenListBuilder
import collect.FrozenMaps
import collect.InverseView
import collect.RegularFrozenList
import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage
import com.google.ads.interactivemedia.v3.impl.t_2
import com.google.android.gms.internal.ads.ae1
import com.google.android.gms.internal.ads.vd1
import com.google.android.gms.internal.measurement.u3_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.protobuf.r_2
import compat.CacheHelper
import engine.PlayerImpl
import events.EventDispatcher
import events.PendingEvent
import extract.SeekMapping
import fonts.FontCallback
import hls.HlsOwner
import hls.PlaylistRef
import hls.PlaylistTask
import hlsplaylist.PlaylistBundle
import holders.Compound
import ima.AdSlot
import ima.AdTagSession
import ima.AdsLoaderImpl
import imaging.BitmapTarget
import inject.DeferredProvider
import inject.LazyValueSet
import io.ktor.server.netty.http2.NettyHttp2ApplicationResponse
import io.ktor.server.response.ResponsePushBuilder
import java.util.ArrayList
import java.util.Arrays
import java.util.Locale
import java.util.Objects
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import listeners.ValueListener
import media.AdPlaybackInfo
import media.MalformedException
import media.PlayerApi
import mediautil.MediaLog
import mediautil.MediaUtil
import mediautil.ValueConsumer
import perfdata.ProcessState
import perfdata.TraceBuilder
import perfdata.TraceMessage
import period.PeriodId
import period.ProgressivePeriod
import pings.PingSender
import platform.AppLog
import platform.PlayerBase
import playback.CallbackBridge
import playback.SessionController
import playback.StateGate
import priority.Priority
import provide.ValueProvider
import requests.Request
import rtsp.KeepAlive
import rtsp.PendingRequest
import rtsp.MessageHeaders
import rtsp.RangeHeader
import rtsp.RtpInfoParser
import rtsp.RtspSession
import rtsp.RtspText
import rtsp.SdpParser
import rtsp.TransportException
import rtspio.ResponseHandler
import scrolling.ScrollHost
import scrolling.ScrollPosition
import sdk.SdkInitializer
import sqlite.QueryRunner
import startup.InitCallback
import support.TaskHolder
import support.WorkId
import threading.TaskFuture
import threading.ThreadConfig
import transport.SendContext
import transport.SendRuntime
import values.ValueEvent
import workexec.ExecutionListener
import workexec.RunToken
import workexec.WorkController
import workexec.WorkProcessor
import workops.CancelOps
import workrun.WorkRunner

class TaskRunnable(
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : Runnable {

    /**
     * Code 13: enters the StateGate taken from the task, then runs argument, itself a TaskRunnable
     * so actions can nest, inside a block synchronized on a monitor taken from the lock object, so
     * the nested action is serialized with other code holding that monitor.
     */
    private fun runAfterSync() {
        val task = target as vd1
        val next = argument as TaskRunnable
        (task.e as StateGate).enter()
        val lock = task.d as ae1
        synchronized(lock.b) {
            lock.b()
            next.run()
        }
    }

    /**
     * Code 22: maps a prepared ad period back to its media reference and tells every registered ad
     * player callback that it loaded. The slot is built from the period's group index and index
     * within the group, so period (1, 0) looks up AdSlot(1, 0).
     */
    private fun onAdPrepared() {
        val record = target as CallbackRecord
        val periodId = argument as PeriodId
        val source = record.payload as AdSource
        val adsLoader = source.adsLoader
        val adGroupIndex = periodId.adGroupIndex
        val adIndexInAdGroup = periodId.adIndexInAdGroup
        val loaderImpl = adsLoader as AdsLoaderImpl
        // A loader with no attached player ignores the event entirely.
        if (loaderImpl.player != null) {
            val session = loaderImpl.adTagSessions.get(source) as AdTagSession
            val callbacks = session.adCallbacks
            val slot = AdSlot(adGroupIndex, adIndexInAdGroup)
            // Fails with NullPointerException when the session has no configuration, before any
            // lookup is made.
            Objects.requireNonNull(session.configuration)
            val biMap = session.adInfoByMedia
            // The inverse view is created on first use and stored back on the map, so later
            // slot-to-media lookups reuse it.
            var inverse = biMap.inverse
            if (inverse == null) {
                inverse = InverseView(biMap)
                biMap.inverse = inverse
            }
            val mediaRef = inverse.get(slot) as AdMediaRef?
            if (mediaRef == null) {
                MediaLog.warn("AdTagLoader", "Unexpected prepared ad $slot")
                return
            }
            // Callbacks are notified in list order, each with the same media reference.
            for (index in 0 until callbacks.size) {
                (callbacks[index] as AdPlayerCallback).onLoaded(mediaRef)
            }
        }
    }

    /**
     * Code 23: installs a new ad playback state on the source after checking that it only extends
     * the old one. The first state gives every ad group an empty holder array; later states may
     * append groups but may not drop known ads, move a group's time or replace a known media item.
     * It ends by updating source info and refreshing sources so they see the new state.
     */
    private fun onAdStateChanged() {
        val update = target as AdStateUpdate
        val newState = argument as AdPlaybackInfo
        // Updates arriving after the source is released are dropped.
        if (update.released) {
            return
        }
        val source = update.source
        val oldState = source.adState
        if (oldState == null) {
            val groupCount = newState.adGroupCount
            newState.verify()
            val holders = arrayOfNulls<Array<AdSourceHolder?>>(groupCount)
            source.adSourceHolders = holders
            // A state with 3 groups yields 3 entries, each pointing at a zero-length holder array.
            Arrays.fill(holders, arrayOfNulls<AdSourceHolder>(0))
        } else {
            oldState.verify()
            val oldGroupCount = oldState.adGroupCount
            newState.verify()
            val addedGroups = newState.adGroupCount - oldGroupCount
            // A state with fewer groups than before fails here with IllegalStateException; an old
            // count of 4 and a new count of 6 gives addedGroups 2.
            Checks.checkState(addedGroups >= 0)
            // Groups that were already known must stay compatible with the new state.
            for (groupIndex in newState.removedAdGroupCount until oldGroupCount) {
                // The loop starts at the new state's removedAdGroupCount, so groups removed by the
                // new state are exempt from these checks.
                val oldGroup = oldState.getAdGroup(groupIndex)
                val oldCount = oldGroup.count
                val newGroup = newState.getAdGroup(groupIndex)
                // A group may gain ads but never lose them, and its time must match exactly.
                Checks.checkState(oldCount <= newGroup.count)
                Checks.checkState(oldGroup.timeUs == newGroup.timeUs)
                for (adIndex in 0 until oldCount) {
                    val item = oldGroup.mediaItems[adIndex]
                    // Only ads whose old media item is set are compared, so a null slot may be
                    // filled by the new state.
                    if (item != null) {
                        Checks.checkState(item.equals(newGroup.mediaItems[adIndex]))
                    }
                }
            }
            if (addedGroups > 0) {
                val holders = source.adSourceHolders
                // With 4 existing holder arrays and 2 added groups the new array has length 6;
                // indexes 0 to 3 keep their old arrays and 4 and 5 get zero-length ones.
                val newLength = holders.size + addedGroups
                val grown = arrayOfNulls<Array<AdSourceHolder?>>(newLength)
                System.arraycopy(holders, 0, grown, 0, holders.size)
                for (index in holders.size until newLength) {
                    grown[index] = arrayOfNulls(0)
                }
                source.adSourceHolders = grown
            }
        }
        // The state is stored only after every check has passed, so a failed check leaves the old
        // state in place.
        source.adState = newState
        source.updateSourceInfo()
        source.refreshSources()
    }

    /**
     * Code 24: shows a short toast naming the last path segment of the downloaded URI. A null URI
     * throws inside the try and, like any failure building or showing the toast, is logged rather
     * than propagated.
     */
    private fun showDownloadToast() {
        val context = target as Context?
        val uri = argument as Uri?
        try {
            Toast.makeText(context, "Downloaded " + uri!!.lastPathSegment, Toast.LENGTH_SHORT).show()
        } catch (ex: Exception) {
            AppLog.error("DownloadsBroadcastReceiver", "onReceive: ", ex)
        }
    }

    /**
     * Code 25: sets the real provider of a deferred provider once and passes it to the waiting
     * handler. The check before locking rejects a second call; the handler is taken and cleared
     * and the delegate set inside one synchronized block, so code synchronized on the same object
     * sees both changes together, and the handler is then called outside the lock.
     */
    private fun provideDelegate() {
        val deferred = target as DeferredProvider
        val provider = argument as ValueProvider
        if (deferred.delegate !== DeferredProvider.EMPTY_PROVIDER) {
            throw IllegalStateException("provide() can be called only once.")
        }
        val handler = synchronized(deferred) {
            val current = deferred.handler
            deferred.handler = null
            deferred.delegate = provider
            current
        }
        handler.handle(provider)
    }

    /**
     * Code 26: adds a provider to a lazy set under the set's lock. While values is null the
     * provider is queued in pendingProviders; once values exists the provider is resolved at once
     * with get() and its result added.
     */
    private fun addProvider() {
        val set = target as LazyValueSet
        val provider = argument as ValueProvider
        synchronized(set) {
            if (set.values == null) {
                set.pendingProviders.add(provider)
            } else {
                set.values.add(provider.get())
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Each branch casts target and argument to its own types, so a mismatched pair throws
        // ClassCastException here.
        when (type) {
            0 -> {
                // Code 0: pairs an app start trace with a trace builder; the builder's result is
                // cast to TraceMessage and passed on tagged FOREGROUND_BACKGROUND.
                val startTrace = target as AppStartTrace
                val builder: r_2 = argument as TraceBuilder
                startTrace.i.c(builder.h() as TraceMessage, ProcessState.FOREGROUND_BACKGROUND)
            }
            1 -> {
                // Code 1: asks the send runtime's uploader to upload for the sender's transport
                // context raised to HIGHEST priority, then counts down the latch so a thread
                // waiting on it can continue.
                val sender = target as PingSender
                val countDownLatch = argument as CountDownLatch
                try {
                    val transport = sender.transport
                    val priority = Priority.HIGHEST
                    val context = (transport.context as SendContext).withPriority(priority)
                    SendRuntime.getInstance().uploader.upload(context, 1)
                } catch (e: Exception) {
                    // Upload failures are ignored; the latch is released either way.
                }
                countDownLatch.countDown()
            }
            2 -> NettyHttp2ApplicationResponse.d(
                target as NettyHttp2ApplicationResponse,
                argument as ResponsePushBuilder
            )
            3 -> (target as FontCallback).onTypefaceRetrieved(argument as Typeface)
            4 -> {
                // Code 4: reports the work id to every execution listener with the flag false,
                // holding the processor lock so other code using that lock cannot change the list
                // while it is walked.
                val processor = target as WorkProcessor
                val workId = argument as WorkId
                synchronized(processor.lock) {
                    for (listener in processor.listeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(workId, false)
                    }
                }
            }
            5 -> {
                // Code 5: runs one task for a serial executor; the finally schedules the next
                // queued task even when this one throws, so a failing task does not stall the
                // queue, and its exception still propagates.
                val executor = target as SerialExecutor
                val runnable = argument as Runnable
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            6 -> {
                // Code 6: stops the work for the run token through the runner's launcher with the
                // fixed value 3.
                val runner = target as WorkRunner
                val token = argument as RunToken
                (runner.launcher as TaskHolder).stopWork(token, 3)
            }
            7 -> {
                // Code 7: finds the playlist bundle registered under the playlist's URL in the HLS
                // owner's tracker and loads it with the flag true.
                val task = target as PlaylistTask
                val playlist = argument as PlaylistRef
                val compound = task.compound
                val url = playlist.url
                ((compound.owner as HlsOwner).tracker.bundles.get(url) as PlaylistBundle).load(true)
            }
            8 -> {
                // Code 8: loadPending is cleared before loadImmediately, so the bundle no longer
                // reports a queued load once this one runs.
                val bundle = target as PlaylistBundle
                val url = argument as Uri
                bundle.loadPending = false
                bundle.loadImmediately(url)
            }
            9 -> {
                // Code 9: dispatches a queued event's key and payload through the dispatcher.
                val dispatcher = target as EventDispatcher
                val event = argument as PendingEvent
                dispatcher.dispatch(event.key, event.payload)
            }
            10 -> {
                // Code 10: detaches an ad tag session from a player. When an ad state exists,
                // content is paused and the player has no playback error, the ads manager is sent
                // a pause message and the ad resume position is recorded; volume and progress are
                // then snapshotted before the session stops listening.
                val session = target as AdTagSession
                val player = argument as PlayerApi
                if (!session.adPlaybackState.equals(AdPlaybackInfo.NONE) && session.contentPaused) {
                    val playerImpl = player as PlayerImpl
                    playerImpl.verifyApplicationThread()
                    if (playerImpl.playbackInfo.playbackError == null) {
                        val adsManager: t_2? = session.adsManager
                        adsManager?.d(JavaScriptMessage.MsgType.pause)
                        var state = session.adPlaybackState
                        // While an ad plays the resume position is the player's current position
                        // passed through msToUs; otherwise it is 0.
                        val resumePositionUs =
                            if (session.playingAd) MediaUtil.msToUs(playerImpl.getCurrentPositionMs()) else 0L
                        // A new AdPlaybackInfo is built only when the resume position differs,
                        // with every other field carried over, so an unchanged position keeps the
                        // same object.
                        if (state.adResumePositionUs != resumePositionUs) {
                            state = AdPlaybackInfo(
                                state.adsId,
                                state.adGroups,
                                resumePositionUs,
                                state.contentDurationUs,
                                state.removedAdGroupCount
                            )
                        }
                        session.adPlaybackState = state
                    }
                }
                val currentPlayer = session.player
                // The volume snapshot has three sources: the last stored value when no player is
                // attached, the player volume scaled to a percentage and truncated when command 22
                // is available, so 0.5 becomes 50, or else 100 or 0 depending on whether track
                // type 1 is selected.
                val volumePercent: Int
                if (currentPlayer == null) {
                    volumePercent = session.lastVolumePercent
                } else if ((currentPlayer as PlayerBase).isCommandAvailable(22)) {
                    val playerImpl = currentPlayer as PlayerImpl
                    playerImpl.verifyApplicationThread()
                    volumePercent = (playerImpl.volume * 100.0f).toInt()
                } else {
                    volumePercent = if ((currentPlayer as PlayerImpl).getCurrentTracks().isTypeSelected(1)) 100 else 0
                }
                session.lastVolumePercent = volumePercent
                // Progress is read before the player reference is cleared below.
                session.lastAdProgress = session.getAdProgress()
                session.lastContentProgress = session.getContentProgress()
                (player as PlayerImpl).removeListener(session)
                session.player = null
            }
            11 -> BitmapTarget.deliver(target as BitmapTarget, argument as Bitmap)
            12 -> {
                // Code 12: invokes the callback right away if the SDK is already initialized;
                // otherwise queues it in pendingCallbacks and starts initialization with the
                // application context.
                val callback = target as InitCallback
                val context = argument as Context
                if (SdkInitializer.initialized) {
                    callback.invoke()
                } else {
                    SdkInitializer.pendingCallbacks.add(callback)
                    val applicationContext = context.applicationContext
                    SdkInitializer.initialize(applicationContext)
                }
            }
            // Code 13 runs a nested TaskRunnable.
            13 -> runAfterSync()
            14 -> {
                // Code 14: computes the request's result with the controller's config and the
                // value 0, then stores it in pendingResult.
                val controller = target as SessionController
                val request = argument as Request
                controller.pendingResult.set(controller.compute(request, controller.config, 0))
            }
            15 -> {
                // Code 15: delivers the event's value to each listener in list order; an empty
                // list does nothing.
                val listeners = target as List<ValueListener>
                val event = argument as ValueEvent
                for (listener in listeners) {
                    listener.onValue(event.value)
                }
            }
            // Code 16: scrolls to the saved vertical position with a horizontal offset of 0.
            16 -> (target as ScrollHost).scrollTo(0, (argument as ScrollPosition).y)
            17 -> {
                // Code 17: handles one RTSP message already split into lines. A first line
                // matching the status line pattern is a response, matched to a pending request by
                // CSeq and acted on by status and method; any other first line is treated as a
                // request from the server and answered with 405 Method Not Allowed.
                val handler = target as ResponseHandler
                val lines = argument as FrozenList<String>
                val session = handler.client as RtspSession
                val sender = session.messageSender
                val pendingRequests = session.pendingRequests
                val statusLine = RtspText.STATUS_LINE
                if (statusLine.matcher(lines.get(0)).matches()) {
                    // Response to a request that was sent to the server.
                    val matcher = statusLine.matcher(lines.get(0))
                    Checks.checkArgument(matcher.matches())
                    // The status code is parsed from the first capture group of the status line
                    // match.
                    val statusCode = Integer.parseInt(matcher.group(1)!!)
                    // The empty line ends the headers and must not be the first line; lines
                    // [status, "CSeq: 3", "", "v=0"] give bodyStart 2, headers ["CSeq: 3"] and
                    // body "v=0". A message with no empty line gives -1 and fails the check with
                    // IllegalArgumentException.
                    val bodyStart = lines.indexOf("")
                    Checks.checkArgument(bodyStart > 0)
                    val headerLines = lines.subList(1, bodyStart)
                    val headerBuilder = Compound(26)
                    headerBuilder.addLines(headerLines)
                    val headers = MessageHeaders(headerBuilder)
                    val separator = RtspText.LINE_SEPARATOR
                    val joiner = LineJoiner(separator)
                    val body = joiner.join(lines.subList(bodyStart + 1, lines.size))
                    // A missing or non-numeric CSeq throws here, before the try below, so it is
                    // not routed to the session's error dispatch.
                    val cseq = Integer.parseInt(headers.value("CSeq")!!)
                    val sessionListener = session.sessionListener
                    // A response whose CSeq matches no pending request is ignored; a match is
                    // removed before handling, so a repeated response with the same CSeq is
                    // ignored too.
                    val request = pendingRequests.get(cseq) as PendingRequest?
                    if (request != null) {
                        pendingRequests.remove(cseq)
                        val method = request.method
                        // Each handled outcome returns from run(); only a MalformedException or
                        // IllegalArgumentException thrown inside falls through to dispatch that
                        // exception as an error.
                        val error: Exception = try {
                            // Status flow: 200 goes to per-method handling, 401 may retry with
                            // credentials, 461 is reported as a transport error, 301 and 302
                            // redirect, and any other code is dispatched as an error made of the
                            // method name and the status, such as the method name followed by "
                            // 404".
                            if (statusCode != 200) {
                                if (statusCode != 401) {
                                    if (statusCode != 461) {
                                        if (statusCode != 301 && statusCode != 302) {
                                            val message = RtspText.methodName(method) + " " + statusCode
                                            RtspSession.dispatchError(
                                                session,
                                                androidx.datastore.preferences.protobuf.l(message)
                                            )
                                            return
                                        }
                                        // A redirect sets state to 0 unless it is -1, even when
                                        // the Location header then turns out to be missing and the
                                        // session listener is failed instead.
                                        if (session.state != -1) {
                                            session.state = 0
                                        }
                                        val location = headers.value("Location")
                                        if (location == null) {
                                            sessionListener.onFailure("Redirection without new location.", null)
                                            return
                                        }
                                        val newUri = Uri.parse(location)
                                        session.uri = newUri
                                        // Credentials embedded in the new URI replace the stored
                                        // ones; a URI without them keeps the previous credentials.
                                        val credentials = RtspText.parseUserInfo(newUri)
                                        if (credentials != null) {
                                            session.credentials = credentials
                                        }
                                        val uri = session.uri
                                        val sessionId = session.sessionId
                                        sender.y(
                                            sender.n(
                                                2,
                                                sessionId,
                                                FrozenMaps.create(1, arrayOf<Any>("Accept", "application/sdp"), null),
                                                uri
                                            )
                                        )
                                        return
                                    }
                                    val message = RtspText.methodName(method) + " " + statusCode
                                    val transport = request.headers.value("Transport")!!
                                    // Only method 10 with a Transport value lacking "TCP" gets a
                                    // TransportException; any other method or a TCP transport gets
                                    // the generic error.
                                    RtspSession.dispatchError(
                                        session,
                                        if (method == 10 && !transport.contains("TCP")) TransportException(message)
                                        else androidx.datastore.preferences.protobuf.l(message)
                                    )
                                    return
                                }
                                // A 401 is retried at most once and only when credentials exist;
                                // the authRetried flag makes a later 401 fall through to the error
                                // below.
                                if (session.credentials != null && !session.authRetried) {
                                    val authHeaders =
                                        headers.all.get(MessageHeaders.canonicalName("WWW-Authenticate"))
                                    // A 401 without a WWW-Authenticate header throws
                                    // MalformedException, which the catch below turns into a
                                    // dispatched error.
                                    if (authHeaders.isEmpty()) {
                                        throw MalformedException.create(
                                            "Missing WWW-Authenticate header in a 401 response.",
                                            null
                                        )
                                    }
                                    // Stops at the first header with scheme 2, otherwise keeps the last one.
                                    var index = 0
                                    while (index < authHeaders.size) {
                                        val authInfo = RtspText.parseAuthHeader(authHeaders.get(index) as String)
                                        session.authInfo = authInfo
                                        if (authInfo.scheme == 2) {
                                            break
                                        }
                                        index++
                                    }
                                    sender.x()
                                    session.authRetried = true
                                    return
                                }
                                val message = RtspText.methodName(method) + " " + statusCode
                                RtspSession.dispatchError(session, androidx.datastore.preferences.protobuf.l(message))
                                return
                            }
                            // Success handling per method: the listed codes need no action, 2
                            // parses the SDP body and passes it on, 4 checks the Public header, 5
                            // reports a pause, 6 starts playback and 10 records the session. An
                            // unknown method throws IllegalStateException, which is not caught
                            // here.
                            when (method) {
                                1, 3, 7, 8, 9, 11, 12 -> return
                                2 -> {
                                    val description = SdpParser.parse(body)
                                    handler.onDescribeResponse(TaskHolder(23, headers, description, false))
                                    return
                                }
                                4 -> {
                                    val publicMethods = FrozenList.copyOf(RtspText.parsePublicHeader(headers.value("Public")))
                                    // Once a keep-alive exists, this response triggers nothing
                                    // further.
                                    if (session.keepAlive != null) {
                                        return
                                    }
                                    // An empty Public list is taken as allowing method 2; only a
                                    // non-empty list without it fails with "DESCRIBE not
                                    // supported.".
                                    if (!publicMethods.isEmpty() && !publicMethods.contains(2)) {
                                        sessionListener.onFailure("DESCRIBE not supported.", null)
                                        return
                                    }
                                    val uri = session.uri
                                    val sessionId = session.sessionId
                                    sender.y(
                                        sender.n(
                                            2,
                                            sessionId,
                                            FrozenMaps.create(1, arrayOf<Any>("Accept", "application/sdp"), null),
                                            uri
                                        )
                                    )
                                    return
                                }
                                5 -> {
                                    handler.onPauseResponse()
                                    return
                                }
                                6 -> {
                                    val rangeValue = headers.value("Range")
                                    // A missing Range header uses RangeHeader.DEFAULT, and a
                                    // malformed RTP-Info header falls back to an empty timing list
                                    // instead of failing the response.
                                    val range = if (rangeValue == null) RangeHeader.DEFAULT else RangeHeader.parse(rangeValue)
                                    val timings = try {
                                        val rtpInfo = headers.value("RTP-Info")
                                        if (rtpInfo == null) {
                                            RegularFrozenList.EMPTY
                                        } else {
                                            RtpInfoParser.parse(session.uri, rtpInfo)
                                        }
                                    } catch (e: MalformedException) {
                                        RegularFrozenList.EMPTY
                                    }
                                    val trackTimings = FrozenList.copyOf(timings)
                                    val state = session.state
                                    // This success is accepted only in state 1 or 2 and always
                                    // leaves the session in state 2.
                                    Checks.checkState(state == 1 || state == 2)
                                    session.state = 2
                                    if (session.keepAlive == null) {
                                        // The keep-alive is created once per session and posted at
                                        // half the session timeout, so a 60000 ms timeout gives a
                                        // 30000 ms interval; the running flag keeps the same task
                                        // from being posted twice.
                                        val interval = session.sessionTimeoutMs / 2L
                                        val keepAlive = KeepAlive(session, interval)
                                        session.keepAlive = keepAlive
                                        if (!keepAlive.running) {
                                            keepAlive.running = true
                                            keepAlive.handler.postDelayed(keepAlive, interval)
                                        }
                                    }
                                    // Resets the pending seek position to the fixed value
                                    // Long.MIN_VALUE + 1.
                                    session.pendingSeekPositionUs = -9223372036854775807L
                                    // The start position handed to the playback listener is the
                                    // range start passed through msToUs.
                                    session.playbackListener.onPlaybackStarted(MediaUtil.msToUs(range.startMs), trackTimings)
                                    return
                                }
                                10 -> {
                                    val sessionHeader = headers.value("Session")
                                    val transportHeader = headers.value("Transport")
                                    // Both headers are mandatory; the MalformedException thrown
                                    // without them is caught below and dispatched as an error.
                                    if (sessionHeader == null || transportHeader == null) {
                                        throw MalformedException.create("Missing mandatory session or transport header", null)
                                    }
                                    val sessionParts = RtspText.parseSessionHeader(sessionHeader)
                                    // Only state -1 is rejected; the session then moves to state 1
                                    // and keeps the parsed id and timeout, the id being sent with
                                    // later requests, before the next track is set up.
                                    Checks.checkState(session.state != -1)
                                    session.state = 1
                                    session.sessionId = sessionParts.a
                                    session.sessionTimeoutMs = sessionParts.b
                                    session.setupNextTrack()
                                    return
                                }
                                else -> throw IllegalStateException()
                            }
                        } catch (e: MalformedException) {
                            e
                        } catch (e: IllegalArgumentException) {
                            e
                        }
                        // Reached only when one of the two caught exception types was thrown
                        // inside the try.
                        RtspSession.dispatchError(session, androidx.datastore.preferences.protobuf.l(error))
                    }
                } else {
                    // Request sent by the server; it is answered with 405 Method Not Allowed.
                    val matcher = RtspText.REQUEST_LINE.matcher(lines.get(0))
                    Checks.checkArgument(matcher.matches())
                    RtspText.parseMethod(matcher.group(1)!!)
                    Uri.parse(matcher.group(2)!!)
                    val bodyStart = lines.indexOf("")
                    Checks.checkArgument(bodyStart > 0)
                    val headerLines = lines.subList(1, bodyStart)
                    val headerBuilder = Compound(26)
                    headerBuilder.addLines(headerLines)
                    val headers = MessageHeaders(headerBuilder)
                    val separator = RtspText.LINE_SEPARATOR
                    LineJoiner(separator).join(lines.subList(bodyStart + 1, lines.size))
                    // The reply echoes the server request's CSeq.
                    var cseq = Integer.parseInt(headers.value("CSeq")!!)
                    val owner = sender.M as RtspSession
                    val userAgent = owner.userAgent
                    val sessionId = owner.sessionId
                    // The 405 reply headers carry the owner's user agent, the session id and that
                    // CSeq.
                    val responseHeaders = MessageHeaders(Compound(userAgent, sessionId, cseq))
                    val response = com.google.android.gms.internal.play_billing.t_2(405, responseHeaders, "")
                    val responseHeaderSet = response.z as MessageHeaders
                    val status = response.i
                    Checks.checkArgument(responseHeaderSet.value("CSeq") != null)
                    val builder = FrozenListBuilder(4)
                    // The status code picks the reason phrase, so 405 gives the line "RTSP/1.0 405
                    // Method Not Allowed"; a code not in this table throws
                    // IllegalArgumentException.
                    val reason = when (status) {
                        200 -> "OK"
                        461 -> "Unsupported Transport"
                        500 -> "Internal Server Error"
                        505 -> "RTSP Version Not Supported"
                        301 -> "Move Permanently"
                        302 -> "Move Temporarily"
                        400 -> "Bad Request"
                        401 -> "Unauthorized"
                        404 -> "Not Found"
                        405 -> "Method Not Allowed"
                        454 -> "Session Not Found"
                        455 -> "Method Not Valid In This State"
                        456 -> "Header Field Not Valid"
                        457 -> "Invalid Range"
                        else -> throw IllegalArgumentException()
                    }
                    builder.add("RTSP/1.0 $status $reason")
                    val allHeaders = responseHeaderSet.all
                    // Each header value becomes its own "Name: value" line formatted with
                    // Locale.US, so a header with two values yields two lines; the empty line
                    // added after them separates headers from body.
                    val iterator = allHeaders.map.keys.unmodifiableIterator()
                    while (iterator.hasNext()) {
                        val name = iterator.next() as String
                        val values = allHeaders.get(name)
                        for (index in 0 until values.size) {
                            builder.add(String.format(Locale.US, "%s: %s", name, values.get(index)))
                        }
                    }
                    builder.add("")
                    builder.add(response.M as String)
                    val message = builder.build()
                    owner.messageChannel.send(message)
                    // sender.i becomes the larger of its value and CSeq + 1, so 5 with CSeq 7
                    // gives 8, while 9 with CSeq 7 stays 9.
                    val lastCseq = sender.i
                    cseq++
                    sender.i = Math.max(lastCseq, cseq)
                }
            }
            18 -> {
                // Code 18: cancels the single work item whose id is the UUID's string form.
                val controller = target as WorkController
                val id = (argument as UUID).toString()
                CancelOps.cancelWork(controller, id)
            }
            19 -> {
                // Code 19: finds every work spec tagged offline_ping_sender_work whose state is
                // not 2, 3 or 5, and cancels each one by id.
                val database = target as WorkDatabase
                val controller = argument as WorkController
                val specStore = database.C()
                val query = u3_2.d(
                    1,
                    "SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM worktag WHERE tag=?)"
                )
                query.bindString(1, "offline_ping_sender_work")
                val db = specStore.database
                // The assertion runs before the query, so a call made inside a transaction fails
                // before any row is read.
                db.assertNotInTransaction()
                val cursor: Cursor = QueryRunner.query(db, query)
                // All ids are read into a list first and both the cursor and the query are
                // released in finally, so a read failure still releases them and cancellation runs
                // only after the cursor is closed.
                val ids = try {
                    val count = cursor.count
                    val list = ArrayList<String>(count)
                    while (cursor.moveToNext()) {
                        list.add(cursor.getString(0))
                    }
                    list
                } finally {
                    cursor.close()
                    query.release()
                }
                for (id in ids) {
                    CancelOps.cancelWork(controller, id)
                }
            }
            // Code 20: passes the argument to the consumer as it is, including null.
            20 -> (target as ValueConsumer<Any?>).accept(argument)
            21 -> (target as ProgressivePeriod).onSeekMap(argument as SeekMapping)
            22 -> onAdPrepared()
            23 -> onAdStateChanged()
            24 -> showDownloadToast()
            25 -> provideDelegate()
            26 -> addProvider()
            27 -> {
                // Code 27: applies the thread priority and, when one is set, the StrictMode thread
                // policy to the current thread before running the wrapped runnable; both settings
                // remain on the thread after the runnable ends.
                val config = target as ThreadConfig
                val runnable = argument as Runnable
                Process.setThreadPriority(config.priority)
                val policy = config.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
            }
            28 -> {
                // Code 28: completes the future held by the bridge with the callable's result, or
                // with any Exception it throws; a Throwable that is not an Exception propagates
                // and leaves the future unset.
                val callable = target as Callable<*>
                val future = (argument as CallbackBridge).target as TaskFuture
                try {
                    future.set(callable.call())
                } catch (e: Exception) {
                    future.setException(e)
                }
            }
            else -> CacheHelper.flush(target as EntryStore, argument as LongSparseArray<*>)
        }
    }
}
