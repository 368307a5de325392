/*
 * Supplies one four-argument callable whose behaviour is chosen by the integer kind fixed at
 * construction: kinds 0, 1, 3 and 8 draw one list row at position arg, kind 2 draws the videos
 * screen, kinds 4 to 7 hand every argument to other route classes, and any other kind draws the
 * feed screen from a navigation entry. The three untyped fields are cast on each call to whatever
 * the chosen branch expects, so kind and values must be paired correctly or a ClassCastException
 * follows. Each branch reads its callbacks back with composer.P, builds new ones only when a
 * checked input changed or the read value equals i1.m_2.a, and stores them with composer.m0.
 */
package app.ui2

import app.dispatch4.ActionRunner
import android.content.Context
import app.sync.BookmarksRep
import com.common.videofinder.VideoInfo
import com.common.videofinder.VideoRecommendation
import com.mivodex.zeus.screens.rssreader.helper.NewsFeed
import app.download3.DownloadRequest
import app.feed.ui.BrowserScreens
import app.browser.ui.ActionInvoker
import app.main.ZeusAppViewModel
import app.bookmarks.NavActions
import navigation.NavForwarder
import app.player.controls.BottomPlayerController
import app.player.controls.FocusChangeHandler
import player.RecommendationCard
import app.support.RestartIconCache
import app.actions2.TabManager
import app.connectivity.CloseTabTask
import videos.VideosScreen
import app.webview2.WebViewController

/**
 * Composable content for list items and navigation destinations; [kind] selects which body runs.
 */
