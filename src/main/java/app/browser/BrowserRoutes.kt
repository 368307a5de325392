package app.browser

import app.main.ZeusAppViewModel
import app.ui.content.ContentLambda
import app.ui7.LoadUrlAction as TabAction
import app.ui7.NavRouteContent as LinkListRoute
import app.webview2.WebTab
import com.google.android.gms.internal.ads.ep_2
import com.google.android.gms.internal.play_billing.o1_2
import o8.b0_2
import pages.FeedsRoute
import pages.PageRoute
import screens.ScreenRoute

/**
 * The browser menu's routes (moved out of the merged app.ui.content.ScreenBuilder, kind 2, which
 * hands it on): Bookmarks, History, Downloads, More, settings/{initialFocus}, AdBlocker,
 * VideosFound, RssFeeds and Share, the names app.navigation.Destination carries; the menu dialog
 * (app.ui7.HomeMenuContent) shows them over the page. [browser] is the main view model, [tabs] the
 * current tab and [adBlock] the browser's state (the hub named them BrowserViewModel, TabsState and
 * AdBlockViewModel); the Bookmarks and History contents are app.ui7.NavRouteContent, the tab's
 * load action app.ui7.LoadUrlAction. [openBrowser] closes the menu.
 */
class BrowserRoutes(
    private val browser: ZeusAppViewModel,
    private val goBack: () -> Unit,
    private val tabs: WebTab,
    private val openBrowser: () -> Unit,
    private val onVideo: (Any?) -> Unit,
    private val navController: b0_2,
    private val adBlock: BrowserState,
    private val onMoreAction: (Any?) -> Unit,
    private val onFeedAction: (Any?) -> Unit,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val builder = p1 as o8.z_2

        val bookmarksRoute = LinkListRoute(tabs, goBack, browser, openBrowser)
        o1_2.n(builder, "Bookmarks", null, q1.b_2(bookmarksRoute, true, 1940378315), 254)
        val historyRoute = LinkListRoute(goBack, browser, tabs, openBrowser)
        o1_2.n(builder, "History", null, q1.b_2(historyRoute, true, -1662997068), 254)
        val downloadsRoute = ScreenRoute(browser, goBack, onVideo)
        o1_2.n(builder, "Downloads", null, q1.b_2(downloadsRoute, true, -1318433709), 254)
        val moreRoute = PageRoute(navController, adBlock, browser, openBrowser, onMoreAction)
        o1_2.n(builder, "More", null, q1.b_2(moreRoute, true, -973870350), 254)
        val tabAction = TabAction(tabs, openBrowser, 0)
        val argumentBuilder: ep_2 = o8.i_2().a
        // When the argument builder has no type, o8.i0_2.n is used.
        val declaredType = argumentBuilder.c as o8.i0_2?
        val argumentType = declaredType ?: o8.i0_2.n
        val nullable = argumentBuilder.a
        val hasDefault = argumentBuilder.b
        val initialFocusArgument = o8.h_2(argumentType, nullable, hasDefault)
        // The argument name must match the {initialFocus} placeholder in the settings
        // route string.
        val arguments = listOf(o8.g_2("initialFocus", initialFocusArgument))
        val settingsRoute = ScreenRoute(6, browser, tabAction, goBack)
        // Only this destination passes arguments; it also passes 252 where the others pass
        // 254.
        o1_2.n(builder, "settings/{initialFocus}", arguments, q1.b_2(settingsRoute, true, 1747222384), 252)
        val adBlockerRoute = ScreenRoute(5, adBlock, browser, goBack)
        o1_2.n(builder, "AdBlocker", null, q1.b_2(adBlockerRoute, true, -629306991), 254)
        val videosRoute = PageRoute(browser, tabs, openBrowser, onVideo, goBack)
        o1_2.n(builder, "VideosFound", null, q1.b_2(videosRoute, true, -284743632), 254)
        val feedsRoute = FeedsRoute(goBack, tabs, onFeedAction, openBrowser, 1)
        o1_2.n(builder, "RssFeeds", null, q1.b_2(feedsRoute, true, 59819727), 254)
        val shareRoute = ContentLambda(1, goBack, tabs)
        o1_2.n(builder, "Share", null, q1.b_2(shareRoute, true, 404383086), 254)
        return Unit
    }
}
