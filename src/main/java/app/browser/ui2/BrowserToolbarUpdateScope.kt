package app.browser.ui2

import analytics.AnalyticsTracker
import app.ads2.ServerApi
import app.browser.BrowserState
import app.loading.progress.CursorController
import app.webview2.WebTab
import prefs.AppPrefs
import prefs.ViewPortState

/** Restart lambda of BrowserToolbar: composes it again with the captured arguments. */
class BrowserToolbarUpdateScope(
    private val modifier: v1.p_2?,
    private val appTracking: AnalyticsTracker,
    private val tab: WebTab,
    private val cursorController: CursorController,
    private val rawAppPrefs: AppPrefs,
    private val serverApi: ServerApi,
    private val siteSettings: ViewPortState,
    private val backgroundColor: Long,
    private val enabled: Boolean,
    private val browserState: BrowserState,
    private val openBookmarks: kp.a_2,
    private val openSettings: kp.a_2,
    private val openAdBlocker: kp.a_2,
    private val openVideosFound: kp.a_2,
    private val openRssFeeds: kp.a_2,
    private val changedFlags: Int,
) : kp.n_2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (changed as Int).toInt()
        BrowserToolbar(
            modifier, appTracking, tab, cursorController, rawAppPrefs, serverApi, siteSettings,
            backgroundColor, enabled, browserState, openBookmarks, openSettings, openAdBlocker,
            openVideosFound, openRssFeeds, composer as i1.r_2, i1.b_2.F(changedFlags or 1),
        )
        return kotlin.Unit
    }
}
