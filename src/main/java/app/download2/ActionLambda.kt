/*
 * Groups twenty-six small UI and background actions behind one no-argument callback, and caseIndex
 * chooses which body invoke() runs. Each instance keeps three untyped captured values, and every
 * branch casts them to the types it expects, so the argument order given at construction must
 * match the branch. Most branches update observable state holders, hand suspend blocks with a
 * scope to fs.c0_2.C, or call back into controllers, and then return Unit. Cases 0, 1 and 3 return
 * a computed value and case 11 returns null. Any index outside 0 to 24 falls through to the
 * web-tab back-navigation branch.
 */
package app.download2

import ads.whale.FullscreenState
import analytics.AnalyticsTracker
import analytics.events.AnalyticsActions
import analytics.params.EventParams
import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.work.impl.WorkDatabase_Impl
import app.adblock.FilterRule
import app.core2.SpeechController
import app.data.RemoteConfigContinuation
import app.db.entity.Video
import app.dialogs.DialogCallbacks
import app.dialogs.DialogController
import app.download3.ActiveDownload
import app.download3.DownloadRequest
import app.download3.DownloadState
import app.download3.DownloadState2
import app.download4.VideoDownload
import app.home.NavigationRoute
import ads.whale.WhaleAdHelper
import app.main.ZeusAppViewModel
import app.main.MainSuspendBlock
import app.main.NavigationActions
import app.tasks3.ShowPlayerRow
import app.video.VideoInfos
import app.video.repository.ResolveVideoLambda
import app.video.repository.VideosRepository
import app.webview2.WebTab
import app.webview2.WebViewController
import browser.plugins.YoutubeHdTab
import com.common.components.webviewdialog.WebViewDialogController
import com.common.videofinder.VideoInfo
import com.mivodex.zeus.R
import events.HandlerHolder
import events.handlers.CallbackBlock
import i1.a1
import i1.f2_2
import i1.p2_2
import app.download2.k0_2
import jobs.JobBlock
import app.core.Logger2
import prefs.PrefKeys
import speech.SpeechCallbacks
import tasks.SuspendBlock
import up.d2_2
import app.coroutines2.o2_2
import app.coroutines2.q1_2
import app.actions2.TabManager
import java.util.UUID

