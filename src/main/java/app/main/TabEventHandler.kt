package app.main

import analytics.AnalyticsTracker
import android.net.Uri
import bridge.BridgePlugin
import browser.BrowserTab
import callbacks.ViewModelCallback
import com.garralia.remote.events.TvEvent
import com.common.components.browser.plugins.VideoFinderPlugin
import com.mivodex.zeus.App
import com.mivodex.zeus.screens.browser.plugins.FullscreenHelperPlugin
import app.config.Feature
import config.FeatureFlags
import data.EventSink
import data.Preferences
import extras.TabDefaultsPlugin
import extras.TabExtrasPlugin
import handlers.VideoFoundHandler
import java.util.LinkedHashMap
import app.core.Logger2
import nav.Navigator
import plugins.NoticePlugin
import plugins.TabEventsPlugin
import plugins.YoutubeQualityPlugin
import app.relay.EventBridge
import tabs.TabCallbacks
import app.actions2.TabManager
import app.tracking.TabEventTracking
import app.tracking.TabHostStateTracker
import web.WebRequestHandler

class TabEventHandler(
    val viewModel: ZeusAppViewModel,
    val eventSink: EventSink,
    val navigator: Navigator,
    val preferences: Preferences,
    val webRequestHandler: WebRequestHandler,
    val app: App,
    val analytics: AnalyticsTracker,
    val featureFlags: FeatureFlags
) : TabCallbacks() {

    /**
     * The bridge singleton is created on first use.
     */
    override fun onIncognitoModeChanged(isEnabled: Boolean) {
        checkAndGetInstance()
            .send(TvEvent.IncognitoMode(isEnabled), null)
    }

    override fun setupTab(tab: BrowserTab) {
        val tracking: TabEventTracking = viewModel.tabEventTracking
        val tabId: Int = tab.id
        Logger2.debug("TabEventTracking", "setupTab: $tabId", null)
        var url: Uri? = null
        // The opener's current URL is passed on. It stays null when there is no opener, the opener
        // tab is not found, or it has no URL state.
        val openerId: Number? = tab.state.openerId
        if (openerId != null) {
            val opener: BrowserTab? = tracking.tabManager.findTab(openerId.toInt())
            if (opener != null) {
                val urlState = opener.state.url
                if (urlState != null) {
                    url = urlState.value as Uri?
                }
            }
        }

        val pageTracker = TabHostStateTracker(
            url,
            tracking,
            tracking.appTracking,
            tab.id,
            tracking.remoteConfig.getBoolean(Feature.TRACK_ON_PAGE_VISITED)
        )
        tracking.visitedTabs[tabId] = pageTracker
        tab.addPlugin(pageTracker)

        tab.addPlugin(BridgePlugin(viewModel.bridge))

        tab.addPlugin(TabEventsPlugin(eventSink, navigator, preferences))

        val pluginConfig = viewModel.pluginConfig
        tab.addPlugin(NoticePlugin(pluginConfig, navigator, ViewModelCallback(viewModel, 5)))

        val videoFoundHandler = VideoFoundHandler(25, viewModel, tab, false)
        tab.addPlugin(
            VideoFinderPlugin(
                tab,
                preferences,
                webRequestHandler,
                navigator,
                videoFoundHandler
            )
        )

        tab.addPlugin(TabDefaultsPlugin())
        tab.addPlugin(TabExtrasPlugin())
        tab.addPlugin(FullscreenHelperPlugin(app, preferences, analytics))

        val flags: FeatureFlags = featureFlags
        // The quality plugin is added only with YOUTUBE_HD, and DISABLE_VP9 is read only in that
        // case.
        if (flags.isEnabled(Feature.YOUTUBE_HD)) {
            val disableVp9 = flags.isEnabled(Feature.DISABLE_VP9)
            tab.addPlugin(
                YoutubeQualityPlugin(
                    app,
                    navigator,
                    tab,
                    disableVp9
                )
            )
        }
    }

    /**
     * The double check under the class lock ensures concurrent callers share one instance.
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
