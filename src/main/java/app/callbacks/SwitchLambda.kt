/*
 * Bundles many unrelated one-argument callbacks into a single function object. The integer kind
 * picks a branch of invoke, and that branch casts the captured values first and second, plus the
 * call argument, to the types it expects. The branches cover text link clip paths and span
 * styling, layout placement, navigation options, permission results, lifecycle observers, browser
 * tab events, an ad-blocker check, SQLite lookups, lazy list and grid registration, native ad
 * binding, analytics logging and a back-swipe handler. All three properties are vals, so an
 * instance runs the same branch on every call, and a value of the wrong type for its kind throws
 * ClassCastException. Branches that only act return Unit; the others return the value they compute
 * or build.
 */
package app.callbacks

import ads.NativeAdBinder
import analytics.AnalyticsTracker
import android.net.Uri
import android.webkit.WebView
import android.widget.Button
import browser.BrowserEventListener
import browser.BrowserEventRegistry
import browser.BrowserLifecycleObserver
import app.webview2.TabWebView
import app.webview2.WebTab
import browser.WebTabListener
import com.common.components.webviewdialog.WebViewDialogController
import com.common.videofinder.VideoInfo
import com.mivodex.zeus.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.measurement.u3_2
import dao.BookmarksFolderDao
import app.database.HostVisits
import app.database.ScopedFeature
import effects.JobDisposable
import app.db.entity.BookmarksFolder
import app.ui2.ScreenLambda
import io.ktor.http.Parameters
import io.ktor.server.response.ResponsePushBuilder
import java.util.Date
import keys.ItemHolder
import kotlin.math.min
import lazyitems.IndexedContentType
import lazyitems.IndexedItemContent
import listeners.AdViewFocusListener
import lists.SectionHolder
import browser.plugins.AdBlockerTabPlugin
import rowkeys.RowKeySelector
import rows.TvItemContent
import screens.GridUiState
import screens.ListContent
import tv.TvListState
import urls.extractHost
import app.ui.content.IndexedListAccessor

/**
 * kind only selects the branch. first and second are fixed at construction, while the argument
 * passed to invoke changes per call and is ignored by kinds 4, 6, 8, 9, 10, 11, 15 and 25.
 */
