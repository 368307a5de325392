/*
 * Runs many small coroutine bodies from one class, where the integer label picks which body runs
 * and how the two captured values are cast. The path is invoke(p1, p2), then create(receiver,
 * continuation), which builds a fresh copy for the same label, then invokeSuspend(Unit) on that
 * copy. The fields first and second are the only state the bodies share. Each body casts them to
 * the types its label expects, so building an instance with mismatched values fails with
 * ClassCastException only when it runs. The bodies cover bookmark, history and video deletes,
 * MediaStore inserts, sound playback, ad placement, player and panel state, and bridging blocking
 * calls into coroutines.
 */
package app.measurement

import ads.whale.Place
import ads.whale.PlayerWebView
import ads.whale.WebViewHolder
import ads.whale.WhaleAdHelper
import analytics.AnalyticsTracker
import analytics.AppStartTracker
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import androidx.lifecycle.q_2
import app.compose2.MultiFunction
import app.core.Logger2
import app.core3.ImageRequester
import app.core3.MutableHost
import app.coroutines.CoroutineTask
import app.data.DatabaseQuery
import app.data.RemoteConfigContinuation
import app.database.BookmarkFolderWriter
import app.database.IdListStatementAction
import app.db.entity.BookmarksFolder
import app.db.entity.FolderWithBookmarks
import app.db.entity.HistoryEntry
import app.db.entity.Video
import app.db.entity.VideoSourceHost
import app.exoplayer.OpenVideoEvent
import app.exoplayer.PlaybackState
import app.exoplayer.VideoPlayerViewModel
import app.flow.ValueHolder
import app.flow.ValueState
import app.history.HistoryRepository
import app.loading.progress.CursorController
import app.main.ZeusAppViewModel
import app.player.controls.ActiveStatus
import app.player.controls.BottomPlayerController
import app.player.controls.PlaybackStatus
import app.player.controls.SearchIdle
import app.player.controls.SearchResult
import app.player.controls.StoppedStatus
import app.request.SuspendStep
import app.search2.SearchProxyClient
import app.search3.SourceLabel
import app.search3.WebsiteSuggestion
import app.sync.BookmarkFolderRequest
import app.sync.BookmarksRep
import app.ui.tv.BookmarksViewModel
import app.util.ComposeUtil
import app.video.repository.VideosRepository
import app.webview2.WebTab
import collections.CollectionUtils2
import com.common.components.searchengine.PreprocessQueryResponse
import com.common.videofinder.VideoInfo
import com.mivodex.zeus.R
import com.mivodex.zeus.screens.videoplayer.PlayerInfo
import com.google.android.gms.internal.measurement.x4_2
import com.google.android.gms.internal.play_billing.o1_2
import common.ConnectionInitializer
import kotlin.coroutines.ContinuationInterceptor.Key as ContextKey
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher as Dispatcher
import coroutines.BlockingJoinContext
import coroutines.CoroutineBuilders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kp.k_2 as Callback2
import kp.a_2 as ClickCallback
import kp.n_2 as Function2
import http.HttpClient
import http.RequestBuilder
import zo.a_2 as CoroutineSingletons
import java.io.File
import java.io.IOException
import java.util.Date
import java.util.concurrent.CancellationException
import app.ui9.KeyValuePair
import uo.r_2.p as unwrapAndThrow
import logging.LogUtils
import prefs.PreferenceUpdateTask
import sound.CompletionListener
import sound.ErrorListener
import sound.PreparedListener
import state.ComposeState
import state.FloatState
import state.MutableState
import ap.i_2 as SuspendLambda2
import web.getHostFromUrl

class SuspendTask : SuspendLambda2, Function2 {
    /**
     * Picks the branch in create, invoke and invokeSuspend alike and never changes after
     * construction; create's else branch builds a label-28 copy for any label it does not list.
     */
    val label: Int
    /**
     * Mutable because create for labels 0, 2, 3, 18 and 23 assigns the coroutine receiver here
     * after constructing the copy; other labels set it once through the three-argument
     * constructor.
     */
    var first: Any? = null
    /**
     * Second captured value, read-only after construction; for label 23 it holds the block that
     * will be run.
     */
    val second: Any?

