package pages

import app.ads.list.VideoFinderScreens
import app.browser.BrowserMenuActions
import app.browser.BrowserState
import app.main.ZeusAppViewModel
import app.ui7.TabMenu
import app.video.VideoSource
import app.webview2.WebTab
import o8.b0_2

/**
 * The contents of two of the browser menu's routes, which BrowserRoutes registers: More (kind 0),
 * the menu's page over the browser state (app.ui7.TabMenu: its rows and the menu's other pages,
 * reached through [navController]; [onAction] switches incognito), and VideosFound (kind 1), the
 * tab's found videos, where a picked one goes to [onAction] as its VideoInfo. [openBrowser] closes
 * the menu, back to the page; Back goes to [goBack].
 */
class PageRoute private constructor(
    private val kind: Int,
    private val navController: b0_2?,
    private val browserState: BrowserState?,
    private val browser: ZeusAppViewModel,
    private val tab: WebTab?,
    private val openBrowser: () -> Unit,
    private val onAction: (Any?) -> Unit,
    private val goBack: () -> Unit,
) : Function4<Any?, Any?, Any?, Any?, Unit> {

    constructor(navController: b0_2, adBlock: BrowserState, browser: ZeusAppViewModel, openBrowser: () -> Unit, onMoreAction: (Any?) -> Unit) :
        this(0, navController, adBlock, browser, null, openBrowser, onMoreAction, openBrowser)

    constructor(browser: ZeusAppViewModel, tabs: WebTab, openBrowser: () -> Unit, onVideo: (Any?) -> Unit, goBack: () -> Unit) :
        this(1, null, null, browser, tabs, openBrowser, onVideo, goBack)

    override fun invoke(scope: Any?, entry: Any?, composer: Any?, changed: Any?) {
        if (kind == 0) {
            val state = browserState!!
            TabMenu(navController!!, state, browser, { BrowserMenuActions(state, 0).invoke(); openBrowser() }, { onAction(it) }, openBrowser)
        } else {
            VideoFinderScreens.showVideoList(browser.rawAppPrefs, tab!!, browser, { source ->
                onAction((source as VideoSource).videoInfo)
                openBrowser()
            }, goBack)
        }
    }
}
