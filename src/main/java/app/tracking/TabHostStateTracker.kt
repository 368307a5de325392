/*
 * Tracks one browser tab's navigation by host and reports a summary of each host visit to
 * analytics. Tab callbacks increment eventCounters and pass a TabState to tabState.b, while
 * TabEventTracking adds elapsed time into tabState fields a to d. When doUpdateVisitedHistory sees
 * a new host, or the tab closes or its renderer dies, sendHostEvent sends a website_visit event
 * for the previous host with its counters, time split and recent hosts, then zeroes them.
 * Separately, each new http or https URL may be reported as on_page_visited with its referrer and
 * user agent.
 */
package app.tracking

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

import app.actions2.buildUserAgent
import app.config.Feature
import app.core.Logger2
import app.core2.UrlHostUtils
import app.core2.WebUtils
import app.main.getAppModule
import app.counters.EventCounters
import app.download3.DownloadRequest
import app.webview2.TabListener
import app.webview2.WebTab
import app.webview2.ViewportMode
import app.webview2.WebErrorType

import analytics.AnalyticsTracker
import analytics.WebTrackingReferrer

import com.mivodex.zeus.App
import com.mivodex.zeus.tracking.tab.HostEvents
import com.mivodex.zeus.tracking.tab.TimeDistribution
import com.google.android.gms.internal.ads.tm0