class ScreenContentLambda2(
    @JvmField val source: Any?,
    @JvmField val extra: Any?,
    @JvmField val action: Any?,
    @JvmField val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    /**
     * Takes kind first and a Function0 action, then reorders them into the primary constructor;
     * action is still held as Any?, so each branch's cast decides its type.
     */
    constructor(kind: Int, source: Any?, extra: Any?, action: Function0<Unit>) : this(source, extra, action, kind)

    /**
     * scope is never read; arg is a list index for kinds 0, 1, 3 and 8 and a navigation entry for
     * the fallback branch, while kind 2 ignores both arg and flagsArg.
     */
    override fun invoke(scope: Any?, arg: Any?, composerArg: Any?, flagsArg: Any?): Unit {
        when (this.kind) {
            0 -> {
                // items must hold at least index+1 elements, otherwise items[index] throws
                // IndexOutOfBoundsException.
                val items = this.source as List<DownloadRequest>
                val context = this.extra as Context
                val onClick = this.action as Function0<Unit>
                val index = arg as Int
                val composer = composerArg as i1.r_2
                var flags = flagsArg as Int
                // Records whether the item index changed, then skips the item when nothing did
                if ((flags and 48) == 0) {
                    // Worked case: with flags 0, a true result from composer.d(index) gives 32 and
                    // a false one gives 16; flags that already carry bit 16 or 32 are left
                    // untouched.
                    flags = (if (composer.d(index)) 32 else 16) or flags
                }
                // Mask 145 keeps bits 1, 16 and 128, so the second argument is false only when 16
                // and 128 are set and 1 is clear: flags 144 gives 144 and 145 = 144, while flags
                // 16 gives 16, which makes it true.
                if (composer.S(flags and 1, (flags and 145) != 144)) {
                    val item = items[index]
                    // Non-short-circuit or makes every h and f check run on each call, even after
                    // an earlier one returns true.
                    val changed = composer.h(context) or composer.h(item) or composer.f(onClick)
                    var itemClick = composer.P()
                    // Otherwise the value from composer.P() is reused, so the click callback keeps
                    // the same instance across calls while context, item and onClick stay
                    // unchanged.
                    if (changed || itemClick == i1.m_2.a) {
                        itemClick = ActionLambda(context, item, onClick, 0)
                        composer.m0(itemClick)
                    }
                    FileTypeIcon(item, itemClick as Function0<Unit>, composer, 0)
                } else {
                    // On this path items[index] is never evaluated and no callback is built.
                    composer.V()
                }
                return Unit
            }
            1 -> {
                val items = this.source as List<VideoInfo>
                val onVideoSelect = this.extra as Function1<VideoInfo, Unit>
                val onClick = this.action as Function0<Unit>
                val index = arg as Int
                val composer = composerArg as i1.r_2
                var flags = flagsArg as Int
                if ((flags and 48) == 0) {
                    flags = (if (composer.d(index)) 32 else 16) or flags
                }
                if (composer.S(flags and 1, (flags and 145) != 144)) {
                    val info = items[index]
                    val changed = composer.f(onVideoSelect) or composer.h(info) or composer.f(onClick)
                    var itemClick = composer.P()
                    if (changed || itemClick == i1.m_2.a) {
                        // The last ActionLambda argument is 1 here instead of 0, and the first two
                        // slots take the selection function and the video rather than the context
                        // and the download.
                        itemClick = ActionLambda(onVideoSelect, info, onClick, 1)
                        composer.m0(itemClick)
                    }
                    VideoCard(info, itemClick as Function0<Unit>, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            2 -> {
                val viewModel = this.source as ZeusAppViewModel
                val onVideoSelect = this.extra as Function1<VideoInfo, Unit>
                val navController = this.action as o8.b0_2
                val composer = composerArg as i1.r_2
                // Only navController is checked, so a new viewModel or onVideoSelect does not
                // rebuild onBack; both go straight to VideosScreen.
                val changed = composer.h(navController)
                var onBack = composer.P()
                if (changed || onBack == i1.m_2.a) {
                    onBack = NavActions(navController, 3)
                    composer.m0(onBack)
                }
                // Unlike the list branches, this one has no early return and leaves through the
                // final return.
                VideosScreen(0, composer, onBack as Function0<Unit>, onVideoSelect, viewModel)
            }
            3 -> {
                val items = this.source as List<VideoRecommendation>
                val playerController = this.extra as BottomPlayerController
                val onSelect = this.action as Function1<VideoRecommendation, Unit>
                val index = arg as Int
                val composer = composerArg as i1.r_2
                var flags = flagsArg as Int
                if ((flags and 48) == 0) {
                    flags = (if (composer.d(index)) 32 else 16) or flags
                }
                if (composer.S(flags and 1, (flags and 145) != 144)) {
                    val recommendation = items[index]
                    // The two callbacks are checked separately: the focus handler depends only on
                    // the player controller, and the click callback only on the recommendation and
                    // onSelect, so a change to one leaves the other as it was.
                    val controllerChanged = composer.h(playerController)
                    var focusHandler = composer.P()
                    val empty = i1.m_2.a
                    if (controllerChanged || focusHandler == empty) {
                        focusHandler = FocusChangeHandler(playerController, 2)
                        composer.m0(focusHandler)
                    }
                    val onFocusChange = focusHandler as Function1<Boolean, Unit>
                    val changed = composer.f(recommendation) or composer.f(onSelect)
                    var itemClick = composer.P()
                    if (changed || itemClick == empty) {
                        itemClick = ActionRunner(12, recommendation, onSelect)
                        composer.m0(itemClick)
                    }
                    RecommendationCard(recommendation, onFocusChange, itemClick as Function0<Unit>, composer, 0)
                } else {
                    composer.V()
                }
                return Unit
            }
            // The browser menu's Downloads (4), AdBlocker (5) and settings (6) routes, moved to
            // screens.ScreenRoute, which BrowserRoutes registers.
            4, 5, 6 -> screens.ScreenRoute(source, extra, action, kind).invoke(scope, arg, composerArg, flagsArg)
            // Kind 7 likewise delegates, building a new MainScreenContent from the same four
            // fields on every call.
            7 -> app.screens.MainScreenContent(source, extra, action, kind).invoke(scope, arg, composerArg, flagsArg)
            8 -> {
                val items = this.source as List<WebViewController>
                val onSelect = this.extra as Function1<WebViewController?, Unit>
                val tabManager = this.action as TabManager
                val index = arg as Int
                val composer = composerArg as i1.r_2
                var flags = flagsArg as Int
                if ((flags and 48) == 0) {
                    flags = (if (composer.d(index)) 32 else 16) or flags
                }
                if (composer.S(flags and 1, (flags and 145) != 144)) {
                    val item = items[index]
                    val modifier = androidx.compose.foundation.layout.a_2.p(v1.m_2.f, 0.0f, 0.0f, 8f, 0.0f, 11)
                    val selectChanged = composer.f(onSelect) or composer.h(item)
                    var itemClick = composer.P()
                    val empty = i1.m_2.a
                    if (selectChanged || itemClick == empty) {
                        itemClick = ActionInvoker(onSelect, item, 2)
                        composer.m0(itemClick)
                    }
                    val onClick = itemClick as Function0<Unit>
                    // The close callback is checked apart from the select callback and is bound to
                    // both the tab manager and this row's WebViewController, so each row closes
                    // its own tab.
                    val closeChanged = composer.h(tabManager) or composer.h(item)
                    var itemClose = composer.P()
                    if (closeChanged || itemClose == empty) {
                        itemClose = CloseTabTask(tabManager, item)
                        composer.m0(itemClose)
                    }
                    RestartIconCache.TabItem(item, onClick, itemClose as Function0<Unit>, modifier, composer, 3080)
                } else {
                    composer.V()
                }
                return Unit
            }
            else -> {
                // Reached for any kind outside 0 to 8, negatives included; arg must be an o8.j_2
                // entry or the cast throws.
                val bookmarksRep = this.source as BookmarksRep
                val onArticleSelect = this.extra as Function1<Any?, Unit>
                val navController = this.action as o8.b0_2
                val entry = arg as o8.j_2
                val composer = composerArg as i1.r_2
                val arguments = entry.Q
                // Both values are required: a null from arguments.a() or a missing key makes the
                // !! throw NullPointerException.
                val feedJson = arguments.a()?.getString("feed")!!
                val saved = arguments.a()?.getString("saved")!!
                // String.toBoolean is true only for "true" in any letter case, so "TRUE" gives
                // true while "1" or "yes" give false.
                val isSaved = saved.toBoolean()
                // feedJson goes to bn.l().b together with NewsFeed's class, and a null result
                // fails at the !!.
                val feed = (bn.l().b(NewsFeed::class.java, feedJson) as NewsFeed?)!!
                val selectChanged = composer.f(onArticleSelect)
                var forwarder = composer.P()
                val empty = i1.m_2.a
                if (selectChanged || forwarder == empty) {
                    // NavForwarder is rebuilt only when onArticleSelect changes, and NavActions
                    // below only when navController changes; both checks compare against the same
                    // i1.m_2.a value.
                    forwarder = NavForwarder(27, onArticleSelect)
                    composer.m0(forwarder)
                }
                val onOpen = forwarder as Function1<Any?, Unit>
                val navChanged = composer.h(navController)
                var onBack = composer.P()
                if (navChanged || onBack == empty) {
                    onBack = NavActions(navController, 20)
                    composer.m0(onBack)
                }
                BrowserScreens.FeedScreen(bookmarksRep, isSaved, feed, onOpen, onBack as Function0<Unit>, composer, 8)
            }
        }
        // Shared exit for kind 2, the delegating kinds and the fallback branch.
        return Unit
    }
}
