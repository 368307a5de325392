package app.ui.content

import android.webkit.WebView
import androidx.webkit.WebViewFeature
import com.common.components.browser.plugins.VideoFinderPlugin
import com.common.videofinder.VideoRecommendation
import events.CommandEvent
import app.remote.InjectStartScriptEvent
import events.InjectStartScriptResult
import events.LoadUrlEvent
import app.remote.RunJsEvent
import events.TabActionEvent
import app.remote.TabEvent
import events.VideoItem
import events.VideoRecommendationsResult
import events.VideosFoundResult
import finder.FoundVideo
import logging.AppLogger
import recommendations.RecommendationApi
import remote.RemoteEventSender
import remote.RemoteEvents
import scripts.ScriptResultCallback
import settings.AppSettings
import tabmanager.StartScripts
import app.actions2.TabManager
import tabs.BrowserTab
import app.webview2.ViewportMode
import videos.VideoRecommendationLoader
import com.garralia.remote.events.RemoteEvent

/**
 * Answers the remote's tab events on the open tabs (was kind 28 of BrowserCoroutineTask;
 * ZeusAppViewModel collects the remote events bridge with it). first is the TabManager, second
 * the settings, third the recommendation API.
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
        if (event is CommandEvent) {
            if (event.command == "change_viewport") {
                val mode = ViewportMode.fromName(event.argument)
                if (mode != null) {
                    val selected = tabManager.selectedTab.value as BrowserTab?
                    selected?.setViewportMode(mode, null, null)
                }
                if (RemoteEventSender.instance == null) {
                    synchronized(RemoteEventSender::class.java) {
                        if (RemoteEventSender.instance == null) {
                            RemoteEventSender.instance = RemoteEventSender()
                        }
                    }
                }
                val sender = RemoteEventSender.instance!!
                sender.send(event.toResponse(), null)
            }
            return Unit
        }
        if (event !is TabEvent) {
            return Unit
        }
        val tab: BrowserTab?
        if (event.tabId == 0) {
            tab = tabManager.selectedTab.value as BrowserTab?
        } else {
            tab = tabManager.findTab(event.tabId)
        }
        if (tab == null) {
            AppLogger.warn("TabRemoteEvents", "Tab with id ${event.tabId} not found for event: $event", null)
            return Unit
        }
        when (event) {
            is LoadUrlEvent -> tab.loadUrl(event.url)
            is RunJsEvent -> {
                // Scripts run only when a.a_2.Q is set or the debugMode setting is on. Otherwise
                // the event is logged and dropped without a reply.
                if (!a.a_2.Q && !(second as AppSettings).debugMode.value) {
                    AppLogger.warn("TabRemoteEvents", "Ignoring RunJs event in non-debug mode", null)
                } else {
                    tab.evaluateScript(event.script, ScriptResultCallback(1, event))
                }
            }
            is TabActionEvent -> {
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
                            @Suppress("UNCHECKED_CAST")
                            val recommendations = VideoRecommendationLoader.load(webView, third as RecommendationApi) as List<VideoRecommendation>
                            val sender = RemoteEvents.sender()
                            val tabId = event.tabId
                            val items = ArrayList<VideoItem>()
                            for (recommendation in recommendations) {
                                val url = recommendation.url
                                val title = recommendation.title
                                val headers = emptyMap<String, String>()
                                val imageUrl = recommendation.imageUrl
                                // Recommendations have no direct media URL or MIME type, so those
                                // go out empty. The page URL goes in the same slot as sourceUrl in
                                // the found-videos branch, and the duration is 0.
                                items.add(VideoItem("", "", headers, title, imageUrl, url, 0L))
                            }
                            sender.send(VideoRecommendationsResult(tabId, items), null)
                        }
                    }
                    14 -> {
                        val plugin = tab.getPlugin(VideoFinderPlugin::class) as VideoFinderPlugin?
                        @Suppress("UNCHECKED_CAST")
                        val videos: Iterable<FoundVideo> =
                            plugin?.videoUrlFinder?.videos?.value as List<FoundVideo>? ?: emptyList()
                        val sender = RemoteEvents.sender()
                        val tabId = event.tabId
                        val items = ArrayList<VideoItem>()
                        for (video in videos) {
                            val url = video.info.url
                            val mimeType = video.info.mimeType
                            val sourceUrl = video.info.sourceUrl
                            val title = video.info.title
                            val headers = video.info.headers
                            val thumbnailUrl = video.info.thumbnailUrl
                            val duration = video.info.duration
                            // A missing duration is sent as 0 ms.
                            val durationMillis = duration?.toMillis() ?: 0L
                            items.add(VideoItem(url, mimeType, headers, title, thumbnailUrl, sourceUrl, durationMillis))
                        }
                        sender.send(VideosFoundResult(tabId, items), null)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            is InjectStartScriptEvent -> {
                // Every failure path sets injected to false, and the result is always sent as the
                // string "true" or "false".
                if (!a.a_2.Q && !(second as AppSettings).debugMode.value) {
                    AppLogger.warn("TabRemoteEvents", "Ignoring InjectStartScript event in non-debug mode", null)
                    injected = false
                } else if (WebViewFeature.isFeatureSupported("DOCUMENT_START_SCRIPT")) {
                    val webView = tab.webView
                    if (webView != null) {
                        // The "*" origin rule applies the start script to every origin loaded in
                        // this WebView.
                        StartScripts.add(webView, "tab_remote_events", event.script, setOf("*"))
                    } else {
                        injected = false
                    }
                } else {
                    injected = false
                }
                RemoteEvents.sender().send(InjectStartScriptResult(event.tabId, event.requestId, injected.toString()), null)
            }
            else -> throw NoWhenBranchMatchedException()
        }
        return Unit
    }
}
