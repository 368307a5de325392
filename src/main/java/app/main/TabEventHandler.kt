/*
 * Sets up each new browser tab by attaching tracking and plugin listeners, and sends
 * incognito-mode changes to the remote event bridge. setupTab records a page tracker for the tab
 * in the tracking map, starting from the opener tab's current URL when there is one. It then adds
 * the view model bridge and a fixed series of plugins, plus a YouTube HD listener when that
 * feature flag is on. The event bridge singleton is created lazily the first time it is used.
 */
package app.main

import adblock.DocumentApiBlocker
import analytics.AnalyticsTracker
import android.net.Uri
import app.webview2.WebTab
import callbacks.ViewModelCallback
import com.garralia.remote.events.TvEvent
import com.common.components.browser.plugins.VideoFinderPlugin
import com.mivodex.zeus.App
import com.mivodex.zeus.screens.browser.plugins.FullscreenHelperPlugin
import app.config.Feature
import app.config.RemoteConfigRepository
import prefs.AppPrefs
import prefs.ViewPortState
import extras.TabDefaultsPlugin
import web.tabs.FeedDiscoveryTab
import handlers.VideoFoundHandler
import java.util.LinkedHashMap
import app.core.Logger2
import app.ads2.ServerApi
import plugins.NoticePlugin
import browser.plugins.ViewPortChangerPlugin
import browser.plugins.YoutubeHdTab
import app.relay.EventBridge
import tabs.TabCallbacks
import app.actions2.TabManager
import app.tracking.TabEventTracking
import app.tracking.TabHostStateTracker
import videofinder.VideoFinderConfig

class TabEventHandler(
    val viewModel: ZeusAppViewModel,
    val eventSink: ViewPortState,
    val navigator: ServerApi,
    val preferences: AppPrefs,
    val webRequestHandler: VideoFinderConfig,
    val app: App,
    val analytics: AnalyticsTracker,
    val featureFlags: RemoteConfigRepository
) : TabCallbacks() {

    override fun onIncognitoModeChanged(isEnabled: Boolean) {
        // Each change is sent to the bridge as an IncognitoMode TV event.
        checkAndGetInstance()
            .send(TvEvent.IncognitoMode(isEnabled), null)
    }

    override fun setupTab(tab: WebTab) {
        val tracking: TabEventTracking = viewModel.tabEventTracking
        val tabId: Int = tab.tabId
        Logger2.debug("TabEventTracking", "setupTab: $tabId", null)
        var url: Uri? = null
        // A tab opened from another tab starts tracking at the opener's current URL. If there is
        // no opener id, or the opener or its URL state is missing, url stays null.
        val openerId: Number? = tab.state.parentId
        if (openerId != null) {
            val opener: WebTab? = tracking.tabManager.findTab(openerId.toInt())
            if (opener != null) {
                val urlState = opener.state.url
                if (urlState != null) {
                    url = urlState.value
                }
            }
        }

        val pageTracker = TabHostStateTracker(
            url,
            tracking,
            tracking.appTracking,
            tab.tabId,
            tracking.remoteConfig.getBoolean(Feature.TRACK_ON_PAGE_VISITED)
        )
        // Entries are keyed by tab id, so setting up the same id again replaces its earlier
        // tracker.
        tracking.visitedTabs[tabId] = pageTracker
        tab.addListener(pageTracker)

        // The view model bridge is added to each tab as a listener, after the page tracker.
        tab.addListener(viewModel.bridge)

        tab.addListener(ViewPortChangerPlugin(eventSink, navigator, preferences))

        val pluginConfig = viewModel.pluginConfig
        tab.addListener(NoticePlugin(pluginConfig, navigator, ViewModelCallback(viewModel, 5)))

        val videoFoundHandler = VideoFoundHandler(25, viewModel, tab, false)
        tab.addListener(
            VideoFinderPlugin(
                tab,
                preferences,
                webRequestHandler,
                navigator,
                videoFoundHandler
            )
        )

        tab.addListener(TabDefaultsPlugin())
        tab.addListener(DocumentApiBlocker(viewModel.billingClient, viewModel.rawAppPrefs.adblocker))
        tab.addListener(FeedDiscoveryTab())
        tab.addListener(FullscreenHelperPlugin(app, preferences, analytics))

        val flags: RemoteConfigRepository = featureFlags
        // The YouTube HD listener is added only when its flag is on; DISABLE_VP9 is read only in
        // that case.
        if (flags.getBoolean(Feature.YOUTUBE_HD)) {
            val disableVp9 = flags.getBoolean(Feature.DISABLE_VP9)
            tab.addListener(
                YoutubeHdTab(
                    app,
                    navigator,
                    tab,
                    disableVp9
                )
            )
        }
    }

    /**
     * Double-checked locking on the EventBridge class: the shared bridge is created at most once,
     * even if several threads call this together.
     */
    private fun checkAndGetInstance(): EventBridge {
        if (EventBridge.instance == null) {
            synchronized(EventBridge::class.java) {
                if (EventBridge.instance == null) {
                    EventBridge.instance = EventBridge()
                }
            }
        }

        return EventBridge.instance!!
    }
}
