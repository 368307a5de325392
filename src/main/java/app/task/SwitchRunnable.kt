/*
 * Bundles many unrelated small jobs into one Runnable. caseValue picks the branch in run, and t is
 * the only state; each branch casts t to the type it needs, so a mismatched pair fails with a
 * ClassCastException when run. The branches cover a task-draining loop, date picker column
 * updates, ad, billing and consent callbacks, touch replay and an animated list scroll. Several
 * branches touch scheduling: case 0 resubmits itself on failure, case 16 removes pending posts of
 * itself, and case 19 reposts itself each animation frame. Cases 12 and 14 go through private
 * helpers, and any unmatched caseValue calls stop on t as a Stoppable.
 */
package app.task

import android.content.Context
import android.os.Looper
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.leanback.widget.VerticalGridView
import androidx.leanback.widget.picker.DatePicker
import com.google.android.gms.internal.ads.br_2
import com.google.android.gms.internal.ads.kh
import com.google.android.gms.internal.ads.zc_2
import com.google.android.gms.internal.play_billing.u_2
import ads.whale.ProxyHolder
import java.util.Collections
import java.util.Date
import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Level
import p5.PickerColumn
import app.tab.TypedDelegate
import ph.InterstitialAdLoader
import ph.RewardedAdLoader
import ph.NativeAdLoader
import r.CompatTextView
import app.billing3.BillingConstants
import app.billing3.BillingConnection
import app.billing3.PurchaseHistoryTask
import rh.PresenterHost
import rm.ConsentController
import rm.ConsentHolder
import sh.AdContentLoader
import th.AppLogger
import ti.AppSetIdHelper
import analytics.bridge.ViewerAdapter
import app.support.TaskLogs
import app.coroutines2.GestureTargetView
import wi.AdError
import wi.ComponentRegistry
import wi.ConsentInformation
import wi.FormBinding
import wi.FormBuilder
import wi.FormDefinition
import wi.LazyProvider
import wi.ProviderHolder
import wi.RequestHolder
import wi.ResultCallback
import wi.ThreadChecker
import wl.ConfigProvider
import x0.BillingClientImpl
import x4.ListScroller
import x4.ScrollState
import z6.Stoppable
import app.ads3.UserConsentChecker
import app.tracking.TabEventTracking
import app.main.MainActivity2
import app.core3.LazyWrapper
import app.saveable.ActivityCallback
import app.core.BasePlayer
import ch.ActionCallback
import an.CompletionCallback
import mp.FileSizes

class SwitchRunnable(val caseValue: Int, val t: Any?): Runnable {


    /**
     * Returns early when loading is disabled, when content is already both ready and present, or
     * when kh.b.r() yields false. Otherwise, under the loader's lock, it creates contentFetcher on
     * first use and reuses it on later calls.
     */
    private fun startFetching() {
        t as AdContentLoader
        if (!t.loadEnabled || (t.isReady() && t.hasContent()) || !(kh.b.r() as Boolean)) return

        synchronized(t.lock) {
            // Fetching starts only when a main looper exists; without one the call does nothing
            // after taking the lock.
            if (Looper.getMainLooper() != null) {
                if (t.contentFetcher == null) {
                    t.contentFetcher = zc_2()
                }
                t.contentFetcher!!.b()
                AppLogger.info("start fetching content...")
            }
        }
    }

    /**
     * Only the caller whose tryClaim succeeds under the controller's monitor goes on, and claimed
     * is set in the same block, so concurrent runs cannot both load.
     */
    private fun fetchAndStore() {
        t as ConsentController

        synchronized(t) {
            if (!t.tryClaim()) return

            t.claimed = true
        }

        val current = t.holder.current()
        // While the current value's expiresAt is still in the future, a retry is scheduled and
        // neither provider is loaded.
        if (Date(System.currentTimeMillis()).before(current.expiresAt)) {
            t.retryLater()
            return
        }

        val provider = t.configProvider as ConfigProvider
        val primaryTask = provider.loadPrimary()
        val secondaryTask = provider.loadSecondary()

        // ActionCallback is attached with onSuccess to the combined primary and secondary tasks,
        // and CompletionCallback through whenDone on a combine of that result, both on t.executor.
        val combinedTask = FileSizes.combine(primaryTask, secondaryTask)
            .onSuccess(t.executor, ActionCallback(t, primaryTask, secondaryTask, 8))

            FileSizes.combine(combinedTask).whenDone(t.executor, CompletionCallback(16, t, combinedTask))
    }

