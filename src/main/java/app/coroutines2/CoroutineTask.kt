/*
 * Bundles many unrelated suspend jobs into one function object. The constructors store up to three
 * untyped operands plus an Int, and invoke chooses a branch by caseIndex, then casts the operands
 * to the types that branch expects. The constructor used decides which slots are null, and the
 * callback constructor always selects branch 16 and puts its Int in label. Branches run in the
 * caller's scope and move work to Dispatchers.Main or Dispatchers.IO through withContext or async
 * where needed. A wrong operand type surfaces as a ClassCastException at the cast inside invoke,
 * not at construction, and every branch that completes yields Unit except branch 1, which returns
 * the awaited result.
 */
package app.coroutines2

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Messenger
import android.os.Process
import android.util.Log
import android.view.InputEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import collectors.ProducerCollector
import app.background.StateReader
import com.google.android.gms.internal.ads.xd1
import com.google.firebase.sessions.SessionLifecycleService
import com.rajat.pdfviewer.PdfRendererView
import com.rajat.pdfviewer.PdfViewerActivity
import feed.FeedLoadTask
import handlers.RequestHandler
import app.history.HistoryFlushCoroutine
import app.history.HistoryRepository
import hosts.HostRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logging.AppLogger
import pending.PendingRequest
import prefs.PreferenceKey
import query.StatementBlock
import readers.ValueReader
import requests.RequestManager
import app.feed.ui.FeedScreenState
import shortcuts.ShortcutsViewModel
import tasks.UiTask
import ui.StateResetTask
import ui.StateUpdateTask
import ui.ValueCollector
import util.HostUtils

/**
 * The unchecked casts to generic types such as MutableState<String> and ReceiveChannel<Any?> check
 * only the raw type at runtime, which is why this warning is suppressed.
 */