// Shared callback body: caseIndex selects which action runs on the three captured arguments.
class ActionLambda(
    arg1: Any?,
    arg2: Any?,
    arg3: Any?,
    val caseIndex: Int
) : kp.a_2 {

    /**
     * The three captured values are stored untyped and cast at the top of each branch. A caseIndex
     * paired with arguments of other types fails there with a ClassCastException before the branch
     * does anything else.
     */
    val f3Arg1: Any? = arg1
    val f3Arg2: Any? = arg2
    val f3Arg3: Any? = arg3

    /**
     * Builds the case-21 instance that installs speech callbacks. The other three values land in
     * the generic fields in order, and the Context argument is accepted but not stored.
     */
    constructor(
        speechController: SpeechController,
        onResult: kp.k_2,
        onDone: kp.a_2,
        context: Context
    ) : this(speechController, onResult, onDone, 21)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {

        // Each branch computes its own return value. Most return Unit, so callers that need a
        // value must know which case they built.
        when (caseIndex) {

            // Case 0 builds a list from f3View with mp.a_2.l, then joins it with the items
            // currentSource.d yields for the a value of the list's first item.
            0 -> {
                val cutOffset = f3Arg1 as i1.a_2?
                val f3View = f3Arg2 as f2_2
                val currentSource = f3Arg3 as k0_2

                cutOffset?.let { sizeInfo ->
                    val capacity = f3View.c(sizeInfo)
                    // This step runs only when the first argument is non-null. It passes
                    // c(sizeInfo) minus f3View.t to f3View.a. A null first argument skips it and
                    // leaves f3View as it is.
                    f3View.a(capacity - f3View.t)
                }

                val f3List = mp.a_2.l(f3View, null, f3View.t, null)
                val firstFileItem = vo.o_2.Z(f3List) as u1.a_2?
                val linesCount = firstFileItem?.a

                val restLines = currentSource.d(linesCount)

                // When the first item had a value and the rest is non-empty, the rest is rebuilt:
                // a fresh item holding that value goes ahead of L(1, restLines) before the join.
                // If firstFileItem is null or restLines is empty, the two lists are joined
                // unchanged.
                if (linesCount != null && !restLines.isEmpty()) {
                    val lastLine = vo.o_2.P(restLines) as u1.a_2
                    val restLinesSub = vo.o_2.L(1, restLines)
                    val bottomFill = d2_2.m(
                        u1.a_2(null, linesCount)
                    )
                    val newRest = vo.o_2.f0(bottomFill, restLinesSub)
                    return vo.o_2.f0(f3List, newRest)
                }

                return vo.o_2.f0(f3List, restLines)
            }

            1 -> {
                val f3_1hasFocus = f3Arg1 as a1<Boolean>
                val focusScope = f3Arg2 as fs.a0_2
                val composable = f3Arg3 as FullscreenState

                // Case 1 clears the focus flag before handing the RemoteConfigContinuation to
                // fs.c0_2.C, and it returns that call's result rather than Unit.
                f3_1hasFocus.value = false

                return fs.c0_2.C(
                    focusScope,
                    null,
                    null,
                    RemoteConfigContinuation(composable, null, 23),
                    3
                )
            }

            2 -> {
                val shouldHideAds = f3Arg1 as VideoDownload
                val onClick = f3Arg2 as kp.k_2
                val video = f3Arg3 as Video

                val state = shouldHideAds.status.value
                val completed = (state == DownloadState.Completed)
                val uri = shouldHideAds.uri

                // Case 2 opens the video only when the download has reached Completed and has a
                // uri. Any other state, or a completed download without a uri, does nothing.
                if (completed && uri != null) {
                    onClick.invoke(VideoInfos.fromVideo(video))
                }
                return Unit
            }

            3 -> {
                val outerNull = f3Arg1 as l0.e_2
                val node = f3Arg2 as u2.g1_2
                val coords = f3Arg3 as a2.a0_2

                val bridgeNeg =
                    l0.e_2.C0(outerNull, node, coords)

                // Case 3 returns null when C0 yields null. Otherwise it checks the stored size
                // before calling h on the result.
                return if (bridgeNeg == null) {
                    null
                } else {
                    val o_start =
                        outerNull.X
                    val o_childSize = o_start.f0_3

                    // When r3.m_2.a returns true for o_childSize against 0L, the placement message
                    // is passed to f0.a_2.c.
                    if (r3.m_2.a(
                            o_childSize,
                            0L
                        )
                    ) {
                        f0.a_2.c(
                            "Expected BringIntoViewRequester to not be used before parents are placed."
                        )
                    }

                    // flips the sign bit of both packed 32-bit halves
                    val C_plus_m_third =
                        o_start.G0(
                            bridgeNeg,
                            o_start.f0_3
                        ) xor -0x7fffffff80000000L

                    bridgeNeg.h(
                        C_plus_m_third
                    )
                }
            }

            4 -> {
                val pair = f3Arg1 as Int?
                val viewModel = f3Arg2 as ZeusAppViewModel
                val tabManager = f3Arg3 as TabManager

                // Case 4 closes the tab only for a non-null index, but it always dismisses the tab
                // manager.
                pair?.let { viewModel.tabsManager.closeTab(it) }
                tabManager.dismiss()
                return Unit
            }

            5 -> {
                val hasFocus = f3Arg1 as p2_2<*>
                val action = f3Arg2 as kp.a_2
                val focusManager = f3Arg3 as a2.j_2

                // Case 5 sends the action through invokeClearingFocus on the Home route and runs
                // it directly on any other route.
                if (hasFocus.value == NavigationRoute.Home) {
                    NavigationActions.invokeClearingFocus(action, focusManager, 3)
                } else {
                    action.invoke()
                }
                return Unit
            }

            6 -> {
                val adHelper = f3Arg1 as WhaleAdHelper
                val action = f3Arg2 as kp.a_2
                val focusManager = f3Arg3 as a2.j_2

                // Case 6 hands the action to invokeClearingFocus first, then tracks the "click"
                // event with null as the extra argument.
                NavigationActions.invokeClearingFocus(action, focusManager, 3)
                adHelper.trackEvent("click", null)
                return Unit
            }

            7 -> {
                val enabledState = f3Arg1 as a1<Boolean>
                val controller = f3Arg2 as FilterRule
                val xpath = f3Arg3 as String

                // Case 7 flips the flag first and then branches on the new value. The !! throws if
                // the holder holds null.
                val currentValue = enabledState.value!!
                enabledState.value = !currentValue

                // When the flag is re-enabled, the host is only removed from the controller.
                if (enabledState.value!!) {
                    controller.removeHost(xpath)
                } else {
                    // When the flag is disabled, the host is removed and then added to the live
                    // blacklist set. That same set is written to SharedPreferences under
                    // playerHostBlacklist, and apply() commits the write asynchronously. Example:
                    // a flag that was true becomes false, so this branch runs and logs
                    // add_host_to_player_blacklist with the host.
                    controller.removeHost(xpath)

                    val blacklistSet = controller.blacklist
                    val prefsSet = blacklistSet.value as MutableSet<String>
                    prefsSet.add(xpath)

                    val selector = controller.prefs
                    val logKeyA = PrefKeys.playerHostBlacklist
                    val prefsSetValue = blacklistSet.value as Set<String>

                    val editor =
                        (selector.a as SharedPreferences).edit()

                    editor.putStringSet(
                        logKeyA.name as String,
                        prefsSetValue
                    )

                    editor.apply()

                    AnalyticsTracker.logEvent(
                        controller.analytics,
                        "add_host_to_player_blacklist",
                        EventParams.of("host", xpath),
                        null,
                        28
                    )
                }

                return Unit
            }

            8 -> {
                val slot = f3Arg1 as a1<Any?>
                val viewModel = f3Arg2 as ZeusAppViewModel
                val info = f3Arg3 as VideoInfo

                // Case 8 clears the slot before the resolve block is handed over with the
                // repository's scope.
                slot.value = null
                val repository = viewModel.videosRepository

                fs.c0_2.C(
                    repository.scope,
                    null,
                    null,
                    ResolveVideoLambda(info, repository, null),
                    3
                )

                return Unit
            }

            9 -> {
                val scope = f3Arg1 as fs.a0_2
                val showPanel = f3Arg2 as a1<Boolean>
                val repository = f3Arg3 as VideosRepository

                // Case 9 passes ms.d_2.f as the second argument and 2 as the last, where other
                // cases pass null and 3.
                fs.c0_2.C(
                    scope,
                    ms.d_2.f,
                    null,
                    MainSuspendBlock(
                        showPanel,
                        repository,
                        null,
                        7
                    ),
                    2
                )

                return Unit
            }

            10 -> {
                val _this = f3Arg1 as YoutubeHdTab
                val webView = f3Arg2 as WebViewController
                val isPlaying = f3Arg3 as a1<Boolean>

                val player = _this.player
                val streamUrl = player.currentStream

                // Case 10 changes quality only when the player has a current stream. isPlaying is
                // reset to false either way.
                if (streamUrl != null) {
                    _this.qualitySelector.select(streamUrl, webView)
                }

                isPlaying.value = false
                return Unit
            }

            11 -> {
                val workerLambda = f3Arg1 as sa.k_2
                val requestUuid = f3Arg2 as UUID
                val progressData = f3Arg3 as ia.h_2

                val uuidString = requestUuid.toString()
                val logger = ia.t_2.e()
                val tTag = sa.k_2.c

                // Case 11 records progress for a work request. It logs the update, then looks up
                // the spec by its id string between db.c() and db.h().
                logger.a(tTag, "Updating progress for " + requestUuid + " (" + progressData + ")")

                val db = workerLambda.a
                db.c()
                try {
                    val spec = app.storage.C()
                        .g(uuidString)

                    // If there is no spec, an IllegalStateException is thrown. A spec in any other
                    // state only logs that the update is ignored, and still reaches db.v().
                    if (spec == null) {
                        throw IllegalStateException(
                            "Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result."
                        )
                    } else if (spec.b == 2) { // RUNNING
                        val progressRecord =
                            ra.m_2(uuidString, progressData)

                        val progressDao = app.storage.B()
                        // The progress write has its own b/c/v/h sequence. h sits in finally, so
                        // it runs even if g throws, while v runs only after g returns.
                        val lockObj: f9.w_2 =
                            progressDao.i as WorkDatabase_Impl
                        lockObj.b()
                        lockObj.c()
                        try {
                            val dao_concrete =
                                progressDao.z as ra.b_2
                            dao_concrete.g(progressRecord)
                            lockObj.v()
                        } finally {
                            lockObj.h()
                        }
                    } else {
                        ia.t_2.e().h(
                            tTag,
                            "Ignoring setProgressAsync(...). WorkSpec (" + uuidString + ") is not in a RUNNING state."
                        )
                    }

                    db.v()
                } catch (error: Throwable) {
                    ia.t_2.e().d(tTag, "Error updating Worker progress", error)
                    throw error
                } finally {
                    db.h()
                }
                // This branch returns null, not Unit.
                return null
            }

            12 -> {
                val _this = f3Arg1 as DialogController
                val isFullscreenFlag = f3Arg2 as a1<Boolean>
                val composeState = f3Arg3 as a2.j_2

                // Case 12 marks the dialog handled and clears the fullscreen flag before the focus
                // calls. f(6) is tried only when f(5) returns false.
                _this.setHandled(true)
                isFullscreenFlag.value = false

                val focusManager = composeState as a2.n_2
                if (!focusManager.f(5)) {
                    focusManager.f(6)
                }

                return Unit
            }

            13 -> {
                val dispatcher = f3Arg1 as a2.j_2
                val context = f3Arg2 as Context
                val activeDownload = f3Arg3 as ActiveDownload

                (dispatcher as a2.n_2).f(3)

                // Case 13 has already called f(3) on the dispatcher before reading the id, so that
                // call happens even if the cancel below throws.
                val id = activeDownload.id

                // The cancel path depends on the source ordinal. Ordinal 0 removes the id from the
                // system DownloadManager ("download" is Context.DOWNLOAD_SERVICE) and logs the
                // count remove() returns. Ordinal 1 calls b(null) on the job when one exists. Any
                // other ordinal throws a3.e_2 before the state is touched.
                when (activeDownload.source.ordinal) {
                    0 -> {
                        val systemService =
                            context.getSystemService("download")

                        val downloadManagerA =
                            systemService as DownloadManager

                        val removed =
                            downloadManagerA.remove(id)

                        Logger2.debug(
                            "DownloaderService",
                            "cancel: id=" + id + " -> res: " + removed,
                            null
                        )
                    }

                    1 -> {
                        val jobUpload =
                            activeDownload.job
                        if (jobUpload != null) {
                            jobUpload.b(null)
                        }
                    }

                    else -> {
                        throw a3.e_2(0)
                    }
                }

                // Only ordinals 0 and 1 reach this line. The state becomes Canceled even when
                // remove() returned 0 or the job was null.
                activeDownload.state.i(
                    null,
                    DownloadState2.Canceled
                )

                return Unit
            }

            14 -> {
                val fileHost = f3Arg1 as a1<String>
                val context = f3Arg2 as Context
                val triggerUi = f3Arg3 as a1<Boolean>

                val tracker_current =
                    AnalyticsTracker.instance

                // Case 14 creates the tracker singleton on first use. The second null check inside
                // the class lock stops a thread that waited on the lock from replacing an instance
                // another thread just created.
                if (tracker_current == null) {
                    synchronized(AnalyticsTracker::class.java) {
                        if (AnalyticsTracker.instance == null) {
                            AnalyticsTracker.instance = AnalyticsTracker()
                        }
                    }
                }

                val activeTracker = AnalyticsTracker.instance!!

                AnalyticsTracker.logEvent(
                    activeTracker,
                    "send_files_to_tv_clicked",
                    null,
                    null,
                    30
                )

                // An empty host shows the error toast and leaves triggerUi unchanged, and any
                // non-empty host sets it to true. A null value throws at the !!.
                if (fileHost.value!!.length == 0) {
                    Toast.makeText(
                        context,
                        R.string.error,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    triggerUi.value = true
                }

                return Unit
            }

            15 -> {
                val hostScope = f3Arg1 as fs.a0_2
                val viewController = f3Arg2 as WebViewDialogController
                val onGranted = f3Arg3 as kp.k_2

                // Case 15 hands a MainSuspendBlock carrying the dialog controller and onGranted to
                // fs.c0_2.C with the host scope.
                fs.c0_2.C(
                    hostScope,
                    null,
                    null,
                    MainSuspendBlock(
                        viewController,
                        onGranted,
                        null,
                        13
                    ),
                    3
                )

                return Unit
            }

            16 -> {
                val tracker = f3Arg1 as AnalyticsTracker
                val progressHolder = f3Arg2 as ShowPlayerRow
                val clearIntentFlag = f3Arg3 as a1<Boolean>

                AnalyticsTracker.logAction(
                    tracker,
                    AnalyticsActions.clearQueue
                )

                // Case 16 logs clearQueue, then maps each current item through mapper into output
                // before the items are replaced. Example: three queued items add three mapped
                // values to output.
                val queueState =
                    progressHolder.items

                val inputList =
                    queueState.value as List<Any?>

                val transform =
                    progressHolder.mapper

                val iterator =
                    inputList.iterator()

                while (iterator.hasNext()) {
                    val current =
                        iterator.next()
                    val mappedVal =
                        transform.invoke(current)
                    progressHolder.output.add(mappedVal)
                }

                val map_c_2scope =
                    progressHolder.scope

                fs.c0_2.C(
                    map_c_2scope,
                    ms.d_2.f,
                    null,
                    JobBlock(
                        progressHolder,
                        null,
                        16
                    ),
                    2
                )

                // The items are replaced only after JobBlock was handed over, so the loop above
                // read the old contents. The intent flag is cleared last.
                queueState.value = vo.v_2.f
                clearIntentFlag.value = false

                return Unit
            }

            17 -> {
                val fileNameStateObj = f3Arg1 as a1<CharSequence>
                val onDismissCb = f3Arg2 as kp.k_2
                val item = f3Arg3 as DownloadRequest

                // Case 17 keeps the typed name unless it is empty, in which case the request's
                // original fileName is used. url, headers, mimeType and contentLength are copied
                // unchanged. Example: typed "" with fileName "a.mp4" gives "a.mp4".
                val typedName = fileNameStateObj.value!!
                val finalName = (if (typedName.length != 0) typedName else item.fileName) as String

                onDismissCb.invoke(
                    DownloadRequest(
                        item.url,
                        finalName,
                        item.headers,
                        item.mimeType,
                        item.contentLength
                    )
                )

                return Unit
            }

            18 -> {
                val ioDispatcherScope = f3Arg1 as fs.a0_2
                val adHelper = f3Arg2 as WhaleAdHelper
                val contextA = f3Arg3 as Context

                fs.c0_2.C(
                    ioDispatcherScope,
                    null,
                    null,
                    MainSuspendBlock(
                        adHelper,
                        contextA,
                        null,
                        22
                    ),
                    3
                )

                return Unit
            }

            19 -> {
                val model = f3Arg1 as a2.j_2
                val holder = f3Arg2 as a1<Any?>
                val vm = f3Arg3 as ZeusAppViewModel

                (model as a2.n_2).f(5)
                // Case 19 has already called f(5) on the model. It then clears the holder and
                // posts true to the session events.
                holder.value = null
                vm.session.events.post(true)

                return Unit
            }

            20 -> {
                val videosRepo = f3Arg1 as VideosRepository
                val progressHolder = f3Arg2 as t1.s_2<*, *>
                val confirmFlag = f3Arg3 as a1<Boolean>

                // Case 20 copies the i value of each entry into a new list before the holder is
                // cleared, so the SuspendBlock keeps its own list of videos.
                val rawValues =
                    vo.a0_2.F(progressHolder)

                val deletedList =
                    java.util.ArrayList<Video>(
                        vo.p_2.w(
                            10,
                            rawValues
                        )
                    )

                val iterator =
                    (rawValues as Iterable<uo.n_2<*, *>>).iterator()

                while (iterator.hasNext()) {
                    val entryNext =
                        iterator.next()
                    deletedList.add(
                        entryNext.i as Video
                    )
                }

                fs.c0_2.C(
                    videosRepo.scope,
                    null,
                    null,
                    SuspendBlock(
                        deletedList,
                        videosRepo,
                        null,
                        24
                    ),
                    3
                )

                // The holder is cleared after the handoff, and the confirm flag is reset last.
                progressHolder.clear()
                confirmFlag.value = false

                return Unit
            }

            21 -> {
                val speechController = f3Arg1 as SpeechController
                val currentPageReference = f3Arg2 as kp.k_2
                val onProgressUpdate = f3Arg3 as kp.a_2

                // Case 21 replaces any listener already set on the speech controller.
                speechController.listener = SpeechCallbacks(
                    currentPageReference,
                    onProgressUpdate
                )
                return Unit
            }

            22 -> {
                val controllerDisposable = f3Arg1 as o2_2?
                val optionalCallback = f3Arg2 as a2.v_2
                val nextClick = f3Arg3 as kp.a_2

                // Case 22 calls a() only when the disposable is non-null, then always calls b()
                // and nextClick, in that order.
                if (controllerDisposable != null) {
                    (controllerDisposable as q1_2).a()
                }

                optionalCallback.b()
                nextClick.invoke()

                return Unit
            }

            23 -> {
                val optionalCallback = f3Arg1 as HandlerHolder
                val executor = f3Arg2 as kp.k_2
                val mapper = f3Arg3 as kp.n_2

                // Cases 23 and 24 overwrite the holder's handler. Here it becomes a CallbackBlock
                // wrapping executor and mapper.
                optionalCallback.handler =
                    CallbackBlock(21, executor, mapper)

                return Unit
            }

            24 -> {
                val retryLogic = f3Arg1 as HandlerHolder
                val killer = f3Arg2 as kp.k_2
                val pauseHandler = f3Arg3 as kp.a_2

                // The handler here is DialogCallbacks, which takes pauseHandler first and killer
                // second, the reverse of the captured order.
                retryLogic.handler =
                    DialogCallbacks(pauseHandler, killer)

                return Unit
            }

            else -> {
                val unit_uiState = f3Arg1 as WebTab
                val unit_onClick = f3Arg2 as a2.j_2
                val unit_args = f3Arg3 as a1<Boolean>

                // This is the branch for any other caseIndex. It navigates back inside the tab
                // when the tab has history; otherwise it calls f(3) and clears the flag.
                if (unit_uiState.canGoBack()) {
                    unit_uiState.goBack()
                } else {
                    (unit_onClick as a2.n_2).f(3)
                    unit_args.value = false
                }

                return Unit
            }
        }
    }
}
