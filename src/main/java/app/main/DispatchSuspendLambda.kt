/*
 * Runs one of many unrelated suspend bodies through a single coroutine lambda class, choosing the
 * body by caseIndex and passing it two captured arguments. A caller uses invoke, which calls
 * create to build a fresh instance bound to the caller's completion. It then calls invokeSuspend
 * on that instance, which starts runCase. The label field records whether the body has started, so
 * a later resume returns the finished result instead of running the body again. Each body reads
 * firstArg and secondArg, casting them to the types that body expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.main

import a.a_2
import app.ui.b1
import android.content.Context
import android.net.Uri
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import callbacks.EventCollector
import cleanup.CleanupBlock
import collectors.LimitCollector
import com.common.components.browser.plugins.VideoFinderPlugin
import com.common.components.vpn.TunnelServer
import com.common.components.webviewdialog.WebViewDialogController
import com.mivodex.zeus.R
import dialog.CloseReason
import entries.EntryRepository
import folderqueries.FolderCountQuery
import folders.FolderType
import handlers.StateCollector
import host.LimitHost
import i1.a1
import i1.v1_2
import i1.x0_2
import initializer.ContextInitializer
import `is`.c1
import `is`.v0_2
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import app.core.Logger2
import media.LoaderOwner
import model.Entry
import queries.CountQuery
import source.EventSource
import tab.TabRequest
import app.webview2.TabWebView
import tasks.UpdateBlock
import app.coroutines2.a2_2
import app.coroutines2.b3_2
import app.coroutines2.f2_2
import app.coroutines2.l2_2
import app.coroutines2.o0_2
import app.country.DailyLimit
import vpnlimit.TunnelServers
import y.b2_2
import z0.q0_2

/**
 * caseIndex picks the body in runCase. firstArg and secondArg carry that body's inputs, and create
 * may replace firstArg with the receiver passed to the lambda.
 */
