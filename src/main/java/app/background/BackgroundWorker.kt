/*
 * Runs one of many small suspend blocks behind a single coroutine class, chosen by variant. The
 * blocks cover UI and flow plumbing, event emission, search proxy fetches, a reload counter,
 * server script and country-code caching, XAPK installation, subscription product info,
 * search-history bookkeeping and video URL lookup. create builds a fresh, unstarted instance
 * carrying target and payload, invoke starts it with a successful Unit result, and invokeSuspend
 * runs the chosen block as a resumable state machine keyed by resumeIndex. Variants 1, 2, 7, 23
 * and 26 hand their work to separate block classes, and some blocks reuse target to keep a value
 * across a suspension.
 */
package app.background

import app.data.s1_2
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.Build
import android.webkit.WebView
import qn.y0_2
import billing.BillingRepository
import billing.ProductQuery
import billing.ProductType
import browser.BrowserController
import app.compose.lambdas.g1_2
import app.compose.lambdas.v1_2
import app.bookmarks.StateFlowCollector
import com.android.billingclient.api.Purchase
import com.common.components.billing.models.ProductDetailsData
import com.common.components.billing.webbuyscreen.CalreRenInterface
import com.common.components.browser.plugins.VideoFinderPlugin
import common.ApkOrderComparator
import common.ListUpdateTask
import entity.SearchQueryEntity
import events.AppEvent
import events.EventBus
import app.ui5.d6_2
import i1.a1
import i1.f1_2
import i1.n2_2
import i1.q1_2
import apk.install.ApkInstallUtils
import installer.InstallApksTask
import `is`.u0_2
import java.io.File
import java.io.InputStream
import java.util.Date
import logging.LogUtils
import app.main.ZeusAppViewModel
import mappers.ProductMapper
import notice.InstallErrorTask
import app.callbacks.l1_2
import products.ProductDetailsResult
import app.qr.QrCodeCache
import qrcode.QrCodeDisplayTask
import search.SearchViewModel
import searchproxy.SearchProxyRepository
import searchproxy.SearchSettings
import server.ScriptType
import server.ServerAPI
import state.AppStateCollector
import dao.TouchQueryTask
import videofinder.VideoCandidate
import app.video.VideoUrlFinder

/**
 * Coroutine body shared by several suspend blocks. [variant] selects the block that runs and
 * [resumeIndex] is its resume label (for variant 23 it starts out as the purchase response code).
 */
class BackgroundWorker : ap.i_2, kp.n_2 {
    /**
     * Selects the block in create, invoke and invokeSuspend; any number without its own branch
     * runs the final else block.
     */
    val variant: Int
    /**
     * Mutable for three reasons: create fills it from its value argument for variants 6, 8, 14,
     * 15, 16 and 20; variants 6 and 18 store an object here before suspending so the resumed
     * branch can read it back; and variant 20 clears it before suspending.
     */
    var target: Any? = null
    /**
     * State machine label, 0 on a fresh start. Each block sets the next label just before a call
     * that may suspend, so a later invokeSuspend enters the matching branch. A label a block does
     * not expect throws IllegalStateException.
     */
    var resumeIndex: Int = 0
    /**
     * Fixed input of the block, cast to the type each variant expects when create or invokeSuspend
     * reads it; a payload of the wrong type for the variant fails with ClassCastException.
     */
    val payload: Any?

    constructor(
        billingInterface: CalreRenInterface,
        responseCode: Int,
        purchases: ArrayList<*>,
        completion: kotlin.coroutines.Continuation<*>?
    ) : super(2, completion) {
        // The response code is kept in resumeIndex because create and invokeSuspend pass that
        // field on to app.billing.PurchasesNotifyBlock.
        variant = 23
        target = billingInterface
        resumeIndex = responseCode
        payload = purchases
    }

    /**
     * General form used by create for blocks that need both a target and a payload; resumeIndex
     * starts at 0.
     */
    constructor(target: Any?, payload: Any?, completion: kotlin.coroutines.Continuation<*>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.target = target
        this.payload = payload
    }

    /**
     * Leaves target null. create sets it afterwards from its value argument for variants 6, 8, 14,
     * 15, 16 and 20, while variant 18 sets it itself before suspending.
     */
    constructor(payload: Any?, completion: kotlin.coroutines.Continuation<*>?, variant: Int) : super(2, completion) {
        this.variant = variant
        this.payload = payload
    }

