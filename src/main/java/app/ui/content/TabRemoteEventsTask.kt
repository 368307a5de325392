package app.ui.content

import android.webkit.WebView
import androidx.webkit.WebViewFeature
import com.common.components.browser.plugins.VideoFinderPlugin
import app.remote.EvaluateJsResult
import app.remote.InjectStartScriptEvent
import app.remote.LoadEvent
import app.remote.RawCommand
import app.remote.RemoteVideo
import app.remote.RunJsEvent
import app.remote.SimpleTabAction
import app.remote.TabScopedEvent
import app.remote.VideoRecommendations
import app.remote.VideosFound
import app.video.VideoSource
import app.core.Logger2
import app.relay.EventBridge
import app.ads2.ServerApi
import prefs.AppPrefs
import debug.TestSettings
import app.actions2.TabManager
import app.actions2.addDocumentStartScript
import app.webview2.WebTab
import app.webview2.ViewportMode
import videos.VideoRecommendationLoader
import com.garralia.remote.events.RemoteEvent

/**
 * Answers the remote's tab events on the open tabs (was kind 28 of BrowserCoroutineTask;
 * ZeusAppViewModel collects the remote events bridge with it). first is the TabManager, second
 * the app preferences, third the recommendation API.
 */
class TabRemoteEventsTask(
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(argument: Any?) {
        handleRemoteEvent(argument as RemoteEvent)
    }

    private suspend fun handleRemoteEvent(event: RemoteEvent): Any? {
        val tabManager = first as TabManager
        var injected = true
        // Command events end here. Only change_viewport is acted on, and it sends its response
        // even when the argument names no known mode and nothing changed.
        if (event is RawCommand) {
            if (event.key == "change_viewport") {
                val mode = ViewportMode.fromName(event.value)
                if (mode != null) {
                    val selected = tabManager.currentTab.value
                    selected?.setViewportMode(mode, null, null)
                }
                val sender = sender()
                sender.send(event.toCommandAck(), null)
            }
            return Unit
        }
        if (event !is TabScopedEvent) {
            return Unit
        }
        val tab: WebTab?
        if (event.tabId == 0) {
            tab = tabManager.currentTab.value
        } else {
            tab = tabManager.findTab(event.tabId)
        }
        if (tab == null) {
            Logger2.warn("TabRemoteEvents", "Tab with id ${event.tabId} not found for event: $event", null)
            return Unit
        }
        when (event) {
            is LoadEvent -> tab.loadUrl(event.query)
            is RunJsEvent -> {
                // Scripts run only in test mode (a launch with the testMode extra) or when the
                // debugMode setting is on. Otherwise the event is logged and dropped without a reply.
                if (!TestSettings.testMode && !(second as AppPrefs).debugMode.value) {
                    Logger2.warn("TabRemoteEvents", "Ignoring RunJs event in non-debug mode", null)
                } else {
                    tab.evaluateJavascript(event.js, RunJsResultCallback(event))
                }
            }
            is SimpleTabAction -> {
                // This dispatches on the enum ordinal, so it depends on the declaration order of
                // the action constants. Inserting or reordering constants changes which action
                // runs. Ordinals 0, 2 and 5 do nothing.
                when (event.action.ordinal) {
                    0, 2, 5 -> {
                    }
                    1 -> tab.reload()
                    3 -> tab.goBack()
                    4 -> tab.goForward()
                    6 -> tab.stopLoading()
                    7 -> tabManager.closeTab(event.tabId)
                    8 -> tabManager.selectTab(event.tabId)
                    9 -> tab.zoomIn()
                    10 -> tab.zoomOut()
                    11 -> tab.setViewportMode(ViewportMode.DESKTOP, null, null)
                    12 -> tab.setViewportMode(ViewportMode.MOBILE, null, null)
                    13 -> {
                        val webView = tab.webView
                        if (webView != null) {
                            val recommendations = VideoRecommendationLoader.load(webView, third as ServerApi)
                            val sender = sender()
                            val tabId = event.tabId
                            val items = ArrayList<RemoteVideo>()
                            for (recommendation in recommendations) {
                                val url = recommendation.url
                                val title = recommendation.title
                                val headers = emptyMap<String, String>()
                                val imageUrl = recommendation.imageUrl
                                // Recommendations have no direct media URL or MIME type, so those
                                // go out empty. The page URL goes in the same slot as sourceUrl in
                                // the found-videos branch, and the duration is 0.
                                items.add(RemoteVideo("", "", headers, title, imageUrl, url, 0L))
                            }
                            sender.send(VideoRecommendations(tabId, items), null)
                        }
                    }
                    14 -> {
                        val plugin = tab.findListener(VideoFinderPlugin::class) as VideoFinderPlugin?
                        @Suppress("UNCHECKED_CAST")
                        val videos: Iterable<VideoSource> =
                            plugin?.videoUrlFinder?.videosState?.value as List<VideoSource>? ?: emptyList()
                        val sender = sender()
                        val tabId = event.tabId
                        val items = ArrayList<RemoteVideo>()
                        for (video in videos) {
                            val url = video.videoInfo.url
                            val mimeType = video.videoInfo.mimeType
                            val sourceUrl = video.videoInfo.sourceUrl
                            val title = video.videoInfo.title
                            val headers = video.videoInfo.headers
                            val thumbnailUrl = video.videoInfo.thumbnailUrl
                            val duration = video.videoInfo.duration
                            // A missing duration is sent as 0 ms.
                            val durationMillis = duration?.toMillis() ?: 0L
                            items.add(RemoteVideo(url, mimeType, headers, title, thumbnailUrl, sourceUrl, durationMillis))
                        }
                        sender.send(VideosFound(tabId, items), null)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is InjectStartScriptEvent -> {
                // Every failure path sets injected to false, and the result is always sent as the
                // string "true" or "false".
                if (!TestSettings.testMode && !(second as AppPrefs).debugMode.value) {
                    Logger2.warn("TabRemoteEvents", "Ignoring InjectStartScript event in non-debug mode", null)
                    injected = false
                } else if (WebViewFeature.isFeatureSupported("DOCUMENT_START_SCRIPT")) {
                    val webView = tab.webView
                    if (webView != null) {
                        // The "*" origin rule applies the start script to every origin loaded in
                        // this WebView.
                        addDocumentStartScript(webView, "tab_remote_events", event.js, setOf("*"))
                    } else {
                        injected = false
                    }
                } else {
                    injected = false
                }
                sender().send(EvaluateJsResult(event.tabId, event.code, injected.toString()), null)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }

    /** The remote event hub, created on first use; the double check under the lock keeps it one. */
    private fun sender(): EventBridge {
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