    constructor(first: Any?, second: Any?, completion: Continuation<*>?, label: Int) : super(2, completion) {
        this.label = label
        this.first = first
        this.second = second
    }

    /**
     * Leaves first null so that create can fill it with the receiver (labels 0, 2, 3 and 18).
     */
    constructor(second: Any?, completion: Continuation<*>?, label: Int) : super(2, completion) {
        this.label = label
        this.second = second
    }

    /**
     * Always yields label 23; the cast means a non-null block that is not also a SuspendLambda2
     * makes this constructor throw ClassCastException.
     */
    constructor(block: Function2?, completion: Continuation<*>?) : super(2, completion) {
        this.label = 23
        this.second = block as SuspendLambda2?
    }

    /**
     * Builds a new instance per invocation so each run casts and reads its own fields; value is
     * kept in first only for labels 0, 2, 3, 18 and 23 and ignored otherwise.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        when (label) {
            0 -> {
                // The receiver becomes first, so the label-0 body reads it as its CoroutineScope.
                val task = SuspendTask(second as MeasurementApi?, completion, 0)
                task.first = value
                task
            }

            1 -> SuspendTask(
                first as MutableState<Any?>?,
                second as Context?, completion, 1
            )

            2 -> {
                // The receiver is stored so the label-2 body can cancel its scope's context.
                val task = SuspendTask(second as q_2?, completion, 2)
                task.first = value
                task
            }

            3 -> {
                // Here the receiver is a ValueHolder rather than a scope; the label-3 body
                // compares it against second.
                val task = SuspendTask(second as ValueHolder?, completion, 3)
                task.first = value
                task
            }

            5 -> SuspendTask(
                first as BookmarksViewModel?, second as List<*>?, completion, 5
            )

            6 -> SuspendTask(
                first as Callback2?, second as MutableState<Any?>?, completion, 6
            )

            7 -> SuspendTask(
                first as ZeusAppViewModel?, second as SourceLabel?, completion, 7
            )

            8 -> SuspendTask(
                first as ContentResolver?, second as String?, completion, 8
            )

            9 -> SuspendTask(
                first as BookmarksRep?,
                second as BookmarkFolderRequest?, completion, 9
            )

            10 -> SuspendTask(
                first as WebTab?, second as ClickCallback?, completion, 10
            )

            11 -> SuspendTask(
                first as CursorController?,
                second as WebTab?, completion, 11
            )

            12 -> SuspendTask(
                first as WebTab?,
                second as PreprocessQueryResponse?, completion, 12
            )

            13 -> SuspendTask(
                first as WhaleAdHelper?,
                second as Place?, completion, 13
            )

            14 -> SuspendTask(
                first as CoroutineScope?,
                second as WebViewHolder?, completion, 14
            )

            15 -> SuspendTask(
                first as PlayerWebView?,
                second as String?, completion, 15
            )

            16 -> SuspendTask(
                first as ArrayList<*>?,
                second as HistoryRepository?, completion, 16
            )

            17 -> SuspendTask(
                first as VideoPlayerViewModel?,
                second as PlayerInfo?, completion, 17
            )

            18 -> {
                // The receiver's scope supplies the coroutine context that the label-18 body
                // copies for its blocking join.
                val task = SuspendTask(second as ClickCallback?, completion, 18)
                task.first = value
                task
            }

            19 -> SuspendTask(
                first as Context?, second as String?, completion, 19
            )

            20 -> SuspendTask(
                first as MutableHost?, second as String?, completion, 20
            )

            21 -> SuspendTask(
                first as ImageRequester?, second as String?, completion, 21
            )

            22 -> SuspendTask(
                first as ZeusAppViewModel?, second as MutableState<Any?>?, completion, 22
            )

            23 -> {
                // Goes back through the block constructor, so the copy again has label 23 and the
                // same block.
                val task = SuspendTask(
                    (second as SuspendLambda2?) as Function2?,
                    completion
                )
                task.first = value
                task
            }

            24 -> SuspendTask(
                first as ArrayList<*>?,
                second as VideosRepository?, completion, 24
            )

            25 -> SuspendTask(
                first as AnalyticsTracker?,
                second as VideoInfo?, completion, 25
            )

            26 -> SuspendTask(
                first as MutableState<Any?>?,
                second as FloatState?, completion, 26
            )

            27 -> SuspendTask(
                first as String?, second as SearchProxyClient?, completion, 27
            )

            else -> SuspendTask(
                first as BottomPlayerController?,
                second as MutableState<Any?>?, completion, 28
            )
        }

    /**
     * Casts p1 to the receiver type and p2 to a Continuation, then runs the body on a fresh copy.
     * Labels 0, 3, 4, 8, 9, 18, 23 and 27 return the body's result; every other label discards it
     * and returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (label) {
            // Returns the body's value directly.
            0 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask).invokeSuspend(
                Unit
            )

            1 -> {
                // The body's return value is dropped, and Unit goes back to the caller.
                val create = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
                val unit = Unit
                create.invokeSuspend(unit)
                unit
            }

            2 -> {
                val create = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
                val unit = Unit
                create.invokeSuspend(unit)
                unit
            }

            // The only branch whose receiver is cast to ValueHolder instead of CoroutineScope; a
            // caller passing a scope here gets ClassCastException.
            3 -> (create(p1 as ValueHolder, p2 as Continuation<*>) as SuspendTask).invokeSuspend(
                Unit
            )

            4 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask).invokeSuspend(
                Unit
            )

            5 -> {
                val create = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
                val unit = Unit
                create.invokeSuspend(unit)
                unit
            }

            6 -> {
                val create = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
                val unit = Unit
                create.invokeSuspend(unit)
                unit
            }

            7 -> {
                val create = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
                val unit = Unit
                create.invokeSuspend(unit)
                unit
            }

            // Passes back the content Uri created by the label-8 body.
            8 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask).invokeSuspend(
                Unit
            )

            // Passes back the folder found or created by the label-9 body.
            9 -> (create(
                p1 as CoroutineScope,
                p2 as Continuation<*>
            ) as SuspendTask).invokeSuspend(Unit)

            10 -> {
                val create = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
                val unit = Unit
                create.invokeSuspend(unit)
                unit
            }

            11 -> {
                val create = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
                val unit = Unit
                create.invokeSuspend(unit)
                unit
            }

            12 -> {
                val create = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
                val unit = Unit
                create.invokeSuspend(unit)
                unit
            }

            13 -> {
                val create = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
                val unit = Unit
                create.invokeSuspend(unit)
                unit
            }

            14 -> {
                val create = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
                val unit = Unit
                create.invokeSuspend(unit)
                unit
            }

            15 -> {
                val create = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
                val unit = Unit
                create.invokeSuspend(unit)
                unit
            }

            16 -> {
                val create = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
                val unit = Unit
                create.invokeSuspend(unit)
                unit
            }

            17 -> {
                val create = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
                val unit = Unit
                create.invokeSuspend(unit)
                unit
            }

            // Passes back whatever the callback run by the label-18 body returned.
            18 -> (create(
                p1 as CoroutineScope,
                p2 as Continuation<*>
            ) as SuspendTask).invokeSuspend(Unit)

            19 -> {
                val create = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
                val unit = Unit
                create.invokeSuspend(unit)
                unit
            }

            20 -> {
                val create = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
                val unit = Unit
                create.invokeSuspend(unit)
                unit
            }

            21 -> {
                val create = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
                val unit = Unit
                create.invokeSuspend(unit)
                unit
            }

            22 -> {
                val create = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
                val unit = Unit
                create.invokeSuspend(unit)
                unit
            }

            // Returns the block's result or whatever the label-23 body's waiting loop produced.
            23 -> {
                val create = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
                create.invokeSuspend(Unit)
            }

            24 -> {
                val create = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
                val unit = Unit
                create.invokeSuspend(unit)
                unit
            }

            25 -> {
                val create = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
                val unit = Unit
                create.invokeSuspend(unit)
                unit
            }

            26 -> {
                val create = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
                val unit = Unit
                create.invokeSuspend(unit)
                unit
            }

            // Passes the measured value from the label-27 body back to the caller.
            27 -> {
                val create = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
                create.invokeSuspend(Unit)
            }

            else -> {
                val create = create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask
                val unit = Unit
                create.invokeSuspend(unit)
                unit
            }
        }

    /**
     * Each branch hands result to unwrapAndThrow before reading any field, then does its work
     * synchronously; none of the branches shown returns COROUTINE_SUSPENDED.
     */
    override fun invokeSuspend(result: Any?): Any? {
        var resultValue: Any? = null
        val unit = Unit
        when (label) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                unwrapAndThrow(result)
                val scope = first as CoroutineScope
                throw NullPointerException()
            }