    /**
     * Builds a variant 5 block that calls function with argument; function is kept in target typed
     * as ap.i_2 and cast back to kp.n_2 when it is called.
     */
    constructor(function: kp.n_2, argument: h9.o_2, completion: kotlin.coroutines.Continuation<*>?) : super(2, completion) {
        variant = 5
        target = function as ap.i_2
        payload = argument
    }

    /**
     * Returns a new, unstarted block for this instance's variant, copying target and payload. The
     * receiver acts only as a template, and its own resumeIndex is not carried over, except for
     * variant 23, where it is passed as the response code. For variants 6, 8, 14, 15, 16 and 20,
     * the value argument becomes the new block's target.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        return when (variant) {
            0 -> BackgroundWorker(target as a2.y_2, payload as d6_2, completion, 0)
            1 -> RemoteQrCodeBlock(target as Context, payload as a1<Any?>, completion)
            // Variant 2 (the tab's found-video count) is now app.browser.ui2.VideoCountEffect.
            2 -> app.browser.ui2.VideoCountEffect(target, payload, completion)
            3 -> BackgroundWorker(target as kp.n_2, payload as h9.b0_2, completion, 3)
            4 -> BackgroundWorker(target as kp.n_2, payload as kotlin.jvm.internal.c0_2, completion, 4)
            5 -> BackgroundWorker(target as ap.i_2 as kp.n_2, payload as h9.o_2, completion)
            6 -> BackgroundWorker(payload as hb.n_2, completion, 6).also { it.target = value }
            7 -> app.billing.PurchaseHandleBlock(target as app.billing.BillingManager, payload as Purchase, completion)
            8 -> BackgroundWorker(payload as i0.v_2, completion, 8).also { it.target = value }
            9 -> BackgroundWorker(target as `is`.i_2, payload as q1_2, completion, 9)
            10 -> BackgroundWorker(target as EventBus, payload as AppEvent, completion, 10)
            11 -> BackgroundWorker(target as SearchProxyRepository, payload as String, completion, 11)
            13 -> BackgroundWorker(target as BrowserController, payload as kp.a_2, completion, 13)
            14 -> BackgroundWorker(payload as js.e_2, completion, 14).also { it.target = value }
            15 -> BackgroundWorker(payload as js.f_2, completion, 15).also { it.target = value }
            16 -> BackgroundWorker(payload as kotlinx.coroutines.flow.FlowCollector<Any?>, completion, 16).also { it.target = value }
            17 -> BackgroundWorker(target as ServerAPI, payload as ScriptType, completion, 17)
            18 -> BackgroundWorker(payload as ServerAPI, completion, 18)
            19 -> BackgroundWorker(target as File, payload as Context, completion, 19)
            20 -> BackgroundWorker(payload as k.q_2, completion, 20).also { it.target = value }
            22 -> BackgroundWorker(target as l0.e_2, payload as j1.l0_2, completion, 22)
            23 -> app.billing.PurchasesNotifyBlock(target as CalreRenInterface, resumeIndex, payload as ArrayList<*>, completion)
            24 -> BackgroundWorker(target as CalreRenInterface, payload as String, completion, 24)
            25 -> BackgroundWorker(target as SearchViewModel, payload as String, completion, 25)
            26 -> app.video.VideoReceiveBlock(payload as VideoUrlFinder, completion)
            27 -> BackgroundWorker(target as VideoUrlFinder, payload as BrowserController, completion, 27)
            28 -> BackgroundWorker(target as ZeusAppViewModel, payload as a1<Any?>, completion, 28)
            else -> BackgroundWorker(target as a1<Any?>, payload as a1<Any?>, completion, 29)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Variants 1, 2, 7 and 26 start the separate block directly with a successful Unit result
        // and return whatever it returns, which may be zo.a_2.COROUTINE_SUSPENDED.
        if (variant == 1) return (create(p1, p2 as kotlin.coroutines.Continuation<*>) as RemoteQrCodeBlock).invokeSuspend(Result.success(Unit))
        if (variant == 2) return (create(p1, p2 as kotlin.coroutines.Continuation<*>) as app.browser.ui2.VideoCountEffect).invokeSuspend(Result.success(Unit))
        if (variant == 26) return (create(p1, p2 as kotlin.coroutines.Continuation<*>) as app.video.VideoReceiveBlock).invokeSuspend(Result.success(Unit))
        if (variant == 7) return (create(p1, p2 as kotlin.coroutines.Continuation<*>) as app.billing.PurchaseHandleBlock).invokeSuspend(Result.success(Unit))
        // Variant 23 passes both arguments on to app.billing.PurchasesNotifyBlock's own invoke and
        // returns its result.
        if (variant == 23) return (create(p1, p2 as kotlin.coroutines.Continuation<*>) as app.billing.PurchasesNotifyBlock).invoke(p1, p2)
        // Every other variant runs a fresh BackgroundWorker from label 0. For variant 28, the
        // returned value is replaced by zo.a_2.COROUTINE_SUSPENDED, matching what observeAppState
        // returns.
        val worker = create(p1, p2 as kotlin.coroutines.Continuation<*>) as BackgroundWorker
        return when (variant) {
            23 -> {
                worker.invokeSuspend(Result.success(Unit))
                uo.e0_2.a
            }
            28 -> {
                worker.invokeSuspend(Result.success(Unit))
                zo.a_2.COROUTINE_SUSPENDED
            }
            else -> worker.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Entry and resume point: result is the outcome of the last suspending call, Unit on the first
     * run, and the branch for variant continues from the label in resumeIndex. A return of
     * zo.a_2.COROUTINE_SUSPENDED means the block is waiting; any other return is its final value.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw form (the value, or the failure that uo.r_2.p throws) that the body reads.
        val result: Any? = result.exceptionOrNull()?.let { uo.r_2.g(it) } ?: result.getOrNull()
        when (variant) {
            // Variant 0: on the first run, the block waits on d6.c with s1_2.PreventUserInput only
            // if scope.b() holds. Afterwards, d6.a() runs only when d6.b() is true and scope.b()
            // is false. For example, scope.b() true both before and after the wait leaves d6
            // untouched.
            0 -> {
                val scope = target as a2.y_2
                val d6 = payload as d6_2
                val status = zo.a_2.COROUTINE_SUSPENDED
                when (resumeIndex) {
                    0 -> {
                        uo.r_2.p(result)
                        if ((scope as a2.z_2).b()) {
                            this.resumeIndex = 1
                            if (d6.c(s1_2.PreventUserInput, this) === status) return status
                        }
                    }
                    1 -> uo.r_2.p(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (d6.b() && !(scope as a2.z_2).b()) {
                    d6.a()
                }
                return uo.e0_2.a
            }
            // The separate block is rebuilt on every resume, copying target, payload and
            // resumeIndex; the raw result is passed to it as a success value.
            1 -> return RemoteQrCodeBlock(target, payload, completion).also { it.resumeIndex = resumeIndex }.invokeSuspend(Result.success(result))
            2 -> return app.browser.ui2.VideoCountEffect(target, payload, completion).also { it.resumeIndex = resumeIndex }.invokeSuspend(Result.success(result))
            // Variants 3, 4 and 5 call target as a function and return its result unchanged,
            // either its value or zo.a_2.COROUTINE_SUSPENDED. When resumed at label 1, they return
            // the delivered result.
            3 -> {
                when (resumeIndex) {
                    0 -> {
                        uo.r_2.p(result)
                        this.resumeIndex = 1
                        return (target as kp.n_2).invoke(payload as h9.b0_2, this)
                    }
                    1 -> {
                        uo.r_2.p(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            4 -> {
                when (resumeIndex) {
                    0 -> {
                        uo.r_2.p(result)
                        // Passes the field f of the payload rather than the payload itself.
                        val element = (payload as kotlin.jvm.internal.c0_2).f
                        this.resumeIndex = 1
                        return (target as kp.n_2).invoke(element, this)
                    }
                    1 -> {
                        uo.r_2.p(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            5 -> {
                when (resumeIndex) {
                    0 -> {
                        uo.r_2.p(result)
                        // The function comes from the dedicated constructor, which stores it in
                        // target.
                        val function = target as ap.i_2
                        this.resumeIndex = 1
                        return (function as kp.n_2).invoke(payload as h9.o_2, this)
                    }
                    1 -> {
                        uo.r_2.p(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Variant 6: create stores the response, its value argument, in target. A null body
            // field e throws IllegalStateException("body == null") before anything else is read.
            6 -> {
                val fetcher = payload as hb.n_2
                val status = zo.a_2.COROUTINE_SUSPENDED
                val response: hb.r_2
                val body: Any?
                when (resumeIndex) {
                    0 -> {
                        uo.r_2.p(result)
                        response = target as hb.r_2
                        val responseBody = response.e ?: throw IllegalStateException("body == null")
                        // Kept in target so the branch at label 1 can read the same response after
                        // hb.n_2.b suspends.
                        this.target = response
                        this.resumeIndex = 1
                        body = hb.n_2.b(fetcher, responseBody, this)
                        if (body === status) return status
                    }
                    1 -> {
                        response = target as hb.r_2
                        uo.r_2.p(result)
                        body = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The value named mimeType is derived from fetcher.a and response.d.a(), then
                // passed with the body and ya.h_2.NETWORK into ab.j_2, whose result is the block's
                // return value.
                val mimeType = hb.n_2.f(fetcher.a, response.d.a())
                return ab.j_2(body as ya.q_2, mimeType, ya.h_2.NETWORK)
            }
            // The purchase handling lives in app.billing.PurchaseHandleBlock.
            7 -> return app.billing.PurchaseHandleBlock(target as app.billing.BillingManager, payload as Purchase, completion).invokeSuspend(Result.success(result))
            // Variant 8 builds a v1_2 block over the scope, which is create's value argument, and
            // the holder. It reads i from the holder's current f value and passes these, with 1
            // and 100, to k0.l0_2.a. The i value is read once, at start, so later changes to
            // holder.f do not reach that call.
            8 -> {
                val status = zo.a_2.COROUTINE_SUSPENDED
                when (resumeIndex) {
                    0 -> {
                        uo.r_2.p(result)
                        val scope = target as g1_2
                        val holder = payload as i0.v_2
                        val block = v1_2(1, scope, holder)
                        val density = (holder.f.value as i0.n_2).i
                        this.resumeIndex = 1
                        if (k0.l0_2.a(block, 1, 100, density, this) === status) return status
                    }
                    1 -> uo.r_2.p(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return uo.e0_2.a
            }
            // Variant 9 collects the flow in target into an n2_2 collector wrapping the payload;
            // the block ends when collect returns, either directly or on resume.
            9 -> {
                val status = zo.a_2.COROUTINE_SUSPENDED
                when (resumeIndex) {
                    0 -> {
                        uo.r_2.p(result)
                        val flow = target as `is`.i_2
                        val collector = n2_2(payload as q1_2, 1)
                        this.resumeIndex = 1
                        if (flow.collect(collector, this) === status) return status
                    }
                    1 -> uo.r_2.p(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return uo.e0_2.a
            }
            // Variant 10 emits the payload on the bus's events flow. If emit suspends, the block
            // resumes at label 1 and finishes with uo.e0_2.a.
            10 -> {
                val status = zo.a_2.COROUTINE_SUSPENDED
                when (resumeIndex) {
                    0 -> {
                        uo.r_2.p(result)
                        val events = (target as EventBus).events
                        this.resumeIndex = 1
                        if (events.emit(payload as AppEvent, this) === status) return status
                    }
                    1 -> uo.r_2.p(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return uo.e0_2.a
            }
            // Variant 11 reads the search engine from the settings store's current value at the
            // moment the block starts. It returns the fetch result, or zo.a_2.COROUTINE_SUSPENDED,
            // as is.
            11 -> {
                when (resumeIndex) {
                    0 -> {
                        uo.r_2.p(result)
                        val repository = target as SearchProxyRepository
                        val client = repository.client
                        val query = payload as String
                        val searchEngine = (repository.settingsStore.settings.current() as SearchSettings).searchEngine
                        this.resumeIndex = 1
                        return client.fetch(query, searchEngine, this)
                    }
                    1 -> {
                        uo.r_2.p(result)
                        return result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Variant 13 passes 1000L to fs.c0_2.p. Once that returns, it raises the tab's reload
            // count by one and then runs the payload callback.
            13 -> {
                val status = zo.a_2.COROUTINE_SUSPENDED
                when (resumeIndex) {
                    0 -> {
                        uo.r_2.p(result)
                        this.resumeIndex = 1
                        if (fs.c0_2.p(1000L, this) === status) return status
                    }
                    1 -> uo.r_2.p(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val controller = target as BrowserController
                // The count is read only after the wait, so changes made during it are kept: a
                // count of 2 at that moment becomes 3 before the callback runs.
                controller.setReloadCount((controller.tabState.reloadCount.value as Number).toInt() + 1)
                (payload as kp.a_2).invoke()
                return uo.e0_2.a
            }
            // Variant 14: create puts its value argument, an hs.v_2, in target, which is handed to
            // the payload's c.
            14 -> {
                val status = zo.a_2.COROUTINE_SUSPENDED
                when (resumeIndex) {
                    0 -> {
                        uo.r_2.p(result)
                        val producer = target as hs.v_2
                        this.resumeIndex = 1
                        if ((payload as js.e_2).c(producer, this) === status) return status
                    }
                    1 -> uo.r_2.p(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return uo.e0_2.a
            }
            // Variant 15 has the same shape, handing the collector from create's value argument to
            // the payload's g.
            15 -> {
                val status = zo.a_2.COROUTINE_SUSPENDED
                when (resumeIndex) {
                    0 -> {
                        uo.r_2.p(result)
                        val collector = target as kotlinx.coroutines.flow.FlowCollector<Any?>
                        this.resumeIndex = 1
                        if ((payload as js.f_2).g(collector, this) === status) return status
                    }
                    1 -> uo.r_2.p(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return uo.e0_2.a
            }
            // Variant 16 emits create's value argument, held in target, into the payload
            // collector; a null value is emitted as null.
            16 -> {
                val status = zo.a_2.COROUTINE_SUSPENDED
                when (resumeIndex) {
                    0 -> {
                        uo.r_2.p(result)
                        val value = target
                        this.resumeIndex = 1
                        if ((payload as kotlinx.coroutines.flow.FlowCollector<Any?>).emit(value, this) === status) return status
                    }
                    1 -> uo.r_2.p(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return uo.e0_2.a
            }
            // Variant 17 refreshes the cached script. A non-null fetch result replaces the entry
            // for script in scriptCache, while a null one leaves the cache unchanged. Any
            // Exception, including a failed fetch delivered on resume, is logged and swallowed, so
            // every path that does not suspend ends with uo.e0_2.a.
            17 -> {
                val serverApi = target as ServerAPI
                val script = payload as ScriptType
                val status = zo.a_2.COROUTINE_SUSPENDED
                val state = resumeIndex
                when (state) {
                    0 -> uo.r_2.p(result)
                    // Label 1 checks its result inside the try below, so a failure there reaches
                    // the catch.
                    1 -> {}
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    val fetched: Any?
                    if (state == 0) {
                        this.resumeIndex = 1
                        fetched = serverApi.fetchScript(script, this)
                        if (fetched === status) return status
                    } else {
                        uo.r_2.p(result)
                        fetched = result
                    }
                    // A result that is not a String fails this cast and is logged by the catch
                    // below.
                    val body = fetched as String?
                    if (body != null) {
                        serverApi.scriptCache.put(script, body)
                        LogUtils.d("ServerAPI", "getCachedScript: refreshed $script", null)
                    }
                } catch (e: Exception) {
                    LogUtils.e("ServerAPI", "getCachedScript: refresh failed $script", e)
                }
                return uo.e0_2.a
            }
            // Variant 18 returns the cached country code when it is non-null and non-empty;
            // otherwise it asks ipLookup, stores the answer in countryCode and returns it. An
            // empty string therefore triggers a lookup. A null answer is stored and returned as
            // null, so the next call looks up again. Lookup failures are logged and give null.
            18 -> {
                val serverApi = payload as ServerAPI
                val status = zo.a_2.COROUTINE_SUSPENDED
                val owner: ServerAPI
                val fetched: Any?
                when (resumeIndex) {
                    0 -> {
                        uo.r_2.p(result)
                        val cached = serverApi.countryCode
                        if (cached != null && cached.length != 0) {
                            return serverApi.countryCode
                        }
                        fetched = try {
                            val ipLookup = serverApi.ipLookup
                            // Saved in target because the branch at label 1 reads the owner from
                            // there.
                            this.target = serverApi
                            this.resumeIndex = 1
                            val lookedUp = ipLookup.getCountryCode(this)
                            if (lookedUp === status) return status
                            lookedUp
                        } catch (e: Exception) {
                            LogUtils.e("ServerAPI", "Error getting country code from ip", e)
                            return null
                        }
                        owner = serverApi
                    }
                    1 -> {
                        owner = target as ServerAPI
                        fetched = try {
                            uo.r_2.p(result)
                            result
                        } catch (e: Exception) {
                            LogUtils.e("ServerAPI", "Error getting country code from ip", e)
                            return null
                        }
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                try {
                    // owner is the same ServerAPI in both branches. Any Exception while casting or
                    // storing the answer is logged, and the block returns null.
                    owner.countryCode = fetched as String?
                    return serverApi.countryCode
                } catch (e: Exception) {
                    LogUtils.e("ServerAPI", "Error getting country code from ip", e)
                }
                return null
            }
            // Variant 19 installs an XAPK: it extracts the APK files into a cache folder, orders
            // them, and runs InstallApksTask through fs.c0_2.O with ks.n_2.a at label 2. Any
            // Exception while preparing or installing, including a failed install result delivered
            // on resume, leads to logInstallError with stage "xapk_prepare" and then an
            // InstallErrorTask at label 3.
            19 -> {
                val xapkFile = target as File
                val context = payload as Context
                val status = zo.a_2.COROUTINE_SUSPENDED
                val state = resumeIndex
                if (state != 0 && state != 1 && state != 2 && state != 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) uo.r_2.p(result)
                // The installing flag is cleared whenever this block finishes, also on failure.
                try {
                    // Label 3 means the error task has finished. A failure it delivers is not
                    // treated as an install error and leaves through the outer catch.
                    if (state == 3) {
                        uo.r_2.p(result)
                    } else {
                        var failure: Exception? = null
                        try {
                            if (state == 0) {
                                LogUtils.d("ApkInstallUtils", "Installing XAPK: " + xapkFile.absolutePath, null)
                                // The folder under cacheDir/xapk is named from fp.j_2.J(xapkFile)
                                // and passed to fp.j_2.H before mkdirs creates it and any missing
                                // parents.
                                val extractDir = File(context.cacheDir, "xapk/" + fp.j_2.J(xapkFile))
                                fp.j_2.H(extractDir)
                                extractDir.mkdirs()
                                LogUtils.d("ApkInstallUtils", "Extracting XAPK to: " + extractDir.absolutePath, null)
                                val apks = ApkInstallUtils.unzipApks(xapkFile, extractDir)
                                for (apk in apks) {
                                    LogUtils.d("ApkInstallUtils", "Found APK: " + (apk as File).name, null)
                                }
                                // An XAPK with no APK files becomes a failure here, so it takes
                                // the error path below instead of starting an install.
                                if (apks.isEmpty()) {
                                    throw IllegalArgumentException("XAPK has no APK files")
                                }
                                val packageManager: PackageManager = context.packageManager
                                // orderedApks, produced by vo.o_2.o0 with an ApkOrderComparator
                                // built from the package manager, is the list that is logged and
                                // passed to InstallApksTask.
                                val orderedApks = vo.o_2.o0(apks, ApkOrderComparator(packageManager, 1))
                                LogUtils.d(
                                    "ApkInstallUtils",
                                    "Ordered APKs: " + vo.o_2.W(orderedApks, null, null, null, io.ktor.server.routing.b_2(22), 31),
                                    null
                                )
                                val abis = Build.SUPPORTED_ABIS
                                LogUtils.d("ApkInstallUtils", "Supported ABIs: " + vo.m_2.S(abis, null, null, null, null, 63), null)
                                this.resumeIndex = 2
                                if (fs.c0_2.O(ks.n_2.a, InstallApksTask(context, orderedApks, xapkFile, null), this) === status) {
                                    return status
                                }
                            } else {
                                uo.r_2.p(result)
                            }
                        } catch (e: Exception) {
                            failure = e
                        }
                        // Only an Exception is recorded here; other Throwables go to the outer
                        // catch, which clears the flag and rethrows.
                        if (failure != null) {
                            val file = target as File
                            val message = failure.message
                            ApkInstallUtils.logInstallError(
                                file,
                                message ?: "Unknown install error",
                                "xapk_prepare",
                                null,
                                null,
                                failure
                            )
                            this.resumeIndex = 3
                            if (fs.c0_2.O(ks.n_2.a, InstallErrorTask(context, null, 3), this) === status) {
                                return status
                            }
                        }
                    }
                } catch (e: Throwable) {
                    ApkInstallUtils.installInProgress = false
                    throw e
                }
                // A return of zo.a_2.COROUTINE_SUSPENDED leaves the block before either reset, so
                // installInProgress is not changed while the install or error task is pending.
                ApkInstallUtils.installInProgress = false
                return uo.e0_2.a
            }
            // Variant 20 places create's value argument, a possibly null list, in a ListUpdateTask
            // together with the payload, and runs the task through fs.c0_2.O with ks.n_2.a.
            20 -> {
                val items = target as List<*>?
                val status = zo.a_2.COROUTINE_SUSPENDED
                when (resumeIndex) {
                    0 -> {
                        uo.r_2.p(result)
                        val task = ListUpdateTask(payload as k.q_2, items, null, 0)
                        // target is cleared before suspending, so the block no longer refers to
                        // the list while the task runs.
                        this.target = null
                        this.resumeIndex = 1
                        if (fs.c0_2.O(ks.n_2.a, task, this) === status) return status
                    }
                    1 -> uo.r_2.p(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return uo.e0_2.a
            }
            // Variants 22, 24, 25, 27 and 28 run in the private methods below, which share this
            // instance's resumeIndex, target and payload.
            22 -> return collectWithState(result)
            // The web buy screen's notice lives in app.billing.PurchasesNotifyBlock.
            23 -> return app.billing.PurchasesNotifyBlock(target as CalreRenInterface, resumeIndex, payload as ArrayList<*>, completion).invokeSuspend(Result.success(result))
            24 -> return fetchSubscriptionInfo(result)
            25 -> return touchQueryCache(result)
            // Unlike variants 1 and 2, this also copies target into the rebuilt block.
            26 -> return app.video.VideoReceiveBlock(payload as VideoUrlFinder, completion).also { it.target = target; it.resumeIndex = resumeIndex }.invokeSuspend(Result.success(result))
            27 -> return resolveVideoUrl(result)
            28 -> return observeAppState(result)
            else -> {
                // Final branch, for variant 29 from create or any number without its own branch:
                // after fs.c0_2.p(500L) returns, it sets the payload's value to false only when
                // target's value is false. For example, target false and payload true ends with
                // both false, while target true leaves the payload as it was. The Boolean is read
                // after the wait.
                val status = zo.a_2.COROUTINE_SUSPENDED
                when (resumeIndex) {
                    0 -> {
                        uo.r_2.p(result)
                        this.resumeIndex = 1
                        if (fs.c0_2.p(500L, this) === status) return status
                    }
                    1 -> uo.r_2.p(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (!((target as a1<Any?>).value as Boolean)) {
                    (payload as a1<Any?>).value = false
                }
                return uo.e0_2.a
            }
        }
    }

    /**
     * Variant 22 passes the l0.e_2 scope and the j1.l0_2 node to us.l.c, and ends with uo.e0_2.a
     * once that call completes, directly or on resume.
     */
    private fun collectWithState(arg: Any?): Any? {
        val status = zo.a_2.COROUTINE_SUSPENDED
        when (resumeIndex) {
            0 -> {
                uo.r_2.p(arg)
                val scope = target as l0.e_2
                val node = payload as j1.l0_2
                this.resumeIndex = 1
                if (us.l.c(scope, node, this) === status) return status
            }
            1 -> uo.r_2.p(arg)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return uo.e0_2.a
    }

    /**
     * Variant 24 answers a subscription info request for the product id in payload. It queries
     * billing for a SUBS product at label 1, maps the ProductDetailsResult with ProductMapper, and
     * sends it through sendProductInfoResult at label 2. Any Exception from the query, the mapping
     * or the send, including one delivered on resume, is logged and reported through
     * sendProductInfoError at label 3.
     */
    private fun fetchSubscriptionInfo(arg: Any?): Any? {
        val googleProductId = payload as String
        val iface = target as CalreRenInterface
        val status = zo.a_2.COROUTINE_SUSPENDED
        val state = resumeIndex
        when (state) {
            0, 1, 2 -> {
                if (state == 0) uo.r_2.p(arg)
                try {
                    if (state == 2) {
                        uo.r_2.p(arg)
                    } else {
                        val productDetailsResult: Any?
                        if (state == 0) {
                            val billing = iface.billing
                            val product = ProductQuery(googleProductId, ProductType.SUBS)
                            this.resumeIndex = 1
                            productDetailsResult = billing.getProductDetails(product, this)
                            if (productDetailsResult === status) return status
                        } else {
                            uo.r_2.p(arg)
                            productDetailsResult = arg
                        }
                        val productSubscriptionInfo: ProductDetailsData =
                            ProductMapper.toProductDetailsData(productDetailsResult as ProductDetailsResult)
                        this.resumeIndex = 2
                        if (iface.sendProductInfoResult(googleProductId, productSubscriptionInfo, this) === status) {
                            return status
                        }
                    }
                } catch (e: Exception) {
                    // A failing sendProductInfoResult, delivered at label 2, also lands here and
                    // triggers an error report.
                    LogUtils.e("CalreRenInterface", "getSubscriptionInfo: $e", null)
                    this.resumeIndex = 3
                    if (iface.sendProductInfoError(googleProductId, e, this) === status) {
                        return status
                    }
                }
            }
            // A failure from sendProductInfoError is rethrown here by uo.r_2.p and is not reported
            // again.
            3 -> uo.r_2.p(arg)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return uo.e0_2.a
    }

    /**
     * Variant 25 updates search history without suspending. It runs the lookup and then either the
     * touch or the insert through a.a_2.K on the DAO's database, and returns uo.e0_2.a in the same
     * call. Label 1 is only reached if the block is resumed again.
     */
    private fun touchQueryCache(arg: Any?): Any? {
        val state = resumeIndex
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            uo.r_2.p(arg)
            return uo.e0_2.a
        }
        uo.r_2.p(arg)
        val repo = (target as SearchViewModel).searchQueryRep
        val query = payload as String
        this.resumeIndex = 1
        val dao = repo.dao
        val database = dao.database
        // An existing query gets its usage updated, a new one is stored.
        val existing = a.a_2.K(database, true, false, l1_2(20, query, dao)) as SearchQueryEntity?
        if (existing != null) {
            val id = existing.id
            // The touch records the current time for the stored row's id.
            val currentTimeMillis = System.currentTimeMillis()
            a.a_2.K(database, false, true, TouchQueryTask(currentTimeMillis, id))
        } else {
            val entity = SearchQueryEntity(0, query, 1, Date())
            a.a_2.K(database, false, true, l1_2(19, dao, entity))
        }
        return uo.e0_2.a
    }

    /**
     * Variant 27 returns findVideoUrl's result unchanged: the found value or
     * zo.a_2.COROUTINE_SUSPENDED. On resume, it returns the delivered result.
     */
    private fun resolveVideoUrl(arg: Any?): Any? {
        when (resumeIndex) {
            0 -> {
                uo.r_2.p(arg)
                val finder = target as VideoUrlFinder
                val controller = payload as BrowserController
                this.resumeIndex = 1
                return VideoUrlFinder.findVideoUrl(finder, controller, this)
            }
            1 -> {
                uo.r_2.p(arg)
                return arg
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Variant 28 starts collecting appState into an AppStateCollector over the payload and reports
     * zo.a_2.COROUTINE_SUSPENDED whatever u0_2.i returns, so the block does not complete from this
     * call. A resume at label 1 throws what wk.j_2.g builds from the result.
     */
    private fun observeAppState(arg: Any?): Any? {
        when (resumeIndex) {
            0 -> uo.r_2.p(arg)
            1 -> throw wk.j_2.g(arg)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val appState = (target as ZeusAppViewModel).stateHolder.appState
        val collector = AppStateCollector(payload as a1<Any?>, 1)
        this.resumeIndex = 1
        u0_2.i(appState, collector, this)
        return zo.a_2.COROUTINE_SUSPENDED
    }
}