    override fun run() {

        when(caseValue) {
            0 -> {
                // Drains tasks one at a time: nextTask is taken under the runner's monitor, the
                // task then runs outside the lock, and the loop ends when nextTask returns null.
                while (true) {
                    t as TaskRunner
                    val task = synchronized(t) {
                        t.nextTask()
                    } ?: break
                    val taskLogger = t.logger
                    // Every task handed out here must have an owner, or this throws before the
                    // task runs.
                    val queue = task.owner!!

                    // Timing is read only when FINE logging is enabled; otherwise startTimeNs
                    // stays -1L and is only read inside logging checks.
                    val loggingEnabled = taskLogger.isLoggable(Level.FINE)
                    val startTimeNs: Long
                    if (loggingEnabled) {
                        startTimeNs = System.nanoTime()
                        TaskLogs.log(taskLogger, task, queue, "starting")
                    } else {
                        startTimeNs = -1L
                    }

                    try {
                        TaskRunner.runTask(t, task)
                    } catch (e: Throwable) {
                        // Hand the loop to a fresh thread before the failure propagates.
                        try {
                            (t.backend.executor as ThreadPoolExecutor).execute(this)
                            throw e
                        } finally {
                            // The failure is logged whether execute succeeded or threw itself.
                            if (loggingEnabled) {
                                TaskLogs.log(taskLogger, task, queue, "failed a run in ${TaskLogs.formatDuration(System.nanoTime() - startTimeNs)}")
                            }
                        }
                    }
                    if (loggingEnabled) {
                        TaskLogs.log(taskLogger, task, queue, "finished run in ${TaskLogs.formatDuration(System.nanoTime() - startTimeNs)}")
                    }
                }
            }
            // Walks vals from its last index to its first and skips negative entries. While every
            // field handled so far has equal values in m0 and k0, column.b is taken from k0, and
            // after the first mismatch it is taken from m0's actual minimum; column.c follows the
            // same rule against l0. For example, if m0 and k0 differ on the first field handled,
            // every later field gets getActualMinimum instead of k0's value.
            1 -> {
                t as DatePicker
                val vals = intArrayOf(t.g0, t.f0, t.h0)
                var sameDate = true
                var sameMonth = true
                for (i in vals.lastIndex downTo 0) {
                    if (vals[i] < 0) {
                        continue
                    }
                    val field = DatePicker.o0[i]
                    val column: PickerColumn = t.z!![vals[i]] as PickerColumn
                    var colChanged = false
                    if (sameDate) {
                        val min = t.k0[field]
                        if (min != column.b) {
                            column.b = min
                            colChanged = true
                        }
                    } else {
                        val min = t.m0.getActualMinimum(field)
                        if (min != column.b) {
                            column.b = min
                            colChanged = true
                        }
                    }
                    if (sameMonth) {
                        val max = t.l0[field]
                        if (max != column.c) {
                            column.c = max
                            colChanged = true
                        }
                    } else {
                        val max = t.m0.getActualMaximum(field)
                        if (max != column.c) {
                            column.c = max
                            colChanged = true
                        }
                    }
                    // These are updated after the column is set, so a mismatch on this field
                    // affects only the fields handled after it.
                    sameDate = sameDate && t.m0[field] == t.k0[field]
                    sameMonth = sameMonth && t.m0[field] == t.l0[field]
                    // t.a is called only when b or c actually changed.
                    if (colChanged) {
                        t.a(vals[i], column)
                    }
                    val thisValue = vals[i]
                    val newVal = t.m0[field]
                    val current = t.z[thisValue] as PickerColumn
                    // When a differs from m0's value, store it and, if a grid view exists, select
                    // the offset from b; for example, a value of 15 with b of 1 selects position
                    // 14.
                    if (current.a != newVal) {
                        current.a = newVal
                        val childView = t.i[thisValue] as VerticalGridView?
                        if (childView != null) {
                            childView.selectedPosition = newVal - (t.z[thisValue] as PickerColumn).b
                        }
                    }
                }
            }

            // Cases 2 and 3 report error code 1 to the listener if one is set; a RemoteException
            // from the listener is logged and swallowed.
            2 -> {
                t as InterstitialAdLoader
                val baseAdManager = t.adLoader.listener
                if (baseAdManager != null) {
                    try {
                        baseAdManager.onAdFailedToLoad(1)
                    } catch (e: RemoteException) {
                        AppLogger.warn("Could not notify onAdFailedToLoad event.", e)
                    }
                }
            }

            3 -> {
                t as RewardedAdLoader
                val baseAdManager = t.listener
                if (baseAdManager != null) {
                    try {
                        baseAdManager.onAdFailedToLoad(1)
                    } catch (e: RemoteException) {
                        AppLogger.warn("Could not notify onAdFailedToLoad event.", e)
                    }
                }
            }

            4 -> {
                t as NativeAdLoader
                val baseAdManager = t.listener
                if (baseAdManager != null) {
                    try {
                        baseAdManager.c3(Collections.emptyList())
                    } catch (e: RemoteException) {
                        AppLogger.warn("Could not notify onComplete event.", e)
                    }
                }
            }

            // t may be null, in which case nothing is called.
            5 -> {
                t as br_2?
                if (t != null) {
                    try {
                        t.x(1)
                    } catch (e: RemoteException) {
                        AppLogger.error("#007 Could not call remote method.", e)
                    }
                }
            }

            // hoverResolver is cleared first so that drawableStateChanged runs with it null.
            6 -> {
                t as CompatTextView
                t.hoverResolver = null
                t.drawableStateChanged()
            }

            // The keyboard is shown only while O is true; setting it false means later runs do
            // nothing until O is set again.
            7 -> {
                t as SearchView.SearchAutoComplete
                if (t.O) {
                    val imm: InputMethodManager =
                        t.context.getSystemService("input_method") as InputMethodManager
                    imm.showSoftInput(t, 0)
                    t.O = false
                }

            }

            8 -> {
                t as Toolbar
                t.v()
            }

            // Any Throwable from the listener is logged and swallowed, so it does not escape run.
            9 -> {
                t as BillingClientImpl
                val connection = t.connection
                try {
                    (connection as BillingConnection).listener.onBillingServiceDisconnected()
                } catch (e: Throwable) {
                    u_2.i("BillingClient", "Exception calling onBillingServiceDisconnected.", e)
                }
            }

            // The same default BillingResult is passed to sendRequest with request 24 and then
            // delivered through t.
            10 -> {
                t as PurchaseHistoryTask
                val task = t.connection
                task.setStatus(0)
                val billingResult = BillingConstants.defaultResult
                val requestCode = t.requestCode
                task.sendRequest(24, requestCode, billingResult)
                t.deliver(billingResult)
            }

            11 -> {
                t as PresenterHost
                t.render()
            }

            12 -> fetchAndStore()

            13 -> {
                t as BasePlayer
                Thread.currentThread()
                t.releaseInternal()
            }

            14 -> startFetching()

            // Removes the stored app set ID once the last-used time plus the fixed offset has
            // passed. Both removals are committed synchronously, and a failed commit is only
            // logged.
            15 -> {
                t as AppSetIdHelper
                val context = t.context as Context

                val appSetIdLastUsedTimeMs = AppSetIdHelper.getPrefs(context).getLong("app_set_id_last_used_time", -1L)
                val expirationTime =
                    if (appSetIdLastUsedTimeMs == -1L) -1L else appSetIdLastUsedTimeMs + 33696000000L
                // -1L stands for a missing timestamp, so nothing expires until a last-used time
                // has been stored.
                if (expirationTime != -1L && System.currentTimeMillis() > expirationTime) {
                    val editor = AppSetIdHelper.getPrefs(context).edit()
                    if (!editor.remove("app_set_id").commit()) {
                        Log.e(
                            "AppSet", "Failed to clear app set ID generated for App "
                                    + context.packageName
                        )
                    }
                    val lastUsedTimePrefs =
                        context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE)
                    if (!lastUsedTimePrefs.edit().remove("app_set_id_last_used_time").commit()) {
                        Log.e(
                            "AppSet", "Failed to clear app set ID last used time for App "
                                    + context.packageName
                        )
                    }
                }
            }

            // Removes any other queued post of this runnable, then replays the pending event as a
            // move: hover-enter and hover-move become ACTION_HOVER_MOVE, and every other replayed
            // action becomes ACTION_MOVE.
            16 -> {
                t as GestureTargetView
                t.removeCallbacks(this)
                val event = t.pendingEvent
                if (event != null) {
                    val mouse = event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                    val action = event.actionMasked
                    // A mouse hover-exit or up, or a non-mouse up, falls into the empty branch and
                    // is not replayed.
                    if ((mouse && (action == MotionEvent.ACTION_HOVER_EXIT || action == MotionEvent.ACTION_UP)) ||
                        (!mouse && action == MotionEvent.ACTION_UP)) {
                    } else {
                        val newAction = if (action == MotionEvent.ACTION_HOVER_MOVE ||
                            action == MotionEvent.ACTION_HOVER_ENTER
                        ) {
                            MotionEvent.ACTION_HOVER_MOVE
                        } else {
                            MotionEvent.ACTION_MOVE
                        }
                        t.dispatchTouch(
                            event,
                            newAction,
                            t.pointerState,
                            false
                        )
                    }
                }
            }

            // getAndSet(null) takes and clears the callback atomically, so only one caller
            // receives it, and an already-taken callback gets no timeout error.
            17 -> {
                t as RequestHolder
                val adError = AdError(
                    4,
                    "Web view timed out."
                )
                val adRequest =
                    t.resultRef.getAndSet(null) as ResultCallback?

                adRequest?.onError(adError.toRequestError())
            }

            // If the consent information already allows ad requests, handleLoadError(null) is
            // called directly. Otherwise a form request is built: with no stored FormDefinition,
            // error 3 goes to the ViewerAdapter; with one, providers from the component registry
            // are wired into a RequestHolder that loads with the activity and result callbacks.
            18 ->  {
                t as ConsentHolder
                val tracking = t.tracking as TabEventTracking
                val activity = tracking.context as MainActivity2
                val loader = UserConsentChecker(tracking)
                val information = (ComponentRegistry.get(activity).consentInformation as LazyProvider).get() as ConsentInformation

                if (information.canRequestAds()) {
                    loader.handleLoadError(null)
                } else {
                    val formBuilder = (ComponentRegistry.get(activity).formBuilder as LazyProvider).get() as FormBuilder
                    ThreadChecker.ensureMainThread()
                    val activityCallback = ActivityCallback(8, activity, loader)
                    val resultCallback = ViewerAdapter(loader)
                    ThreadChecker.ensureMainThread()
                    // definitionRef is read after the main-thread checks, and a null value ends
                    // the request with an error instead of building anything.
                    val definition = formBuilder.definitionRef.get() as FormDefinition?
                    if (definition == null) {
                        resultCallback.onError(AdError(3, "No available form can be built.").toRequestError())
                    } else {
                        val factory = formBuilder.factoryProvider.get() as ViewerAdapter
                        val registry = factory.delegate as ComponentRegistry
                        val appHolder = registry.appHolder as ProviderHolder
                        val delegateProvider = LazyProvider.of(TypedDelegate(23, appHolder))
                        val definitionHolder = ProviderHolder(definition)
                        val requestDelegate = ViewerAdapter()
                        val workerProvider = registry.workerProvider as LazyProvider
                        val formBinding = registry.formBinding as FormBinding
                        val dataProvider = registry.dataProvider as LazyProvider
                        val proxy = ProxyHolder(appHolder, delegateProvider, workerProvider, formBinding, requestDelegate, dataProvider, 12)
                        val wrapper = LazyWrapper(28, delegateProvider, proxy, false)
                        val viewProvider = registry.viewProvider as LazyProvider
                        val requestProvider = LazyProvider.of(
                            ProxyHolder(appHolder, viewProvider, delegateProvider, dataProvider, definitionHolder, wrapper, 11)
                        )
                        // The delegate may only be bound once.
                        if (requestDelegate.delegate as LazyProvider? != null) {
                            throw IllegalStateException()
                        }
                        // requestDelegate.get() is cast to RequestHolder, so requestProvider must
                        // produce one.
                        requestDelegate.delegate = requestProvider
                        (requestDelegate.get() as RequestHolder).load(activityCallback, resultCallback)
                    }
                }
            }

            // Runs one animation frame per post. The starting branch sets up the timing fields
            // once, then each frame scrolls by an amount derived from the interpolated progress.
            // The loop continues until the ramp-down after stopTime has elapsed or canContinue
            // returns false.
            19 -> {
                t as ListScroller
                val view: CompatTextView = t.view
                val dp: ScrollState = t.scrollState
                if (t.animating) {
                    if (t.starting) {
                        t.starting = false
                        dp.startTime = AnimationUtils.currentAnimationTimeMillis()
                        dp.stopTime = -1L
                        dp.lastTime = dp.startTime
                        dp.stopValue = 0.5f
                    }
                    // The starting branch leaves stopTime at -1, so this limit applies only once
                    // stopTime is positive.
                    val durationExpired = dp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() >
                            dp.stopTime + dp.rampDownDuration
                    if (durationExpired || !t.canContinue()) {
                        t.animating = false
                    } else {
                        // A single ACTION_CANCEL is sent to the view before the next scroll after
                        // needsTouchCancel is set, and it is recycled after use.
                        if (t.needsTouchCancel) {
                            t.needsTouchCancel = false
                            val time: Long = SystemClock.uptimeMillis()
                            val cancel = MotionEvent.obtain(
                                time, time, MotionEvent.ACTION_CANCEL, 0f, 0f, 0
                            )
                            view.onTouchEvent(cancel)
                            cancel.recycle()
                        }
                        // A lastTime of 0 means the timing was never set up; the starting branch
                        // sets lastTime to startTime first.
                        if (dp.lastTime == 0L) {
                            throw RuntimeException("Cannot compute scroll delta before calling start()")
                        }
                        val currentTime = AnimationUtils.currentAnimationTimeMillis()
                        val progress = dp.interpolate(currentTime)
                        val delta = currentTime - dp.lastTime
                        dp.lastTime = currentTime
                        // progress*4 - 4*progress^2 equals 4p(1-p), which is 0 at p=0 and p=1 and
                        // peaks at 1 when p=0.5. For example, a delta of 16 ms with p=0.25 gives
                        // 16*0.75=12, and a velocityY of 2 scrolls by 24.
                        val house = delta * (
                                progress * 4f + -4f * progress * progress
                                )
                        val scrollBy = (
                                house * dp.velocityY
                                ).toInt()
                        t.listView.scrollListBy(scrollBy)
                        // The runnable reposts only in this branch, so the loop ends on the frame
                        // that clears animating.
                        view.postOnAnimation(this)
                    }
                }
            }

            else -> {
                (t as Stoppable).stop()
            }
        }
    }
}