class SwitchLambda(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {

    /**
     * The two values are stored in swapped order: range becomes first and holder becomes second,
     * which matches the casts in branch 1.
     */
    constructor(holder: o0.o1_2, range: f3.e_2) : this(1, range, holder)

    /**
     * Produces a kind 0 callback with range as first and state as second, matching the casts in
     * branch 0.
     */
    constructor(holder: o0.o1_2, range: f3.e_2, state: o0.q0_2) : this(0, range, state)

    /**
     * Every kind outside 0 through 28 falls through to the else branch.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        1 -> {
            val holder = second as o0.o1_2
            val textSpan = first as f3.e_2
            val layoutCoordinates = arg as c2.l0_2
            val coordinates = holder.b
            val layoutState = holder.a
            val result = layoutState.value as f3.j0_2?
            val layoutText = result?.a?.a

            var path: c2.l? = null
            // A path is built only when holder.b equals the text of the current layout result. A
            // result laid out for different text therefore produces nothing.
            if (coordinates == layoutText) {
                val layoutResult = layoutState.value as f3.j0_2?
                if (layoutResult != null) {
                    val layout = layoutResult.b
                    val bound = o0.o1_2.c(textSpan, layoutResult)
                    // When c returns null, path stays null and layoutCoordinates is left
                    // untouched.
                    if (bound != null) {
                        val lineEnd = bound.c
                        val lineStart = bound.b
                        val linkPath = layoutResult.h(lineStart, lineEnd)
                        val selectionRect = layoutResult.b(lineStart)
                        // lastIndex is the offset just before lineEnd. Its box, endRect, is
                        // compared with the box at lineStart.
                        val lastIndex = lineEnd - 1
                        val endRect = layoutResult.b(lastIndex)
                        // x is the smaller left edge only when both offsets lie on the same line
                        // according to layout.d. For example, boxes at 40 and 12 on one line give
                        // x = 12, while a link spanning two lines uses 0.
                        val x = if (layout.d(lineStart) == layout.d(lastIndex)) min(endRect.a, selectionRect.a) else 0.0f
                        val y = selectionRect.b
                        // The raw float bits of x fill the high 32 bits and those of y the low 32
                        // bits, so both coordinates travel in a single Long.
                        val packedX = java.lang.Float.floatToRawIntBits(x).toLong()
                        // moves the path by the negated top-left corner of the link
                        linkPath.h(
                            ((java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL) or (packedX shl 32)) xor
                                0x8000000080000000uL.toLong()
                        )
                        path = linkPath
                    }
                }
            }
            // Only a successfully built path is installed through j, followed by d(true).
            if (path != null) {
                layoutCoordinates.j(o0.n1_2(path))
                layoutCoordinates.d(true)
            }
            Unit
        }
        0 -> {
            val textStyle = first as f3.e_2
            val segment = (second as o0.q0_2).b
            val result = arg as o0.u0_2
            val holder = textStyle.a as f3.m_2

            // Bits of segment.g() choose which stored styles join the merge: bit 1 adds b, bit 2
            // adds c and bit 4 adds d, while a joins whenever present. For example, g() = 5 yields
            // a.c(b), then .c(null), then .c(d), so c is skipped.
            val newSpanStyle = holder.a()?.a
            var baseSpanStyle = if ((segment.g() and 1) != 0) holder.a()?.b else null
            if (newSpanStyle != null) {
                baseSpanStyle = newSpanStyle.c(baseSpanStyle)
            }
            var newTextDecoration = if ((segment.g() and 2) != 0) holder.a()?.c else null
            if (baseSpanStyle != null) {
                newTextDecoration = baseSpanStyle.c(newTextDecoration)
            }
            val newShadow = if ((segment.g() and 4) != 0) holder.a()?.d else null
            // mergedStyle is null only when every included style was null.
            val mergedStyle = if (newTextDecoration != null) newTextDecoration.c(newShadow) else newShadow

            val originalStyle = kotlin.jvm.internal.y_2()
            val text = result.a
            val mapper = kf.h_2(originalStyle, textStyle, mergedStyle, 5)
            val builder = f3.d_2(text)
            val spanners = builder.i
            // Each span in the builder is converted with Int.MIN_VALUE and passed through mapper
            // together with mergedStyle. The span is then rebuilt from the mapped fields in the
            // order b, c, a, d.
            for (i in 0 until spanners.size) {
                val mapped = mapper.invoke((spanners[i] as f3.c_2).a(Int.MIN_VALUE)) as f3.e_2
                spanners[i] = f3.c_2(mapped.b, mapped.c, mapped.a, mapped.d)
            }
            // Only result.b receives the restyled text; result.a is read but not changed.
            result.b = builder.b()
            Unit
        }
        2 -> {
            val placements = first as List<*>?
            val lazyPlacements = second as List<*>?
            val scope = arg as s2.b1

            // Each entry pairs a placeable with a wrapper whose a field holds the packed offset,
            // and these placements happen before the lazy ones.
            if (placements != null) {
                val size = placements.size
                for (i in 0 until size) {
                    val pair = placements[i] as Pair<*, *>
                    s2.b1.i(scope, pair.first as s2.c1, (pair.second as r3.k_2).a)
                }
            }

            if (lazyPlacements != null) {
                val size = lazyPlacements.size
                for (i in 0 until size) {
                    val pair = lazyPlacements[i] as Pair<*, *>
                    val placeable = pair.first as s2.c1
                    // The offset provider is evaluated at placement time. A null provider places
                    // the item at 0L.
                    val offset = pair.second as (() -> Any?)?
                    s2.b1.i(scope, placeable, if (offset != null) (offset.invoke() as r3.k_2).a else 0L)
                }
            }
            Unit
        }
        3 -> {
            val route = first as o8.w_2
            val navController = (second as o8.b0_2).b
            val options = arg as o8.e0_2
            val animations = options.a
            // Both animation fields are reset to 0 before any other option is considered.
            animations.a = 0
            animations.b = 0

            if (route is o8.y_2) {
                // Walks the hierarchy built from route and stops at the first entry equal to z of
                // the current destination. When g() returns null, every entry is compared against
                // null.
                val hierarchy = android.support.v4.media.session.b_2.F(route).iterator()
                var found = false
                while (hierarchy.hasNext()) {
                    val destination = hierarchy.next() as o8.w_2
                    if (destination == navController.g()?.z) {
                        found = true
                        break
                    }
                }
                // only when no destination of the route's hierarchy is the current destination's parent
                if (!found) {
                    // d, e and f are changed only on this path. When a match is found they keep
                    // their earlier values.
                    options.d = (bs.m_2.T(bs.m_2.Q(navController.h(), o8.s_2(3))) as o8.w_2).i.f
                    options.e = false
                    options.e = false
                    options.f = true
                }
            }
            Unit
        }
        // Ignores arg and builds its result only from first and second.
        4 -> e.h_2(10, first as aj.n_2, second as i1.a0_2)
        5 -> {
            val permissionsState = first as og.c_2
            val onResult = second as (Any?) -> Any?
            val results = arg as Map<String, Boolean>

            // Each key with a permission whose a field matches, and a non-null value in the map,
            // gets d() called on it. Unmatched keys are skipped, and onResult still receives the
            // whole map, even when it is empty.
            for (key in results.keys) {
                val permission = permissionsState.a.firstOrNull { (it as og.f_2).a == key } as og.f_2?
                if (permission != null && results[key] != null) {
                    permission.d()
                }
            }

            onResult.invoke(results)
            Unit
        }
        6 -> {
            val permissionsState = first as og.c_2
            val permissionLauncher = second as e.o_2

            // Stores the launcher on the state as a side effect, then returns a new object
            // wrapping that state.
            permissionsState.e = permissionLauncher
            e.c_2(12, permissionsState)
        }
        7 -> {
            val permission = first as og.f_2
            val onResult = second as (Any?) -> Any?
            val isGranted = arg as Boolean

            // d() runs before onResult, so whatever d() updates is already current when the
            // callback runs.
            permission.d()
            onResult.invoke(isGranted)
            Unit
        }
        8 -> e.h_2(12, first as i1.p2_2<Any?>, second as p8.i_2)
        9 -> {
            val hostController = first as o8.b0_2
            val lifecycleOwner = second as androidx.lifecycle.LifecycleOwner
            val navController = hostController.b
            val observer = navController.r

            // Move the observer to the new owner's lifecycle
            if (lifecycleOwner != navController.n) {
                // Removing the observer from the old owner first keeps it from being registered on
                // two lifecycles at once. A null old owner means there is nothing to remove, and
                // an unchanged owner skips this whole step.
                navController.n?.i()?.f(observer)
                navController.n = lifecycleOwner
                lifecycleOwner.i().a(observer)
            }

            // A new p8.p_2 is returned whether or not the owner changed.
            p8.p_2()
        }
        10 -> {
            val registry = first as BrowserEventRegistry
            val listener = second as BrowserEventListener

            // Registration happens immediately; the returned object only holds the registry.
            registry.register(listener)
            e.c_2(13, registry)
        }
        11 -> {
            val lifecycleOwner = first as androidx.lifecycle.LifecycleOwner
            val observer = second as BrowserLifecycleObserver

            // The observer is added at once, and the returned object keeps both owner and
            // observer.
            lifecycleOwner.i().a(observer)
            e.h_2(13, lifecycleOwner, observer)
        }
        12 -> {
            val webTab = first as WebTab
            val pageUrl = second as Uri
            val tabWebView = arg as WebTabListener
            // Kinds 12 to 14 forward a tab event to the listener passed as arg. Kind 12 uses the
            // WebTab directly, kind 13 resolves it through ownerTab, and kind 14 reports a closed
            // window via getTab().
            tabWebView.onLoadUrl(webTab, pageUrl)
            Unit
        }
        13 -> {
            val webTab = first as TabWebView
            val pageUrl = second as Uri
            val tabWebView = arg as WebTabListener
            tabWebView.onLoadUrl(webTab.ownerTab, pageUrl)
            Unit
        }
        14 -> {
            val webTabManager = first as TabWebView
            val nestedTabId = second as WebView
            val tabWebView = arg as WebTabListener
            tabWebView.onCloseWindow(webTabManager.getTab(), nestedTabId)
            Unit
        }
        15 -> {
            val webTab = first as WebTab
            val plugin = second as AdBlockerTabPlugin

            // Precondition: host.value must hold a String, or the cast throws.
            val currentHost = webTab.state.host.value as String

            val options = plugin.siteSettingsStore.findByHost(currentHost)
            // A host with no stored settings counts as enabled and active, so the result then
            // depends only on paused. For example, settings with enabled true and active false
            // give false.
            val isEnabled = options?.enabled ?: true
            val isActive = options?.active ?: true

            isEnabled && isActive && !plugin.paused
        }
        16 -> io.ktor.server.http.a(first as String, second as Parameters, arg as ResponsePushBuilder)
        17 -> {
            val folderName = first as String
            val bookmarkDao = second as BookmarksFolderDao
            val connection = arg as androidx.sqlite.SQLiteConnection
            // Looks up a folder by exact name, binding folderName to the single placeholder at
            // index 1.
            val sql = "SELECT * FROM bookmark_folders WHERE name = ?"
            val statement = connection.q0(sql)
            try {
                statement.D(1, folderName)
                // Column indices are resolved by name, so the column order of the table does not
                // matter.
                val idIndex = u3_2.q(statement, "id")
                val nameIndex = u3_2.q(statement, "name")
                val isPrivateIndex = u3_2.q(statement, "is_private")
                val positionIndex = u3_2.q(statement, "position")
                val createdAtIndex = u3_2.q(statement, "created_at")
                val updatedAtIndex = u3_2.q(statement, "updated_at")
                // Only the first matching row is read, and no row gives null.
                val result = if (statement.k0()) {
                    BookmarksFolder(
                        id = statement.getLong(idIndex).toInt(),
                        name = statement.V(nameIndex),
                        isPrivate = statement.getLong(isPrivateIndex).toInt() != 0,
                        position = statement.getLong(positionIndex).toInt(),
                        createdAt = bookmarkDao.dateConverter.toDate(if (statement.isNull(createdAtIndex)) null else statement.getLong(createdAtIndex))
                            ?: error("Expected NON-NULL 'java.util.Date', but it was NULL."),
                        updatedAt = bookmarkDao.dateConverter.toDate(if (statement.isNull(updatedAtIndex)) null else statement.getLong(updatedAtIndex))
                            ?: error("Expected NON-NULL 'java.util.Date', but it was NULL.")
                    )
                } else {
                    null
                }
                result
            } finally {
                // The statement is closed on both the normal and the exception path.
                statement.close()
            }
        }
        // Kinds 18 to 20 build a query object from the captured values and run it on arg right
        // away.
        18 -> app.history.HostVisitsQuery(first as ScopedFeature, second as Date).invoke(arg)
        19 -> app.database.SearchQueryInsert(first, second).invoke(arg)
        20 -> app.database.SearchQueryByText(first, second).invoke(arg)
        21 -> {
            val query = first as String
            val rawQuery = second as kd.s_2
            val connection = arg as androidx.sqlite.SQLiteConnection
            val statement = connection.q0(query)
            try {
                (rawQuery.f as a0.y_2).invoke(statement)
                // The binder stored in rawQuery.f sets the parameters before stepping. The first
                // column of the first row becomes the result as an Int, and an empty result gives
                // 0.
                if (statement.k0()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }
        22 -> {
            val webViewDialog = first as WebViewDialogController
            val onDismiss = second as () -> Any?
            val webView = arg as WebView

            // Both the dialog controller and the WebView are destroyed before onDismiss runs.
            webViewDialog.destroy()
            webView.destroy()
            onDismiss.invoke()
            Unit
        }
        23 -> {
            val uiState = first as GridUiState
            val viewModel = second as IndexedListAccessor
            val gridScope = arg as j0.f_2

            // Registers uiState.items.size grid items as one interval, with key, span, content
            // type and content all derived from the same list and viewModel.
            val items = uiState.items
            val itemKey = ItemHolder(26)
            val size = items.size
            val key = SectionHolder(16, itemKey, items)
            val contentType = IndexedContentType(20, items)
            val content = ListContent(items, viewModel, 0)
            val itemContent = q1.b_2(content, true, -1117249557)
            val intervals = gridScope.c
            val span = j0.f_2.e
            intervals.c(size, j0.e_2(key, span, contentType, itemContent))

            // The extra item is appended after all regular items, and only when the grid config
            // enables it.
            if (viewModel.config.grid.showExtraItem) {
                val extraContent = ScreenLambda(25, uiState, viewModel)
                ef.c0_2.i(gridScope, null, q1.b_2(extraContent, true, -120618540), 7)
            }

            Unit
        }
        24 -> {
            val nativeAd = first as NativeAd
            val composeTarget = second as () -> Unit
            val nativeAdView = arg as NativeAdView

            // Bind views
            nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
            nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_body)
            val callToActionButton = nativeAdView.findViewById<Button>(R.id.ad_call_to_action)
            nativeAdView.callToActionView = callToActionButton
            nativeAdView.iconView = nativeAdView.findViewById(R.id.ad_app_icon)
            nativeAdView.starRatingView = nativeAdView.findViewById(R.id.rating_bar)

            // Requires the layout to contain the call-to-action button, which gets its focus
            // listener before the ad is bound.
            callToActionButton.setOnFocusChangeListener(AdViewFocusListener(3, nativeAdView))

            NativeAdBinder.bind(nativeAdView, nativeAd, composeTarget)
            Unit
        }
        25 -> {
            val scope = first as fs.a0_2
            val onEvent = second as (Any?) -> Any?

            val job = fs.c0_2.C(scope, null, null, o0.m1_2(onEvent, null, 9), 3)
            // The job launched in scope runs onEvent, and the job is returned wrapped in a
            // JobDisposable.
            JobDisposable(job, 3)
        }
        26 -> {
            val listState = first as TvListState
            val onClick = second as (Any?) -> Any?
            val columnScope = arg as i0.g_2

            val items = listState.items
            val size = items.size
            val contentType = IndexedContentType(23, items)
            val itemContent = TvItemContent(items, listState, onClick, 1)
            // Registers one item per entry in listState.items and passes no key, unlike kind 28.
            columnScope.o(size, null, contentType, q1.b_2(itemContent, true, 2039820996))
            Unit
        }
        27 -> {
            val analyticsTracker = first as AnalyticsTracker?
            val videoInfo = second as VideoInfo
            // A missing source URL is logged as an empty host and an empty source_url, and a null
            // exception message becomes an empty string. Nothing is logged when analyticsTracker
            // is null.
            val exception = arg as Exception

            analyticsTracker?.logEvent(
                "video_downloader_error_getting_options",
                mapOf(
                    "source_host" to videoInfo.getSourceUrl().let { if (it != null) it.extractHost() else "" },
                    "source_url" to (videoInfo.getSourceUrl() ?: ""),
                    "video_url" to videoInfo.getUrl(),
                    "error" to (exception.message ?: "")
                )
            )
            Unit
        }
        28 -> {
            val downloads = first as List<*>
            val onClick = second as (Any?) -> Any?
            val rowScope = arg as i0.g_2

            // One row item is registered per download, with a key and content type derived from
            // the list, and onClick is handed to each item's content.
            val itemKey = RowKeySelector(15)
            val size = downloads.size
            val key = SectionHolder(19, itemKey, downloads)
            val contentType = IndexedContentType(24, downloads)
            val itemContent = IndexedItemContent(4, downloads, onClick)
            rowScope.o(size, key, contentType, q1.b_2(itemContent, true, 802480018))
            Unit
        }
        else -> {
            // A Back swipe is consumed only while textState is true: the flag is cleared, entries
            // is emptied and the result is true. Any other gesture, or a Back swipe while the flag
            // is false, returns false and changes nothing.
            val textState = first as i1.a1<Boolean>
            val entries = second as t1.v_2
            val swipeDirGesture = arg as ke.q_2

            if (textState.value && swipeDirGesture.b == ke.r_2.Back) {
                textState.value = false
                entries.clear()
                true
            } else {
                false
            }
        }
    }
}