            1 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // Sets the flag before the toast; Toast.makeText needs a thread with a Looper, so
                // this body has to run where one exists.
                unwrapAndThrow(result)
                (first as MutableState<Any?>).value = true
                Toast.makeText(second as Context, R.string.saved, 0).show()
                return unit
            }

            2 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                unwrapAndThrow(result)
                val scope2 = first as CoroutineScope
                val ownerDrawableCache = second as q_2
                // In the Lifecycle.State order DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED,
                // only DESTROYED fails the check below; for example, STARTED passes the holder to
                // a, and DESTROYED cancels the scope.
                val lifecycle = ownerDrawableCache.f
                if (lifecycle.d.compareTo(androidx.lifecycle.Lifecycle.State.INITIALIZED) >= 0) {
                    lifecycle.a(ownerDrawableCache)
                } else {
                    // A null cause is passed, so the scope is cancelled without an attached
                    // exception.
                    CoroutineBuilders.cancelContext(scope2.coroutineContext, null)
                }
                return unit
            }

            3 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                unwrapAndThrow(result)
                val firstType = first as ValueHolder
                // True only when first is a ValueState whose kind is at most second's kind. For
                // example, kinds 2 and 3 give true, kinds 4 and 3 give false, and a first that is
                // not a ValueState gives false whatever the kinds.
                return if (firstType !is ValueState || firstType.kind > (second as ValueHolder).kind) {
                    return false
                } else true
            }

            5 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                unwrapAndThrow(result)
                val bookmarksViewModel = first as BookmarksViewModel
                // The new list is published before any selection is chosen, so the selected folder
                // always comes from the list just set.
                val atomicBookmarks = bookmarksViewModel.bookmarksState
                val myIterable = second as List<*>
                atomicBookmarks.value = myIterable
                val atomicSelected = bookmarksViewModel.selectedState
                // An existing selection is kept; a default is picked only when nothing is selected
                // yet.
                if (atomicSelected.value == null) {
                    for (next in myIterable) {
                        val defaultFolder = next
                        // The first folder that isDefaultFolder accepts wins, because of the
                        // break. For example, with [A, B(default), C(default)] the selection
                        // becomes B.
                        if (ConnectionInitializer.isDefaultFolder((next as FolderWithBookmarks).folder)) {
                            resultValue = defaultFolder
                            break
                        }
                    }
                    // If no folder matches, resultValue is still null, so the selection stays
                    // null.
                    atomicSelected.value = resultValue
                }
                // Cleared last, so anything watching the loading flag sees the list and the
                // selection already in place.
                bookmarksViewModel.isLoading.value = false
                return unit
            }

            6 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                unwrapAndThrow(result)
                (first as Callback2).invoke((second as MutableState<Any?>).value as String)
                return unit
            }

            7 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                unwrapAndThrow(result)
                (first as ZeusAppViewModel).historyRepository.deleteHostFromHistory(getHostFromUrl(((second as SourceLabel) as WebsiteSuggestion).url))
                return unit
            }

            8 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                unwrapAndThrow(result)
                // The column names are written as string literals; the display name may be null if
                // second is null.
                val contentValues = ContentValues()
                contentValues.put("_display_name", second as String?)
                contentValues.put("mime_type", "application/pdf")
                // The relative_path column is only written on API 29 and above, so on older
                // devices the row is inserted without a Documents subfolder.
                if (Build.VERSION.SDK_INT >= 29) {
                    contentValues.put("relative_path", Environment.DIRECTORY_DOCUMENTS)
                }
                // Returns the new row's content Uri; a null from insert becomes an IOException, so
                // callers never receive null.
                return (first as ContentResolver).insert(
                    MediaStore.Files.getContentUri("external"),
                    contentValues
                )
                    ?: throw IOException("Failed to create new MediaStore record.")
            }

            9 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                unwrapAndThrow(result)
                val bookmarksRep = first as BookmarksRep
                val name = (second as BookmarkFolderRequest).name
                val bookmarksDao = bookmarksRep.bookmarksDao
                try {
                    // Get-or-create by name: this lookup runs first, and an existing folder is
                    // returned with no write.
                    val folders =
                        ConnectionInitializer.executeQuery(
                            bookmarksDao.database,
                            true,
                            true,
                            DatabaseQuery(name, bookmarksDao)
                        ) as BookmarksFolder?
                    if (folders != null) {
                        return folders
                    }
                    // Inserts a new folder with 0 in its first field, the given name, false, 0 and
                    // the current time for both dates.
                    val longValue =
                        (ConnectionInitializer.executeQuery(
                            bookmarksDao.database,
                            false,
                            true,
                            BookmarkFolderWriter(
                                bookmarksDao,
                                BookmarksFolder(0, name, false, 0, Date(), Date()),
                                1
                            )
                        ) as Number).toLong()
                    // Reads the folder back by name after the insert; the !! throws if this lookup
                    // still finds nothing.
                    val folders2 =
                        ConnectionInitializer.executeQuery(
                            bookmarksDao.database,
                            true,
                            true,
                            DatabaseQuery(name, bookmarksDao)
                        ) as BookmarksFolder?
                    return folders2!!
                } catch (e: Exception) {
                    val logger = Logger2
                    // Every failure in the lookup, insert or reread is logged with the folder name
                    // and rethrown unchanged.
                    LogUtils.e("BookmarksRep", "upsertFolder ($name): ", e)
                    throw e
                }
            }

            10 -> {
                unwrapAndThrow(result)
                // Labels 10 to 12 build a browser task from the two captured values and run it
                // through invoke(null, null). The value returned here is replaced by Unit in
                // invoke for these labels.
                return app.browser.NoTabHomeEffect(first as WebTab?, second as ClickCallback).invoke(null, null)
            }

            11 -> {
                unwrapAndThrow(result)
                return app.browser.TabCursorEffect(first as CursorController, second as WebTab).invoke(null, null)
            }

            12 -> {
                unwrapAndThrow(result)
                return app.browser.QueryLoadTask(first as WebTab, second as PreprocessQueryResponse).invoke(null, null)
            }

            13 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                unwrapAndThrow(result)
                (first as WhaleAdHelper).setCurrentPlace(second as Place)
                return unit
            }

            14 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                unwrapAndThrow(result)
                // Starts a RemoteConfigContinuation (label 15) for the holder in the captured
                // scope. The body returns Unit right after this call without waiting for anything
                // it started.
                CoroutineBuilders.launchWithDefaults(
                    first as CoroutineScope,
                    null,
                    null,
                    RemoteConfigContinuation(second as WebViewHolder, null, 15),
                    3
                )
                return unit
            }

            15 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                unwrapAndThrow(result)
                (first as PlayerWebView).loadUrl(second as String)
                return unit
            }

            16 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                unwrapAndThrow(result)
                val firstHistory = first as ArrayList<*>
                // Collects each entry's id in list order; the list must hold only HistoryEntry
                // values, or the loop's cast fails.
                val ids = ArrayList<Any?>(CollectionUtils2.sizeOrDefault(10, firstHistory))
                for (historyEntry in firstHistory as ArrayList<HistoryEntry>) {
                    ids.add(historyEntry.id)
                }
                val repo = second as HistoryRepository
                val historyDao = repo.historyDao
                val builder = StringBuilder()
                builder.append("DELETE FROM history WHERE id IN (")
                // o1_2.h receives the id count and the builder, so the text between the
                // parentheses depends on how many ids there are.
                o1_2.h(ids.size, builder)
                val sql = builder.append(")").toString()
                // The ids travel with the SQL text into IdListStatementAction with mode 0, which
                // history deletes use; the video delete below uses 1.
                ConnectionInitializer.executeQuery(
                    historyDao.database,
                    false,
                    true,
                    IdListStatementAction(0, sql, ids)
                )
                return unit
            }

            17 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                unwrapAndThrow(result)
                (first as VideoPlayerViewModel).videos.value = (second as PlayerInfo).recommendations
                return unit
            }

            18 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                unwrapAndThrow(result)
                val scope3 = (first as CoroutineScope).coroutineContext
                val callback2 = second as ClickCallback
                try {
                    val blockingJoinContext = BlockingJoinContext()
                    // Ties the join context to a copy of the receiver's coroutine context, so
                    // cancelling the parent can reach the blocking call.
                    blockingJoinContext.joinHandle =
                        CoroutineBuilders.connectToParent(
                            CoroutineBuilders.copyAndOverrideContext(scope3),
                            true,
                            blockingJoinContext
                        )
                    val atomicInteger = BlockingJoinContext.stateUpdater
                    while (true) {
                        // State 0 is set to 0 by compare-and-set; on a lost race the loop reads
                        // again. States 2 and 3 go straight to the callback, and any other state
                        // is reported and aborts. For example, a read of 2 runs the callback, and
                        // a read of 5 throws.
                        val value = atomicInteger.get(blockingJoinContext)
                        if (value != 0) {
                            if (value != 2 && value != 3) {
                                BlockingJoinContext.reportUnexpectedState(value)
                                throw NullPointerException()
                            }
                        } else if (!atomicInteger.compareAndSet(blockingJoinContext, value, 0)) {
                            continue
                        }
                        // Release happens in finally, so it runs both when the callback returns
                        // and when it throws.
                        return try {
                            callback2.invoke()
                        } finally {
                            blockingJoinContext.release()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interrupt while blocked becomes a CancellationException that keeps the
                    // InterruptedException as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(
                        e
                    )
                }
            }

            19 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                unwrapAndThrow(result)
                try {
                    val openFd =
                        (first as Context).assets.openFd(second as String)
                    val mediaPlayer = MediaPlayer()
                    try {
                        mediaPlayer.setAudioAttributes(
                            AudioAttributes.Builder()
                                .setUsage(13)
                                .setContentType(4)
                                .build()
                        )
                        mediaPlayer.setDataSource(
                            openFd.fileDescriptor,
                            openFd.startOffset,
                            openFd.length
                        )
                    } finally {
                        // Closed right after setDataSource, even if setting attributes or the
                        // source throws; the player only needs the descriptor during that call.
                        openFd.close()
                    }
                    // The listeners are attached before prepareAsync, so no preparation,
                    // completion or error event happens before they are in place.
                    mediaPlayer.setOnPreparedListener(PreparedListener())
                    mediaPlayer.setOnCompletionListener(CompletionListener())
                    mediaPlayer.setOnErrorListener(ErrorListener())
                    // Returns at once; preparation finishes later and is reported through the
                    // listeners set above.
                    mediaPlayer.prepareAsync()
                } catch (e: Exception) {
                    val logger = Logger2
                    // Any failure, from a missing asset to a player error, is logged under
                    // SoundEffect and swallowed, so the body still returns Unit.
                    LogUtils.e("SoundEffect", "error", e)
                }
                return unit
            }

            20 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                unwrapAndThrow(result)
                ((first as MutableHost).state as ComposeState<Any?>).value = second as String?
                return unit
            }

            21 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                unwrapAndThrow(result)
                ((first as ImageRequester).state as ComposeState<Any?>).value = second as String?
                return unit
            }

            22 -> {
                unwrapAndThrow(result)
                // Unlike the MutableState cast in create, second must be an
                // androidx.compose.runtime.MutableState here, or this cast fails.
                VideoHostsLoadTask(first as ZeusAppViewModel, second as androidx.compose.runtime.MutableState<Any?>).run()
                return unit
            }

            23 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                unwrapAndThrow(result)
                val scope4 = first as CoroutineScope
                // The scope's context must contain a ContinuationInterceptor that is a
                // CoroutineDispatcher; if there is none, the !! throws, and if it is another kind
                // of interceptor, the cast throws.
                val dispatcher = scope4.coroutineContext[ContextKey]!! as Dispatcher
                resultValue = dispatcher
                val startedLazilyStrategy =
                    CoroutineBuilders.createResultDeferred()
                // Starts the block in GlobalScope on the captured dispatcher, undispatched, so it
                // begins on the current thread until its first suspension.
                CoroutineBuilders.startUndispatched(
                    GlobalScope,
                    dispatcher,
                    CoroutineStart.UNDISPATCHED,
                    CoroutineTask(
                        startedLazilyStrategy,
                        second as SuspendLambda2,
                        null
                    )
                )
                // While the deferred is unfinished, one step is run through cloneWithDispatcher
                // and its value is returned. An InterruptedException repeats the check instead of
                // leaving the loop.
                while (!startedLazilyStrategy.isCompleted()) {
                    try {
                        resultValue = CoroutineBuilders.cloneWithDispatcher(
                            dispatcher,
                            SuspendStep(startedLazilyStrategy, null, 1)
                        )
                    } catch (e: InterruptedException) {
                        continue
                    }
                    return resultValue
                }
                // Reached only when the deferred is already complete, so awaitResult returns its
                // finished result.
                resultValue = startedLazilyStrategy.awaitResult()
                return resultValue
            }

            24 -> {
                val repo2 = second as VideosRepository
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                unwrapAndThrow(result)
                val secondList = first as ArrayList<*>
                val ids = ArrayList<Any?>(CollectionUtils2.sizeOrDefault(10, secondList))
                // Each element must be a Video; ids are collected in list order before any file is
                // touched.
                for (video in secondList as ArrayList<Video>) {
                    ids.add(video.id)
                }
                for (video2 in secondList as ArrayList<Video>) {
                    // Files are deleted before the rows, so an exception here leaves every
                    // database row in place.
                    VideosRepository.deleteFiles(video2)
                }
                val videosDao = repo2.videosDao
                val builder = StringBuilder()
                builder.append("DELETE FROM videos WHERE id IN (")
                o1_2.h(ids.size, builder)
                val sql = builder.append(")").toString()
                // The same id-list delete as for history, but against videos and with mode 1.
                ConnectionInitializer.executeQuery(
                    videosDao.database,
                    false,
                    true,
                    IdListStatementAction(1, sql, ids)
                )
                return unit
            }

            // Kind 25 is now app.measurement.VideoPlayerOpenTask.
            25 -> {
                unwrapAndThrow(result)
                // first may be null, but second must be a non-null VideoInfo.
                VideoPlayerOpenTask(first as AnalyticsTracker?, second as VideoInfo).run()
                return unit
            }

            26 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                unwrapAndThrow(result)
                // Counts finished playbacks: each time the state equals STATE_ENDED, the float
                // goes up by one, for example from 2.0 to 3.0. Other states leave it unchanged.
                if ((first as MutableState<Any?>).value == PlaybackState.STATE_ENDED) {
                    val floatState = second as FloatState
                    floatState.floatValue++
                }
                return unit
            }

            27 -> {
                unwrapAndThrow(result)
                // The measurement result is returned and passed straight through by invoke.
                return app.tasks.HostLatencyTask.measure(first as String?, second as SearchProxyClient)
            }

            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                unwrapAndThrow(result)
                val bottomPlayerController = first as BottomPlayerController
                // The panel's current status picks the action. SearchIdle does nothing, any
                // ActiveStatus launches the panel job, SearchResult launches or cancels according
                // to the flag in second, and StoppedStatus cancels. Any other status does nothing.
                val playbackOutcome = bottomPlayerController.panelStateView.value as PlaybackStatus
                if (playbackOutcome != SearchIdle) {
                    if (playbackOutcome is ActiveStatus) {
                        bottomPlayerController.launchPanelJob()
                    } else if (playbackOutcome == SearchResult) {
                        // The flag must be a non-null Boolean. For example, true launches the
                        // panel job again, and false cancels it.
                        if ((second as MutableState<Any?>).value as Boolean) {
                            bottomPlayerController.launchPanelJob()
                        } else {
                            bottomPlayerController.cancelJob()
                        }
                    } else if (playbackOutcome == StoppedStatus) {
                        bottomPlayerController.cancelJob()
                    }
                }
                return unit
            }
        }
    }
}
