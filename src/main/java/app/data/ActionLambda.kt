/*
 * Dispatches thirty branches through one kp.k_2 implementation: the constructor keeps a kind
 * number and two captured values, and invoke switches on kind, casts first, second and the
 * argument p to the types that branch expects, and runs it. Nothing is checked at construction, so
 * a kind paired with the wrong values fails with a cast exception only when invoked. Most branches
 * end at the shared return of uo.e0_2.a. Kinds 10, 11, 18 and 24 instead return a new e.h_2 tagged
 * 0 to 3 that holds the same pair. Kind 26 returns what drawWithCache.b gives back for a kind-27
 * ActionLambda it builds itself.
 */
package app.data

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.widget.Toast
import com.common.videofinder.VideoInfo
import com.mivodex.zeus.R
import com.google.android.gms.internal.ads.ys_2
import app.ui5.d6_2
import app.ui5.i5_2
import app.ui5.l4
import app.ui5.r3_2

class ActionLambda(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : kp.k_2 {

    override fun invoke(p: Any): Any {
        // Kinds 0 to 28 each have a branch; any other value, negative ones included, runs the else
        // branch at the end instead of being rejected.
        when (kind) {
            0 -> {
                val stroke = first as c2.l
                val brush  = second as c2.q_2
                val scope  = p as u2.j0_2
                scope.b()
                cc.j_2.h(scope, stroke, brush, 0f, null, 60)
            }
            1 -> {
                // Same steps as kind 0, except that the value handed to cc.j_2.h is style.e rather
                // than a value captured directly.
                val style = first as c2.f0_2
                val brush = second as c2.q_2
                val scope = p as u2.j0_2
                scope.b()
                val outline = style.e
                cc.j_2.h(scope, outline, brush, 0f, null, 60)
            }
            2 -> {
                val bus      = first as e0.k_2
                val consumer = second as e0.j_2
                bus.b(consumer)
            }
            3 -> {
                val offsetState = first as s2.c1
                val state       = second as a0.q1_2
                val scope       = p as s2.b1
                // The value read from state.g0 is negated before scaling: g0 holding 200 and C0()
                // returning 0.5 give -100f, which goes through mp.a_2.d0 before reaching s2.b1.o.
                val maxOffset   = -(state.g0.d() as Number).toFloat()
                s2.b1.o(scope, offsetState, mp.a_2.d0(state.C0() * maxOffset), 0, null, 12)
            }
            4 -> {
                val featureEnabled = first as tv.TvHomeUiState
                val addBookmarkClicked = second as kp.a_2
                val section = p as i0.g_2
                // The three addItem calls run in a fixed order: first the bookmark entry (a kind-1
                // ItemContentLambda around addBookmarkClicked), then tv.TvHomeScreen.header, then
                // whatever addItems adds for featureEnabled.
                val bookmarkContent = lambdas.ItemContentLambda(1, addBookmarkClicked)
                screens.ComposeHelpers.addItem(section, q1.b_2(bookmarkContent, true, 226182834))
                screens.ComposeHelpers.addItem(section, tv.TvHomeScreen.header)
                tv.TvHomeScreen.addItems(section, featureEnabled)
            }
            5 -> {
                val launchVideoPicker = first as c0.a_2
                val it = second as c0.f_2
                launchVideoPicker.a.m(it)
            }
            6 -> {
                val isUserEnabled = first as c0.h_2
                val state = second as c0.k0_2
                val delta = (p as c0.p_2).a
                // state.n0 picks -1f instead of 1f as the factor passed to b2.b_2.g with delta;
                // one 32-bit half of that packed result is selected below.
                val multipliedOffset = if (state.n0) b2.b_2.g(-1f, delta) else b2.b_2.g(1f, delta)
                // Vertical drags use the low 32 bits of the packed offset, everything else the high 32 bits
                val offset = if (state.j0 == c0.a1.Vertical) multipliedOffset and 0xFFFFFFFFL else multipliedOffset shr 32
                // Float.fromBits reinterprets the 32 selected bits as an IEEE float, so bits
                // 0x3F800000 become 1.0f.
                val dragDelta = Float.fromBits(offset.toInt())
                // isUserEnabled.a decides how isUserEnabled.b is cast and receives dragDelta: 0
                // selects the c0.i_2 path, 1 the l4 path, any other value the g1.n_2 path, so a
                // mismatched a and b fails with a cast exception.
                when (isUserEnabled.a) {
                    0 -> (isUserEnabled.b as c0.i_2).a.invoke(dragDelta)
                    1 -> (isUserEnabled.b as l4).b(dragDelta)
                    else -> (isUserEnabled.b as g1.n_2).let { screens.ComposeHelpers.updateValue(it.n, it.e(dragDelta)) }
                }
            }
            7 -> {
                val onPanChange = first as c0.x1_2
                val state = second as c0.z1_2
                val delta = (p as c0.p_2).a
                // A Horizontal state passes 1 to b2.b_2.a and any other orientation passes 2,
                // together with 0f and the delta; onPanChange then gets the result with a leading
                // 1.
                val panChange = if (state.d == c0.a1.Horizontal) b2.b_2.a(0f, 1, delta) else b2.b_2.a(0f, 2, delta)
                onPanChange.a(1, panChange)
            }
            8 -> {
                val state = first as c0.n2_2
                val onDrag = second as kp.k_2
                val accumulatedDrag = state.e
                // state.e is cleared before onDrag runs, so the accumulated amount is handed on
                // exactly once; anything onDrag adds to state.e during the call stays for the next
                // invocation.
                state.e = 0f
                onDrag.invoke(accumulatedDrag)
            }
            9 -> {
                val vm = first as browser.BrowserViewModel
                val onVideoClick = second as kp.n_2
                val site = p as sites.Site
                // The event is logged with the site's url and host before onVideoClick runs, and
                // onVideoClick always gets FALSE as its second argument.
                analytics.AnalyticsLogger.logEvent(vm.analytics, "open_search_screen_recommendation", vo.a0_2.z(uo.n_2("url", site.url), uo.n_2("host", site.host)), null, 28)
                onVideoClick.invoke(site.url, java.lang.Boolean.FALSE)
            }
            10 -> {
                val uriHandling = first as f.b_2
                val uriHandler  = second as e.j_2
                // Registration happens right away; the returned e.h_2 with tag 0 carries the same
                // pair. Kind 11 has the same shape with tag 1 and an e.l handler.
                uriHandling.a(uriHandler)
                return e.h_2(0, uriHandling, uriHandler)
            }
            11 -> {
                val uriHandling = first as f.b_2
                val uriHandler = second as e.l
                uriHandling.a(uriHandler)
                return e.h_2(1, uriHandling, uriHandler)
            }
            // Handed on to app.browser.DownloadStartedAction.
            12 -> app.browser.DownloadStartedAction(first as Context, second as app.browser.BrowserState).invoke(p)
            13 -> {
                val shouldShowAdButton = first as dialogs.InputDialogHandler
                val loadingState = second as i1.a1<Any?>
                val message = p as String
                shouldShowAdButton.input.submit(message)
                shouldShowAdButton.result.complete(true)
                loadingState.setValue(false)
            }
            14 -> {
                val stroke = first as c2.l
                val currentInkBrush = second as f1.u0_2
                val scope = p as u2.j0_2
                scope.b()
                // The colour is read from currentInkBrush.g0 on every invocation, so a change
                // there is picked up on the next call; a null g0 throws at the !! before cc.j_2.h
                // runs.
                val color = (currentInkBrush.g0!!.d() as c2.u_2).a
                val brush = c2.q0_2(color)
                cc.j_2.h(scope, stroke, brush, 0f, null, 60)
            }
            15 -> {
                val text = first as String
                val onClick = second as kp.a_2
                val scope = p as c3.k_2
                c3.t_2.s.a(scope, 1.0f)
                c3.v_2.c(scope, text)
                scope.e(c3.j_2.b, c3.a_2(null, callbacks.ClickCallback(7, onClick)))
            }
            16 -> {
                val renderState      = first as r3_2
                val animationProgress = second as y.c_2
                val graphicsLayer     = p as c2.l0_2
                val scaleFactor       = renderState.c.j.g()
                // Long.toInt keeps only the low 32 bits of graphicsLayer.X, which are then read as
                // a float.
                val text              = Float.fromBits(graphicsLayer.X.toInt())
                // The pivot work is skipped when either value is NaN or text is 0f, which keeps
                // the division below from producing an infinite or NaN scale; e.g. scaleFactor 10f
                // and text 20f give (10 + 20) / 20 = 1.5f.
                val shouldPivotCenter = !(scaleFactor.isNaN() || text.isNaN() || text == 0f)
                if (shouldPivotCenter) {
                    val remapValue = (animationProgress.d() as Number).toFloat()
                    graphicsLayer.f(f1.f2_2.d(graphicsLayer, remapValue))
                    graphicsLayer.h(f1.f2_2.e(graphicsLayer, remapValue))
                    val normalizedTextScale = (scaleFactor + text) / text
                    graphicsLayer.n(c2.k0_2.h(0.5f, normalizedTextScale))
                }
            }
            17 -> {
                val sheetSizePx = first as g1.d0
                val updateParams = second as g0.o1_2
                val sheetSize   = p as g0.o1_2
                sheetSizePx.a.setValue(g0.b0_2(updateParams, sheetSize))
            }
            18 -> {
                val onLoadReward     = first as rewards.RewardedAdController
                val onRewardedVideoAdClosed = second as kp.a_2
                // Unlike kinds 10 and 11, nothing is registered; the pair is only wrapped in an
                // e.h_2 with tag 2.
                return e.h_2(2, onLoadReward, onRewardedVideoAdClosed)
            }
            19 -> {
                val vm   = first as browser.BrowserViewModel
                val video = second as VideoInfo
                val error = p as Exception
                val sourceUrl = video.getSourceUrl()
                // A null source URL logs an empty source_host and source_url; getSourceUrl is
                // called a second time for the url value, and a null error message is logged as an
                // empty string.
                val sourceHost = if (sourceUrl != null) urls.UrlUtils.getHost(sourceUrl) else ""
                val sourceUrlValue = video.getSourceUrl() ?: ""
                analytics.AnalyticsLogger.logEvent(vm.analytics, "video_downloader_error_getting_options", vo.a0_2.z(uo.n_2("source_host", sourceHost), uo.n_2("source_url", sourceUrlValue), uo.n_2("video_url", video.getUrl()), uo.n_2("error", error.message ?: "")), null, 28)
            }
            20 -> {
                val position = first as Int?
                val vm = second as browser.BrowserViewModel
                val it = p as formats.VideoFormat
                // Position tracking happens only when a position was captured, but the download is
                // enqueued either way.
                if (position != null) vm.positionTracker.track(position, tracking.TrackedAction.DOWNLOAD)
                // Lazily create the shared instance
                if (downloads.DownloadManager.instance == null) {
                    // The second null check under the class lock stops two threads that both saw
                    // null outside from each creating a manager.
                    synchronized(downloads.DownloadManager::class.java) {
                        if (downloads.DownloadManager.instance == null) {
                            downloads.DownloadManager.instance = downloads.DownloadManager()
                        }
                    }
                }
                val instance = downloads.DownloadManager.instance!!
                // A missing file size is sent as 0.
                val status = it.fileSize ?: 0
                instance.enqueue(app.download3.DownloadRequest(it.quality, status, it.label, it.extension), null)
            }
            21 -> {
                val s             = first as g0.w0_2
                val valueState    = second as s2.c1
                val scope         = p as s2.b1
                // Kinds 21 and 23 share this shape: s.X and s.Y are converted through p4.d_2.o
                // with the scope, and the flag (Z here, b0 in kind 23) chooses s2.b1.j or scope.f
                // with 0f as the extra argument.
                if (s.Z) {
                    val o = p4.d_2.o(scope, s.X)
                    val o2 = p4.d_2.o(scope, s.Y)
                    s2.b1.j(scope, valueState, o, o2)
                } else {
                    val o = p4.d_2.o(scope, s.X)
                    val o2 = p4.d_2.o(scope, s.Y)
                    scope.f(valueState, o, o2, 0f)
                }
            }
            22 -> {
                val sizeGetter  = first as g0.x0_2
                val valueState  = second as s2.c1
                val scope       = p as s2.b1
                // size packs two ints, high 32 bits first and low 32 bits second, e.g.
                // 0x0000006400000032 gives 100 and 50; sizeGetter.Y chooses s2.b1.n or s2.b1.o for
                // them.
                val size        = (sizeGetter.X.invoke(scope) as r3.k_2).a
                if (sizeGetter.Y) {
                    s2.b1.n(scope, valueState, (size shr 32).toInt(), (size and 0xFFFFFFFFL).toInt())
                } else {
                    s2.b1.o(scope, valueState, (size shr 32).toInt(), (size and 0xFFFFFFFFL).toInt(), null, 12)
                }
            }
            23 -> {
                val s = first as g0.y0_2
                val valueState = second as s2.c1
                val scope = p as s2.b1
                if (s.b0) {
                    val o = p4.d_2.o(scope, s.X)
                    val o2 = p4.d_2.o(scope, s.Y)
                    s2.b1.j(scope, valueState, o, o2)
                } else {
                    val o = p4.d_2.o(scope, s.X)
                    val o2 = p4.d_2.o(scope, s.Y)
                    scope.f(valueState, o, o2, 0f)
                }
            }
            24 -> {
                val holder = first as g0.p1_2
                val composeView = second as View
                val woc = holder.u
                // holder.t counts invocations: the setup with woc runs only when the count is 0,
                // and every call increments it before returning an e.h_2 with tag 3 and the same
                // pair.
                if (holder.t == 0) {
                    s4.p0_2.a.let {
                        s4.h0_2.c(composeView, woc)
                        // A detached view skips requestApplyInsets and only gets woc added as an
                        // attach-state listener.
                        if (composeView.isAttachedToWindow) {
                            composeView.requestApplyInsets()
                        }
                        composeView.addOnAttachStateChangeListener(woc)
                        s4.p0_2.o(composeView, woc)
                    }
                }
                holder.t++
                return e.h_2(3, holder, composeView)
            }
            25 -> {
                val coroutineScope = first as fs.a0_2
                val articleDetailViewModel = second as d6_2
                val it = p as a2.y_2
                fs.c0_2.C(coroutineScope, null, null, g1.u_2(it, articleDetailViewModel, null, 0), 3)
            }
            26 -> {
                val rect = first as c2.o0_2
                val paint = second as i5_2
                val drawWithCache = p as z1.c_2
                // The gradient value is computed once from drawWithCache.f.g() and its layout
                // direction. The kind-27 ActionLambda, wrapped in b3.e_2 with 28, captures that
                // value and reads paint.a() on each of its own runs.
                val linearGradientCache = rect.a(drawWithCache.f.g(), drawWithCache.f.getLayoutDirection(), drawWithCache)
                val block = ActionLambda(27, linearGradientCache, paint)
                return drawWithCache.b(b3.e_2(28, block))
            }
            27 -> {
                val shader = first as c2.k0_2
                val paint = second as i5_2
                val onDrawBehind = p as e2.d_2
                c2.k0_2.m(onDrawBehind, shader, paint.a())
            }
            28 -> {
                val sharedPreferences: ys_2 = first as prefs.PreferenceStore
                val key = second as keys.PreferenceKey
                val enumVal = p as options.OptionValue
                val value = enumVal.value
                // The option's value is stored as a string under key.name; apply() writes
                // asynchronously and reports no failure.
                val editor = (sharedPreferences.a as SharedPreferences).edit()
                editor.putString(key.name as String, value)
                editor.apply()
            }
            else -> {
                val state = first as screens.ScreenState
                val density = second as r3.c_2
                val coordinates = p as s2.z_2
                val bounds = s2.m1_2.f(coordinates)
                val left = bounds.a
                val top = bounds.b
                // Pack left and top into a single offset value: left in the high 32 bits, top in the low 32 bits
                val leftBits = left.toRawBits().toLong()
                // Masking top's bits matters because Int.toLong sign-extends: top -1.0f has raw
                // bits 0xBF800000, which would otherwise fill the high half and overwrite left.
                // For left 1.0f and top 2.0f the result is 0x3F80000040000000.
                val packed = (0xFFFFFFFFL and top.toRawBits().toLong()) or (leftBits shl 32)
                state.position.setValue(b2.b_2(packed))
                // Width comes from the high 32 bits of coordinates.k(), converted through
                // density.N before being stored.
                val widthDp = density.N((coordinates.k() shr 32).toInt())
                state.width.setValue(r3.f_2(widthDp))
            }
        }
        return uo.e0_2.a
    }
}