@Suppress("UNCHECKED_CAST")
class CoroutineTask private constructor(
    val caseIndex: Int,
    var first: Any?,
    var second: Any?,
    val third: Any?,
    var label: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Fills first, second and third in order and starts label at 0, so branches built here always
     * see label as 0.
     */
    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) :
        this(caseIndex, first, second, third, 0)

    /**
     * Leaves first null, for branches that read only second and third.
     */
    constructor(second: Any?, third: Any?, caseIndex: Int) :
        this(caseIndex, null, second, third, 0)

    constructor(third: Any?, caseIndex: Int) :
        this(caseIndex, null, null, third, 0)

    /**
     * Always routes to branch 16: the callback goes in first, success in second, path in third,
     * and progress in label.
     */
    constructor(
        callback: Function3<Any?, Any?, Any?, Any?>?,
        success: kotlin.jvm.internal.y_2,
        progress: Int,
        path: kotlin.jvm.internal.c0_2,
    ) : this(16, callback, success, path, progress)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Any caseIndex without its own branch, 4 and 5 included, runs the else branch that opens
        // a PDF.
        return when (caseIndex) {
            0 -> {
                (third as ReceiveChannel<Any?>).consumeEach {
                    x1_2.b.set(false)
                    // Advances the global snapshot only when it has pending changes.
                    val hasPendingChanges = synchronized(t1.l.c) {
                        val modified = t1.l.j.h
                        modified != null && modified.h()
                    }
                    // The call is made after the lock is released, so the synchronized block
                    // covers only the read.
                    if (hasPendingChanges) {
                        t1.l.a()
                    }
                }
                Unit
            }
            1 -> {
                val request = second as lb.g_2
                // Main.immediate runs the block without re-dispatching when already on the main
                // thread; await returns its result or rethrows its exception.
                val job = scope.async(
                    Dispatchers.Main.immediate,
                    block = me.f0_2(third as va.q_2, request, null, 21) as suspend CoroutineScope.() -> Any?
                )
                job.await()
            }
            2 -> {
                val sessions = first as vm.o_2
                val settings = sessions.b
                val subscribers = (wm.c_2.a.b() as Map<*, *>).values
                // If no subscriber's check returns true, the branch returns before reading
                // settings or binding anything.
                if (subscribers.none { (it as bl.k_2).a.i() }) {
                    Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                    return Unit
                }
                settings.b()
                // The first non-null value wins: null then false gives false, and two nulls count
                // as enabled.
                val sessionsEnabled = settings.a.a() ?: settings.b.a() ?: true
                if (!sessionsEnabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val backgroundDispatcher = second as CoroutineContext
                    val lifecycleClient = y.b2_2(backgroundDispatcher)
                    val serviceBinder = third as vm.q0_2
                    val messenger = Messenger(xd1(backgroundDispatcher))
                    val serviceConnection = lifecycleClient.M as me.h_2
                    val appContext = serviceBinder.a
                    val intent = Intent(appContext, SessionLifecycleService::class.java)
                    Log.d("LifecycleServiceBinder", "Binding service to application.")
                    // The action carries this process's id as text, for example "12345".
                    intent.action = Process.myPid().toString()
                    intent.putExtra("ClientCallbackMessenger", messenger)
                    intent.setPackage(appContext.packageName)
                    // A SecurityException is logged and treated as a failed bind, so the cleanup
                    // below still runs.
                    val bound = try {
                        appContext.bindService(
                            intent,
                            serviceConnection,
                            Context.BIND_IMPORTANT or Context.BIND_AUTO_CREATE
                        )
                    } catch (e: SecurityException) {
                        Log.w("LifecycleServiceBinder", "Failed to bind session lifecycle service to application.", e)
                        false
                    }
                    if (!bound) {
                        try {
                            // unbindService throws IllegalArgumentException for a connection that
                            // was never registered; that case is only logged.
                            appContext.unbindService(serviceConnection)
                        } catch (e: IllegalArgumentException) {
                            Log.w("LifecycleServiceBinder", "Session lifecycle service binding failed.", e)
                        }
                        Log.i("LifecycleServiceBinder", "Session lifecycle service binding failed.")
                    }
                    vm.r0_2.z = lifecycleClient
                    // The flag is reset before d(1) is called, so a later run does not repeat the
                    // call unless the flag is set again.
                    if (vm.r0_2.i) {
                        vm.r0_2.i = false
                        lifecycleClient.d(1)
                    }
                    val app = sessions.a
                    val listener = ub.d_2(12)
                    app.a()
                    app.j.add(listener)
                }
                Unit
            }
            3 -> {
                val painter = second as wa.h_2
                val input = third as wa.b_2
                val imageLoader = painter.Z
                // With a loader, the request is built with true and loaded through it; without
                // one, it is built with false, executed directly, and the result is mapped by its
                // type.
                val state = if (imageLoader != null) {
                    val request = wa.h_2.j(painter, input.b, true)
                    imageLoader.a(input.a, request) as wa.g_2
                } else {
                    val request = wa.h_2.j(painter, input.b, false)
                    val result = (input.a as va.q_2).b(request) as lb.j_2
                    // Only the two result types below are handled; any other type throws
                    // NoWhenBranchMatchedException.
                    when (result) {
                        is lb.p_2 -> wa.f_2(wa.j_2.f(result.a, result.b.a, painter.Y), result)
                        is lb.c_2 -> wa.d_2(result.a?.let { wa.j_2.f(it, result.b.a, painter.Y) }, result)
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
                // The new state is applied whichever path produced it.
                wa.h_2.k(painter, state)
                Unit
            }
            6 -> {
                val activityManager = (second as Context).getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Never exits normally; delay is the suspension point where cancelling the scope
                // stops the loop.
                while (true) {
                    val info = ActivityManager.MemoryInfo()
                    activityManager.getMemoryInfo(info)
                    // Integer division by 1048576: totalMem 8,000,000,000 gives 7629 and availMem
                    // 3,000,000,000 gives 2861, so usedMb is 4768.
                    val totalMb = info.totalMem / 1048576
                    val usedMb = totalMb - info.availMem / 1048576
                    // Multiplying before the float division keeps the fraction: 476800 / 7629
                    // formats as "62.5", though the default locale may use a comma.
                    val percent = String.format("%.1f", (100 * usedMb).toFloat() / totalMb)
                    (third as MutableState<String>).value = "RAM used: $usedMb / $totalMb MB ($percent%)"
                    delay(1000L)
                }
            }
            7 -> {
                val hosts = second as List<String>
                val repository = first as HistoryRepository
                // The cache is cleared again after the flush is launched, because launch returns
                // without waiting for the flush.
                repository.cachedHistory = null
                AppLogger.d("HistoryRepository", "deleteHostsFromHistory: hosts: $hosts", null)
                for (host in hosts) {
                    val normalizedHost = HostUtils.normalize(host, true)
                    val historyDao = repository.historyDao
                    // Only a leading % is added, so "example.com" becomes "%example.com", which
                    // matches entries ending in the normalized host.
                    val pattern = "%" + normalizedHost
                    a.a_2.K(historyDao.database, false, true, StatementBlock(pattern, 9))
                }
                val loader = repository.getLazyStore()
                loader.scope.launch(block = HistoryFlushCoroutine(loader, null, 1) as suspend CoroutineScope.() -> Unit)
                repository.cachedHistory = null
                val hostRepository = third as HostRepository
                // Host rows are deleted by the raw host string, not by the normalized form used
                // for history.
                for (host in hosts) {
                    val hostDao = hostRepository.hostDao
                    a.a_2.K(hostDao.database, false, true, StatementBlock(host, 11))
                }
                Unit
            }
            8 -> {
                val shortcutsState = first as MutableState<Any?>
                // Shortcuts are read only while the state is still null, so a loaded value is
                // kept; the reset of third runs either way.
                if (shortcutsState.value == null) {
                    val shortcuts = (second as ShortcutsViewModel).preferences.read(PreferenceKey.SHORTCUTS)
                    // State writes go to Dispatchers.Main, while the preference read stays on the
                    // caller's dispatcher.
                    withContext(
                        Dispatchers.Main,
                        StateUpdateTask(shortcutsState, shortcuts, null, 2) as suspend CoroutineScope.() -> Any?
                    )
                }
                withContext(
                    Dispatchers.Main,
                    StateResetTask(third as MutableState<Any?>, null, 6) as suspend CoroutineScope.() -> Any?
                )
                Unit
            }
            9 -> {
                val listState = second as y.r1
                // snapshotFlow does not complete on its own, so this branch stays suspended in
                // collect until cancelled.
                snapshotFlow(ValueReader(23, listState))
                    .collect(ProducerCollector(scope as i1.q1_2, listState, third as MutableState<Any?>, 4))
                Unit
            }
            10 -> {
                val visibleState = first as MutableState<Boolean>
                // Hides, stores the new value, waits one second, then shows again; cancellation
                // during the delay leaves it hidden.
                visibleState.value = false
                (second as MutableState<Any?>).value = third
                delay(1000L)
                visibleState.value = true
                Unit
            }
            11 -> {
                val node = third as y.a1
                (y.u1_2.b as Lazy<t1.u_2>).value.d(node, y.u1_2.a, node.P)
                // Under node.S, M takes the current value, any waiting continuation resumes with
                // that same value, and R is cleared so it resumes at most once.
                node.S.withLock {
                    node.M = node.i.value
                    node.R?.resumeWith(Result.success(node.i.value))
                    node.R = null
                }
                Unit
            }
            12 -> {
                val measurementManager = (first as y8.a_2).a
                measurementManager.U(second as Uri, third as InputEvent)
                Unit
            }
            13 -> {
                val manager = first as RequestManager
                val context = second as Context
                val request = third as PendingRequest
                (manager.handler as RequestHandler).send(du.b_2.r(context), request.payload, request.key)
                Unit
            }
            14 -> {
                snapshotFlow(StateReader(second as i1.p2_2<Any?>, 9))
                    .collect(ValueCollector(12, third as y.c_2, scope))
                Unit
            }
            15 -> {
                (second as FeedScreenState).loadFeed(third as String)
                Unit
            }
            16 -> {
                // A null callback means nothing is invoked; otherwise it receives second's f,
                // label, then third's f.
                val callback = first as Function3<Any?, Any?, Any?, Any?>?
                callback?.invoke((second as kotlin.jvm.internal.y_2).f, label, (third as kotlin.jvm.internal.c0_2).f)
                Unit
            }
            17 -> {
                val rendererCore = (third as PdfRendererView).pdfRendererCore
                // Each page from 0 up to e() minus one is passed to D in order; when e() is 0
                // nothing happens.
                for (page in 0 until rendererCore.e()) {
                    rendererCore.b.D(page)
                }
                Unit
            }
            else -> {
                val activity = first as PdfViewerActivity
                val contentResolver = activity.contentResolver
                // The Uri from this IO step feeds the second IO step, and the Main step runs only
                // after both finish; the non-null cast to Uri fails if the first block returns
                // anything else.
                val uri = withContext(
                    Dispatchers.IO,
                    a9.e_2(contentResolver, second as String, null, 8) as suspend CoroutineScope.() -> Any?
                ) as Uri
                withContext(
                    Dispatchers.IO,
                    ao.c_2(activity, uri, third as String, null, 28) as suspend CoroutineScope.() -> Any?
                )
                withContext(Dispatchers.Main, zn.d0(activity, null, 2) as suspend CoroutineScope.() -> Any?)
                Unit
            }
        }
    }
}