class DispatchSuspendLambda(
  val caseIndex: Int,
  @JvmField
  var firstArg: Any?,
  @JvmField
  val secondArg: Any?,
  completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
  // 0 before the body has started, 1 once it has been started
  @JvmField
  var label: Int = 0

  /**
   * The label is set to 1 before runCase starts, so a resume after runCase suspends lands in
   * branch 1 and does not restart the body. startCoroutineUninterceptedOrReturn returns
   * COROUTINE_SUSPENDED if runCase suspends; otherwise it returns runCase's value directly.
   */
  override fun invokeSuspend(result: Any?): Any? {
    return when(label) {
      0 -> {
        Result<Any?>(result).throwOnFailure()
        label = 1
        (this::runCase).startCoroutineUninterceptedOrReturn(this)
      }
      1 -> {
        // On resume, result holds runCase's final outcome; a failure is rethrown here, and a
        // success is handed back as is.
        Result<Any?>(result).throwOnFailure()
        result
      }
      else -> {
        // Any label value other than 0 or 1 ends up here.
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
      }
    }
  }

  /**
   * Each call yields a new instance with label 0, so one invoke cannot disturb the progress of
   * another. Case 1 clears firstArg, and cases 5, 10, 17 and 20 store the receiver value in it.
   */
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
    val continuation = completion as Continuation<Any?>
    return when(caseIndex) {
      1 ->
        DispatchSuspendLambda(1, null, secondArg, continuation)
      // these bodies receive the coroutine's receiver as their first argument
      5, 10, 17, 20 ->
        DispatchSuspendLambda(caseIndex, value, secondArg, continuation)
      else -> {
        DispatchSuspendLambda(caseIndex, firstArg, secondArg, continuation)
      }
    } as Continuation<Unit>
  }

  /**
   * The scope is cast per case: a ProducerScope for case 5, a2_2 for case 17 and a CoroutineScope
   * for the rest, so a wrong receiver type fails here with a cast error.
   */
  override fun invoke(scope: Any?, completion: Any?): Any? {
    return when(caseIndex) {
      // bodies that never return normally
      0, 6, 15, 19, 26, 27, 28 -> {
        (create(scope as CoroutineScope, completion as Continuation<*>) as DispatchSuspendLambda).invokeSuspend(Unit)
        COROUTINE_SUSPENDED
      }
      // Case 5 returns invokeSuspend's own value, which is COROUTINE_SUSPENDED whenever the body
      // suspends.
      5 ->
        (create(scope as ProducerScope<*>, completion as Continuation<*>) as DispatchSuspendLambda).invokeSuspend(Unit)
      17 -> {
        (create(scope as a2_2, completion as Continuation<*>) as DispatchSuspendLambda).invokeSuspend(Unit)
        COROUTINE_SUSPENDED
      }
      else -> {
        (create(scope as CoroutineScope, completion as Continuation<*>) as DispatchSuspendLambda).invokeSuspend(Unit)
      }
    }
  }

  /**
   * Most branches return Unit; case 1 returns a Boolean, and some branches return whatever their
   * delegated call returns.
   */
  private suspend fun runCase(): Any? {
    return when(caseIndex) {
      0 ->
        BillingStateObserver(firstArg as app.billing.BillingManager, secondArg as ZeusAppViewModel, null, 0).invoke(CoroutineScope(coroutineContext))
      1 -> {
        val viewModel = secondArg as ZeusAppViewModel
        // The checks run in order and return false at the first nonzero count. For example, 0 tabs
        // and 3 entries give false without querying the favorites folder; true requires all three
        // counts to be zero.
        if ((viewModel.tabStore.count() as Number).toInt() != 0) {
          return false
        }
        val entryCount = a_2.K(viewModel.entryRepository.dao.database, true, false, CountQuery(21)) as Number
        if (entryCount.toInt() != 0) {
          return false
        }
        val folderRepository = viewModel.folderRepository
        val folderId = folderRepository.getFolder(FolderType.FAVORITES).id
        (a_2.K(folderRepository.dao.database, true, false, FolderCountQuery(folderId, 5)) as Number).toInt() == 0
      }
      2 -> {
        // A failed emit is logged and swallowed, so the caller still receives Unit.
        try {
          (secondArg as ZeusAppViewModel).blockedTabFlow.emit(firstArg as Uri)
        } catch (e: Exception) {
          Log.e("ZeusAppViewModel", "onTabBlocked: ", e)
        }
        Unit
      }
      3 -> {
        // After a 1000 ms wait, a warning is logged and na.b_2(7) is offered to the producer;
        // trySend does not suspend.
        delay(1000L)
        ia.t_2.e()
          .a(na.j_2.a,
            "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, sending `ConstraintsNotMet` after 1000 ms")
        (secondArg as ProducerScope<Any?>).trySend(na.b_2(7))
        Unit
      }
      4 -> {
        (firstArg as PointerInputScope).detectTapGestures(
          onTap = o0.t_2(secondArg as q0_2, 1) as (Offset) -> Unit)
        Unit
      }
      5 -> {
        val producer = firstArg as ProducerScope<Any?>
        val controller = secondArg as oa.b_2
        // The listener is registered while holding tracker.c. A duplicate add returns false and
        // skips everything below.
        val listener = oa.a_2(controller, producer)
        val tracker = controller.a
        synchronized(tracker.c) {
          if (tracker.d.add(listener)) {
            // Only the first listener, when the set grows to one, reads tracker.a() into tracker.e
            // and calls tracker.c(). Every newly added listener then receives the current
            // tracker.e at once.
            if (tracker.d.size == 1) {
              tracker.e = tracker.a()
              ia.t_2.e()
                .a(pa.g_2.a,
                  tracker.javaClass.simpleName + ": initial state = " + tracker.e)
              tracker.c()
            }
            listener.a(tracker.e)
          }
        }
        ra.f_2.f(producer, a2.a0_2(2, controller, listener))
        Unit
      }
      6 ->
        app.state.DailyLimitVideoPause(firstArg as app.billing.BillingManager, secondArg as TabWebView).run()
      7 -> {
        val state = firstArg as a1<Any?>
        // A null state value makes this case a no-op.
        val value = state.value as Entry?
        if (value != null) {
          val repository = secondArg as EntryRepository
          // The entry's enabled flag is flipped, for example true becomes false. The row is
          // written in the current context, and UpdateBlock then runs on Main with the new copy.
          val updated = value.copy(enabled = !value.enabled)
          repository.dao.update(updated)
          withContext(Dispatchers.Main, UpdateBlock(state, updated, null, 12) as suspend CoroutineScope.() -> Any?)
        }
        Unit
      }
      8 -> {
        val plugin = firstArg as VideoFinderPlugin
        // Any exception, including a failed cast of the page URL to Uri, is logged and not
        // rethrown.
        try {
          val pageUri = plugin.tab.state.url.value as Uri
          val videoUrlFinder = plugin.videoUrlFinder
          val tab = plugin.tab
          val videoUrl = secondArg as String
          val headers = buildMap {
            put("User-Agent", plugin.tab.webView?.defaultUserAgent ?: "")
            put("Referer", pageUri.toString())
            put("Origin", pageUri.scheme + "://" + pageUri.host)
          }
          val request = TabRequest("GET", Uri.parse(videoUrl), headers, false, false, false)
          videoUrlFinder.find(tab, request, "js")
        } catch (e: Exception) {
          Logger2.e("VideoFinderPlugin", "onVideoFound: error: " + e.message, null)
        }
        Unit
      }
      9 -> {
        val context = secondArg as Context
        val server = firstArg as TunnelServer
        // The proxy is stopped only when proxyBound is true. The tunnel directory is then deleted,
        // and afterwards CleanupBlock runs on Main.
        if (server.proxyBound.value as Boolean) {
          server.stopProxyServer()
        }
        server.getTunnelDir(context).deleteRecursively()
        withContext(Dispatchers.Main, CleanupBlock(context, null, 5) as suspend CoroutineScope.() -> Any?)
        Unit
      }
      10 -> {
        val limit = secondArg as DailyLimit
        val remaining = limit.remainingSeconds
        val scope = firstArg as CoroutineScope
        // The countdown never starts if the receiver scope is already inactive.
        if (!scope.isActive) {
          return Unit
        }
        delay(1000L)
        // counts down once a second while the scope is active
        while (true) {
          // Each tick subtracts one. For example, 1 becomes 0, which is at most zero, so the value
          // is reset to defaultSeconds and true is emitted on limitReached.
          remaining.value = (remaining.value as Number).toInt() - 1
          Logger2.d("VpnLimit", "remaining seconds: " + remaining.value, null)
          // When the counter reaches zero, it resets to defaultSeconds and emits limitReached.
          if ((remaining.value as Number).toInt() <= 0) {
            remaining.value = DailyLimit.defaultSeconds()
            limit.limitReached.emit(true)
          }
          if (!scope.isActive) {
            break
          }
          delay(1000L)
        }
        Unit
      }
      11 -> {
        // A null source or null eventFlow skips collection; otherwise collect suspends until the
        // flow completes.
        val source = firstArg as EventSource?
        if (source != null) {
          val eventFlow = source.eventFlow
          if (eventFlow != null) {
            eventFlow.collect(StateCollector(secondArg as a1<Any?>, 2))
          }
        }
        Unit
      }
      13 -> {
        val controller = firstArg as WebViewDialogController
        // The callback receives CloseReason.Default only when the controller reports that it did
        // not handle the back press.
        if (!(controller.handleBackPress() as Boolean)) {
          (secondArg as Function1<Any?, Any?>).invoke(CloseReason.Default)
        }
        Unit
      }
      14 -> {
        val event = secondArg as KeyEvent
        val controller = firstArg as WebViewDialogController
        // Only the key code and action are forwarded, not the whole KeyEvent.
        controller.sendKeyEvent(event.keyCode, event.action)
        Unit
      }
      15 ->
        TunnelServers.instance().dailyLimit.updates.collect(
          LimitCollector(11, firstArg as LimitHost, secondArg as Function0<*>))
      16 ->
        app.player.PostMessageTask(firstArg as WebView, secondArg as LinkedHashMap<*, *>).post()
      17 -> {
        val scope = firstArg as a2_2
        val owner = secondArg as o0_2
        // The block never resumes the continuation, so this case suspends until it is cancelled,
        // and b1(13, scope, owner) runs at that point. Before that, the new session is stored in
        // inputService.b.
        suspendCancellableCoroutine<Nothing> { continuation ->
          val inputService = owner.i
          val platformService = inputService.a
          platformService.b()
          val session = k3.c0_2(inputService, platformService)
          inputService.b.set(session)
          continuation.invokeOnCancellation(b1(13, scope, owner) as (Throwable?) -> Unit)
        }
      }
      18 -> {
        val recomposer = firstArg as v1_2
        val view = secondArg as View
        // The finally block clears the composition-context tag even when v0_2.m throws, but only
        // if the view still points at this recomposer, so a tag set for another recomposer stays
        // untouched.
        try {
          v0_2.m(recomposer.t, b5.n_2(2, 1, null))
        } finally {
          if (b3_2.b(view) === recomposer) {
            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
          }
        }
        Unit
      }
      19 ->
        (firstArg as c1).collect(b5.w_2(4, secondArg as f2_2))
      20 -> {
        val scope = firstArg as CoroutineScope
        // The previous coordinates are copied out before getLocationOnScreen overwrites the shared
        // array. For example, (10,20) followed by (10,25) calls popup.l(), while an unchanged
        // position does nothing.
        while (scope.isActive) {
          if (coroutineContext[v2.c1.M] != null) {
            throw ClassCastException()
          }
          i1.b_2.u(coroutineContext).r(v3.d_2.z)
          // refreshes the bounds when the view moved on screen since the last frame
          val popup = secondArg as v3.x_2
          val location = popup.m0
          val x = location[0]
          val y = location[1]
          popup.U.getLocationOnScreen(location)
          if (x != location[0] || y != location[1]) {
            popup.l()
          }
        }
        Unit
      }
      21 ->
        (firstArg as va.q_2).a(secondArg as lb.g_2, 1)
      22 -> {
        (firstArg as ContextInitializer).initialize(secondArg as Context)
        Unit
      }
      23 -> {
        try {
          // An IOException while writing the session id is logged as a warning and dropped.
          val dataStore = (firstArg as vm.f0_2).b
          dataStore.a(f5.c_2(UpdateBlock(secondArg as String, null, 22), null, 1))
        } catch (e: IOException) {
          Log.w("FirebaseSessionsRepo", "Failed to update session Id: " + e)
        }
        Unit
      }
      24 -> {
        val messages = secondArg as ArrayList<*>
        val client = firstArg as b2_2
        val subscribers = wm.c_2.a.b() as Map<*, *>
        // Nothing is sent when no subscribers are registered, or when every subscriber's a.i() is
        // false.
        if (subscribers.isEmpty()) {
          Log.d("SessionLifecycleClient",
            "Sessions SDK did not have any dependent SDKs register as dependencies. Events will not be sent.")
        } else if (subscribers.values.none { (it as bl.k_2).a.i() }) {
          Log.d("SessionLifecycleClient",
            "Data Collection is disabled for all subscribers. Skipping this Event")
        } else {
          // At most two messages are built, one per b2_2.b variant; nulls are dropped and the rest
          // are ordered by the vm.o0_2 comparator before sending.
          val latest = listOf(b2_2.b(client, messages, 2), b2_2.b(client, messages, 1))
            .filterNotNull()
            .sortedWith(vm.o0_2() as Comparator<in Message>)
          for (message in latest) {
            // When no Messenger is set, or when send throws RemoteException, the message goes to
            // client.c instead.
            if (client.i as Messenger? != null) {
              try {
                Log.d("SessionLifecycleClient",
                  "Sending lifecycle " + message.what + " to service")
                val service = client.i as Messenger?
                service?.send(message)
              } catch (e: RemoteException) {
                Log.w("SessionLifecycleClient",
                  "Unable to deliver message: " + message.what, e)
                client.c(message)
              }
            } else {
              client.c(message)
            }
          }
        }
        Unit
      }
      25 -> {
        i1.b_2.u(coroutineContext).r(x0_2(0, a0.x_2(2)))
        // A null flow means nothing is collected and the case returns Unit.
        val flow = (firstArg as x0.b_2).i()
        if (flow != null) {
          (flow as MutableSharedFlow<Any?>).collect(b5.w_2(6, secondArg as x0.i_2))
        }
        Unit
      }
      26 -> {
        val cursor = secondArg as x0.f_2
        (firstArg as Job?)?.cancelAndJoin()
        try {
          // The value is held at 1 and the body waits forever unless cursor.a is true. If it is
          // true, the value alternates: 0 at 500 ms, 1 at 1000 ms, and so on.
          cursor.c.h(1.0F)
          if (!cursor.a) {
            awaitCancellation()
          }
          // blinks every 500 ms until cancelled
          while (true) {
            delay(500L)
            cursor.c.h(0.0F)
            delay(500L)
            cursor.c.h(1.0F)
          }
        } finally {
          // On cancellation, the value always ends at 0.
          cursor.c.h(0.0F)
        }
      }
      27 ->
        l2_2.a(firstArg as x0.j_2, secondArg as ag.k_2)
      28 ->
        (secondArg as ZeusAppViewModel).eventFlow.collect(EventCollector(1, firstArg as Function1<*, *>))
      else -> {
        (firstArg as LoaderOwner).loader.load(secondArg as Uri)
        Unit
      }
    }
  }
}