class TabHostStateTracker(
    uri: Uri?,
    val tabEvents: TabEventTracking,
    val appTracking: AnalyticsTracker,
    val tabId: Int,
    incognito: Boolean
) : TabListener() {

    init {
        Logger2.debug(TAG, "TabHostStateTracker: $tabId", null)
    }

    /**
     * Empty until the first navigation and again after the renderer dies; sendHostEvent does
     * nothing while it is empty.
     */
    var currentHost = ""
    /**
     * Millisecond timestamp when currentHost became current; used as startedAt of the host report.
     */
    var hostStartedAt = 0L
    val eventCounters = EventCounters<TrackingEvent>()
    /**
     * Holds the referrer state and user agent for on_page_visited; the user agent is built from
     * two session feature flags read once at construction.
     */
    val webTracker = WebTrackingReferrer(
        incognito,
        buildUserAgent(
            App.instance,
            getAppModule().session.getBoolean(Feature.USER_AGENT_REMOVE_WV),
            getAppModule().session.getBoolean(Feature.USER_AGENT_APP_SUFFIX)
        ),
        uri
    )
    /**
     * Last five hosts in visit order, with the current host as the final entry.
     */
    val recentHosts = ArrayList<String>()
    /**
     * Starts in Inactive so the pause override's cast and time split have a state before any other
     * callback sets one.
     */
    val tabState = tm0().apply { f = TabState.Inactive }

    fun sendHostEvent() {
        if (currentHost.isEmpty()) {
            return
        }

        tabState.a()
        // mapKeys builds a new map keyed by label, so the zeroing at the end does not alter what
        // the report carries.
        val counters = eventCounters.counters
        val ev = HostEvents(
            previousHosts = recentHosts,
            host = currentHost,
            startedAt = hostStartedAt,
            endedAt = System.currentTimeMillis(),
            eventCounters = counters.mapKeys { it.key.label },
            timeDistribution = TimeDistribution(tabState.a, tabState.b, tabState.c, tabState.d),
        )
        val timeOnHost = ev.endedAt - ev.startedAt
        val tabId = tabId
        // Visits shorter than 5 s or longer than 12 h (43,200,000 ms) are dropped, as is any
        // negative time bucket; e.g. a host left after 3,200 ms is logged and skipped, but its
        // counters are still reset below.
        if (timeOnHost < 5000L) {
            Logger2.warn(TAG, "($tabId) sendEvent: (skip) ${ev.host}: time < 5000ms", null)
        } else if (timeOnHost > 43200000L) {
            Logger2.warn(TAG, "($tabId) sendEvent: (skip) ${ev.host}: time > 43200000ms", null)
        } else if (ev.timeDistribution.inactive >= 0 &&
            ev.timeDistribution.webview >= 0 &&
            ev.timeDistribution.fullscreen >= 0 &&
            ev.timeDistribution.videoPlayer >= 0
        ) {
            Logger2.debug(TAG, "($tabId) sendEvent: $ev", null)
            appTracking.sendCustom(
                "website_visit", mapOf(
                    "host" to ev.host,
                    "topPrivateDomain" to UrlHostUtils.getRootDomain(ev.host, false),
                    "previousHosts" to ev.previousHosts,
                    "timeDistribution" to ev.timeDistribution,
                    "eventCounters" to ev.eventCounters,
                    "customEvents" to ev.customEvents,
                    "startedAt" to ev.startedAt,
                    "endedAt" to ev.endedAt,
                    "vpnActive" to com.common.components.vpn.TunnelServer.PROXY_ACTIVE,
                    "languageCode" to WebUtils.getLanguageCode(App.instance),
                    "systemCountryCode" to WebUtils.getCountryCode(App.instance)
                )
            )
        } else {
            Logger2.warn(
                TAG,
                "($tabId) sendEvent: (skip) " +
                    "invalid time distribution: ${ev.timeDistribution}", null
            )
        }
        // reset the time distribution and the counters for the next host
        tabState.a = 0L
        tabState.b = 0L
        tabState.c = 0L
        tabState.d = 0L
        // Values go to zero but keys stay, so later reports list these events with 0 unless they
        // are counted again.
        for (event in counters.keys) {
            counters[event] = 0
        }
    }

    override fun doUpdateVisitedHistory(tab: WebTab, url: Uri, isReload: Boolean) {
        // Page-visit reporting is skipped for crashed tabs, but the host tracking below still
        // runs.
        if (!tab.state.crashed.value) {
            val tracker = webTracker
            // Non-web schemes are not reported as page visits, yet still fall through to the host
            // comparison.
            if (url.scheme != "http" && url.scheme != "https") {
                Logger2.warn("WebTracking", "doUpdateVisitedHistory: skip invalid scheme: $url", null)
            } else {
                val urlString = url.toString()
                // pendingReferrer holds the last reported URL string, so an identical consecutive
                // URL such as a reload is reported once.
                if (urlString == tracker.pendingReferrer) {
                    Logger2.warn("WebTracking", "doUpdateVisitedHistory: skip double URL (reload?): $urlString", null)
                } else {
                    tracker.pageStartedCount++
                    val referrer = tracker.referrer?.toString() ?: ""
                    tracker.referrer = url
                    tracker.pendingReferrer = urlString
                    if (tracker.trackingEnabled) {
                        // Double-checked locking creates the shared AnalyticsTracker instance
                        // once; this event goes to that instance rather than appTracking.
                        if (AnalyticsTracker.instance == null) {
                            synchronized(AnalyticsTracker::class.java) {
                                if (AnalyticsTracker.instance == null) {
                                    AnalyticsTracker.instance = AnalyticsTracker()
                                }
                            }
                        }
                        val analytics = AnalyticsTracker.instance!!
                        analytics.sendCustom(
                            "on_page_visited",
                            mapOf(
                                "url" to urlString,
                                "referrer_url" to referrer,
                                "user_agent" to tracker.userAgent
                            )
                        )
                    }
                }
            }
        }

        // A URL without a host yields an empty string, which counts as unchanged while currentHost
        // is also empty.
        val newHost = url.host ?: ""
        if (newHost == currentHost) {
            // Navigation within the same host only counts as a URL change and does not start a new
            // report.
            eventCounters.count(TrackingEvent.UrlChanges)
            return
        }
        Logger2.debug(
            TAG,
            "(" + tabId + ") host changed: '" + currentHost + "' -> '" + newHost + "'",
            null
        )
        tabState.b(TabState.WebviewVisible)
        // The previous host is reported before currentHost and hostStartedAt are overwritten,
        // since sendHostEvent reads both.
        if (currentHost.isNotEmpty()) {
            sendHostEvent()
        }
        hostStartedAt = System.currentTimeMillis()
        currentHost = newHost
        recentHosts.add(currentHost)
        // Caps the list at five: adding f to [a,b,c,d,e] gives [b,c,d,e,f].
        if (recentHosts.size > 5) {
            recentHosts.removeAt(0)
        }
        Logger2.debug(TAG, "($tabId) currentHost: $currentHost", null)
    }

    override fun onAttached() {
        Logger2.debug(TAG, "($tabId) onAttached", null)
    }

    override fun onClickEvent() {
        Logger2.debug(TAG, "($tabId) onClickEvent", null)
        eventCounters.count(TrackingEvent.ClickEvent)
    }

    override fun onClosed() {
        Logger2.warn(TAG, "($tabId) onClosed", null)
        // Flushes the report for the current host when the tab closes; nothing is sent if no host
        // was visited.
        sendHostEvent()
    }

    override fun onDetached() {
        Logger2.debug(TAG, "($tabId) onDetached", null)
        // don't reset TabState.VideoPlayer on tab switch
        if (tabState.f as TabState != TabState.VideoPlayer) {
            tabState.b(TabState.Inactive)
        }
    }

    override fun onDownloadCancelled(req: DownloadRequest) {
        eventCounters.count(TrackingEvent.DownloadCancel)
    }

    override fun onDownloadRequest(req: DownloadRequest) {
        eventCounters.count(TrackingEvent.DownloadRequest)
    }

    override fun onDownloadStarted(req: DownloadRequest) {
        eventCounters.count(TrackingEvent.DownloadStart)
    }

    override fun onEnterFullscreen(tab: WebTab) {
        // Failures while reading the URL or sending are logged and swallowed, so the state change
        // and counter below still run.
        try {
            val host = tab.state.url.value?.host ?: ""
            if (host.isNotEmpty()) {
                Logger2.debug(
                    TabEventTracking.TAG,
                    "tabID: ${tab.tabId}: onEnterFullscreen: $host", null
                )
                tabEvents.appTracking.sendCustom(
                    "on_enter_fullscreen",
                    mapOf("host" to host)
                )
            }
        } catch (ex: Exception) {
            Logger2.error(TabEventTracking.TAG, "onEnterFullscreen", null)
        }
        tabState.b(TabState.WebViewFullscreen)
        eventCounters.count(TrackingEvent.EnterFullscreen)
    }

    override fun onGoBack() {
        eventCounters.count(TrackingEvent.GoBack)
        // Back, forward and explicit URL loads all call resetReferrer on the page-visit tracker.
        WebTrackingReferrer.resetReferrer(webTracker)
    }

    override fun onGoForward() {
        eventCounters.count(TrackingEvent.GoForward)
        WebTrackingReferrer.resetReferrer(webTracker)
    }

    override fun onLeaveFullscreen(tab: WebTab) {
        //TODO: could check if a player is still active instead
        tabState.b(TabState.WebviewVisible)
    }

    override fun onLoadUrl(tab: WebTab, url: Uri) {
        WebTrackingReferrer.resetReferrer(webTracker)
    }

    override fun onPageStarted(tab: WebTab, view: WebView, url: Uri) {
    }

    override fun onReceivedError(tab: WebTab, request: WebResourceRequest, error: WebResourceError) {
        // Only main-frame errors for the host currently tracked are counted; subresource and
        // other-host errors are ignored.
        if (!request.isForMainFrame) {
            return
        }
        if ((request.url.host ?: "") != currentHost) {
            return
        }
        val errorCode = error.errorCode
        // Codes map to categories, e.g. -7 becomes CONNECTION and 3 becomes SAFE_BROWSING;
        // unlisted codes are OTHER and are not counted.
        val type = when (errorCode) {
            -11 -> WebErrorType.SSL
            -2 -> WebErrorType.DNS
            -8, -7, -6 -> WebErrorType.CONNECTION
            0, 1, 2, 3, 4 -> WebErrorType.SAFE_BROWSING
            else -> WebErrorType.OTHER
        }
        when (type) {
            WebErrorType.SSL -> eventCounters.count(TrackingEvent.SslError)
            WebErrorType.DNS -> eventCounters.count(TrackingEvent.DnsError)
            WebErrorType.CONNECTION -> eventCounters.count(TrackingEvent.ConnectionError)
            WebErrorType.SAFE_BROWSING -> eventCounters.count(TrackingEvent.SafeBrowsingError)
            WebErrorType.OTHER -> {}
        }
    }

    override fun onReload() {
        eventCounters.count(TrackingEvent.Reload)
    }

    override fun onRenderProcessGone() {
        Logger2.warn(TAG, "($tabId) onRenderProcessGone", null)
        // The crash counter is incremented before sendHostEvent so it appears in this host's
        // report.
        tabState.b(TabState.Inactive)
        eventCounters.count(TrackingEvent.OnRenderProcessGone)
        sendHostEvent()
        // Clearing the host makes the next navigation count as a host change and keeps a second
        // call from re-sending.
        currentHost = ""
    }

    override fun onViewPortModeChanged(mode: ViewportMode) {
        when (mode) {
            ViewportMode.DESKTOP -> eventCounters.count(TrackingEvent.ViewPortDesktopChanged)
            ViewportMode.MOBILE -> eventCounters.count(TrackingEvent.ViewPortMobileChanged)
        }
    }

    override fun onVisibilityChanged(visible: Boolean) {
        Logger2.debug(TAG, "($tabId) onVisibilityChanged: $visible", null)
        // Hiding the tab passes Inactive even from VideoPlayer, unlike onDetached.
        if (visible) {
            tabState.b(TabState.WebviewVisible)
        } else {
            tabState.b(TabState.Inactive)
        }
    }

    override fun onZoomChanged(adsId: Int) {
        eventCounters.count(TrackingEvent.OnZoomChanged)
    }

    companion object {
        const val TAG = "TabHostStateTracker"
    }
}
