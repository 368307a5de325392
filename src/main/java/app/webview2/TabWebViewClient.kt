/*
 * Extends the tab's base client so that each WebView callback for a tab is first passed to the
 * tab's listeners, then updates the tab state or the view's video controller, and then defers to
 * the superclass. History updates also record visits on a background coroutine unless the tab is
 * incognito. For the active tab only, they choose between a captcha fallback banner and a premium
 * offer banner, both written to the shared BannerHost. URL loading decisions run in a fixed order:
 * the post-back redirect block, listener vetoes, the superclass, non-http schemes, then a manual
 * main-frame load with viewport headers.
 */
package app.webview2

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.RenderProcessGoneDetail
import android.webkit.SafeBrowsingResponse
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.SmartToy
import androidx.compose.ui.graphics.Color
import androidx.core.net.toUri
import app.billing.ResultHolder
import app.browser.BrowserState
import app.webscreen.WebScreenParams
import analytics.AnalyticsTracker
import apk.install.ApkInstallUtils
import banner.BannerHost
import banner.BannerModel
import com.common.components.billing.proversion.PremiumOfferConfig
import com.mivodex.zeus.R
import events.CustomWVEventsHandler
import headers.webViewHeaders
import hosts.isExcludedHost
import previews.PreviewIcons
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core.Logger2
import util.toNavigationRequest

/**
 * Keeps the concrete TabWebView so callbacks can reach its video controller, events handler and
 * lastGoBackTime. The tab goes to the superclass, and the methods use it from there as `tab`.
 */
class TabWebViewClient(
    tab: WebTab,
    val webView: TabWebView
) : TabWebViewClient2(tab) {

    override fun doUpdateVisitedHistory(
        view: WebView?,
        url: String?,
        isReload: Boolean
    ) {
        // A null URL returns before anything else, so listeners, banners and the superclass are
        // all skipped.
        if (url == null) {
            Logger2.w("TabWebView", "doUpdateVisitedHistory: url is null")
            return
        }
        val uri = url.toUri()

        tab.dispatchEvent("doUpdateVisitedHistory") {
            it.doUpdateVisitedHistory(tab, uri, isReload)
        }

        // Reset video detection when the site changes
        val videoController = webView.webViewVideoController
        val site = uri.toString()
        // The full URL string is compared, so a reload of the same address keeps videoDetected.
        // Any other URL, even on the same host, clears it once and stores the new value.
        if (videoController.currentUrl == site) {
            Logger2.d("WebViewVideoController", "notifySiteChange: Site did not change ($uri)")
        } else {
            videoController.currentUrl = site
            Logger2.w("WebViewVideoController", "notifySiteChange: $uri")
            videoController.videoDetected.value = false
        }

        webView.eventsHandler?.let { eventsHandler ->
            val handler = eventsHandler
            if (!tab.state.config.incognito) {
                // The previous history job is cancelled before a new one starts, so at most one
                // launched visit-recording job is kept per handler. Incognito tabs launch none.
                handler.historyJob?.cancel()
                handler.historyJob = handler.scope.launch(Dispatchers.IO) {
                    handler.onVisitedHistoryUpdated(tab, uri)
                }
            }
            val bs = handler.browserController.state as BrowserState
            val activeTab = bs.currentTab.value
            // Banners are only shown for the active tab
            if (activeTab != null && tab.tabId == activeTab.tabId) {
                val coroutineScope = bs.coroutineScope
                val captchaTitle = bs.context.getString(R.string.captcha_detected)
                val captchaDesc = bs.context.getString(R.string.duckduckgo_captcha)
                val buttonText = bs.context.getString(R.string.use_duckduckgo_now)
                val promptIcon = Icons.Outlined.SmartToy
                val openCaptchaFallback: (String) -> Unit = { fallbackUrl -> bs.controller.openUrl(fallbackUrl, false) }
                val backgroundColor = Color.Gray
                val contentColor = Color.White

                // Google's "/sorry" captcha page: offer the same search on DuckDuckGo
                val uriHost = uri.host
                val uriPath = uri.path
                val targetUrl = if (
                    uriHost != null && uriPath != null &&
                    uriHost.endsWith("google.com") && uriPath.startsWith("/sorry")
                ) {
                    val continueUri = uri.getQueryParameter("continue")?.let { Uri.parse(it) }
                    val query = continueUri?.getQueryParameter("q")
                    if (continueUri != null && query != null) {
                        "https://duckduckgo.com/?q=" + Uri.encode(query)
                    } else {
                        "https://duckduckgo.com/"
                    }
                } else {
                    null
                }

                // The banner is posted through a coroutine on the browser state's scope, so it
                // appears asynchronously. captchaHandled is true at once, which is enough to
                // suppress the premium banner below.
                val captchaHandled = if (targetUrl != null) {
                    coroutineScope.launch {
                        BannerHost.currentType = "captcha"
                        BannerHost.banner.value = BannerModel(
                            promptIcon,
                            "<b>$captchaTitle: </b> $captchaDesc",
                            buttonText,
                            {},
                            { openCaptchaFallback(targetUrl) },
                            backgroundColor,
                            contentColor
                        )
                    }
                    true
                } else {
                    // Only a banner tagged as a captcha banner is cleared. A premium banner from
                    // an earlier page stays visible.
                    if ("captcha" == BannerHost.currentType) {
                        BannerHost.banner.value = null
                    }
                    false
                }
                val host = uri.host.orEmpty()
                // The premium banner is skipped on captcha pages and on any host containing
                // "google".
                if (!captchaHandled && !host.contains("google")) {
                    val context = bs.context
                    val webViewBrush = bs.buttonColors
                    val premiumTitle = context.getString(R.string.premium_adblocker)
                    val premiumDesc = context.getString(R.string.premium_adblocker_description)
                    val buttonText = context.getString(R.string.activate_now_button)
                    val offerManager = bs.controller.inAppPremiumOffer
                    // The offer's page opens as a web screen.
                    val onActivate: (PremiumOfferConfig) -> Unit = { config ->
                        bs.controller.postNavigation(WebScreenParams(config.url, config.fullscreen))
                    }
                    // A premium user (the billing manager's connected state) gets no offer banner.
                    if (bs.controller.billing.observeConnected().value as Boolean) {
                        Logger2.d("InAppPremiumOffer", "clientConnected -> SKIP")
                    } else {
                        // A null config means no offer is available for the browser-banner
                        // placement, and no banner or analytics event follows.
                        val config = offerManager.getOfferIfEligible(ResultHolder.BROWSER_BANNER)
                        if (config != null) {
                            // The view event is sent each time an eligible offer builds a banner,
                            // so repeated page visits can send it repeatedly.
                            AnalyticsTracker.getInstance().sendCustom(
                                "premium_offer_view",
                                mapOf("feature" to "adblocker", "source" to "browser_banner")
                            )
                            val banner = BannerModel(
                                PreviewIcons.adblockerIcon(),
                                "<b>$premiumTitle: </b> $premiumDesc",
                                buttonText,
                                {},
                                { offerManager.activateOffer(onActivate, config) },
                                webViewBrush ?: Color.Black,
                                contentColor
                            )
                            // The type tag is set with the banner so the captcha branch's clearing
                            // check leaves this banner alone.
                            BannerHost.currentType = "adblocker_ad"
                            BannerHost.banner.value = banner
                        }
                    }
                }
            }
        }

        // The superclass is reached only for non-null URLs, after the listeners, the video reset
        // and the banner logic.
        super.doUpdateVisitedHistory(view, url, isReload)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (url == null) {
            Logger2.w("TabWebView", "onPageFinished: url is null")
            return
        }

        Logger2.d("TabWebView", "onPageFinished: $url")
        val uri = url.toUri()

        // Listeners need a non-null view, but the video injection below still runs without one.
        if (view != null) {
            tab.dispatchEvent("opnPageFinished") {
                it.onPageFinished(tab, view, uri)
            }
        }

        val videoController = webView.webViewVideoController
        if (!videoController.disabled) {
            val host = uri.host
            // A page with no host is checked as an empty host string. The injection is launched on
            // the controller's own scope, so it happens after this callback returns.
            if (!isExcludedHost(host ?: "")) {
                videoController.scope.launch {
                    videoController.inject(webView)
                }
            }
        }

        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        if (url == null) {
            Logger2.w("TabWebView", "onPageStarted: url is null")
            return
        }

        Logger2.d("TabWebView", "onPageStarted: $url")
        val uri = url.toUri()
        if (view != null) {
            tab.dispatchEvent("onPageStarted") {
                it.onPageStarted(tab, view, uri)
            }
        }
        // The URL is stored before loading starts, so anything reacting to startLoading already
        // sees the new URL.
        val state = tab.state
        state.setUrl(uri)
        state.startLoading(uri)

        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        // A null error also passes this test and is logged. ERROR_UNKNOWN is only kept out of the
        // log and is still dispatched below.
        if (error?.errorCode != WebViewClient.ERROR_UNKNOWN) {
            Logger2.w("TabWebView", "onReceivedError: ${error?.errorCode} ${request?.url} ${error?.description}")
        }
        // Listeners are only told when both request and error exist.
        if (request != null && error != null) {
            tab.dispatchEvent("onReceivedError") {
                it.onReceivedError(tab, request, error)
            }
        }
        super.onReceivedError(view, request, error)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?
    ) {
        val isMainFrame = request?.isForMainFrame == true
        // Only main-frame HTTP errors with a scheme are logged. Listeners are not notified of HTTP
        // errors here.
        if (isMainFrame && request != null && request.url?.scheme != null) {
            Logger2.w("TabWebView", "onReceivedHttpError: ${request.url} ${response?.statusCode} , main frame: $isMainFrame")
        }
        super.onReceivedHttpError(view, request, response)
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        tab.dispatchEvent("onRenderProcessGone") {
            it.onRenderProcessGone()
        }
        val state = tab.state
        // didCrash exists only from API 26. Older devices, or a missing detail, report false in
        // the analytics map.
        val crashed = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && detail?.didCrash() == true
        state.crashed.value = true

        webView.eventsHandler?.let { eventsHandler ->
            val browserState = eventsHandler.browserController.state as BrowserState
            // The URL comes from tab state, so it is whatever onPageStarted or
            // shouldOverrideUrlLoading last stored.
            val url = state.url.value.toString()
            val analytics = browserState.controller.appTracking

            analytics.sendCustom(
                "render_process_gone",
                mapOf("host" to ApkInstallUtils.getHostFromUrl(url), "url" to url, "crash" to crashed)
            )
        }
        // Returning true tells WebView that the app handled the renderer loss. With false, the
        // framework would end the app process.
        return true
    }

    override fun onSafeBrowsingHit(
        view: WebView?,
        request: WebResourceRequest?,
        threatType: Int,
        callback: SafeBrowsingResponse?
    ) {
        // The response itself is left to the superclass and its callback.
        Logger2.w("TabWebView", "onSafeBrowsingHit: ${request?.url} $threatType")
        super.onSafeBrowsingHit(view, request, threatType, callback)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        try {
            if (view != null && request != null) {
                // The first listener that returns a response wins, and later listeners are not
                // asked. An exception from any listener is logged and the request falls through to
                // the superclass.
                tab.snapshotListeners().forEach {
                    val response = it.shouldInterceptRequest(tab, view, request)
                    if (response != null) {
                        return response
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.e("TabWebView", "shouldInterceptRequest: ", e)
        }
        return super.shouldInterceptRequest(view, request)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val hasGesture = request?.hasGesture() == true
        val isMainFrame = request?.isForMainFrame == true

        if (hasGesture) {
            // A user gesture sets lastGoBackTime to 0, so the elapsed-time test fails for this
            // request and for later ones until the next back navigation records a time.
            webView.lastGoBackTime = 0L
        }
        // Main-frame redirects without a user gesture are blocked for 3 seconds after going back
        val withinAuthWindow = System.currentTimeMillis() - webView.lastGoBackTime < 3000L
        if (isMainFrame && !hasGesture && withinAuthWindow) {
            Logger2.w("TabWebView", "redirect blocked: ${request?.url}")
            return true
        }

        if (view != null && request != null) {
            // Any listener returning true consumes the navigation, and the remaining listeners and
            // the superclass are skipped.
            tab.snapshotListeners().forEach {
                val handled = it.shouldOverrideUrlLoading(tab, view, request)
                if (handled) {
                    return true
                }
            }
        }

        // Computed before the superclass call so the scheme check below works from the original
        // request.
        val navigationRequest = if (request != null) toNavigationRequest(request) else null

        val handled = super.shouldOverrideUrlLoading(view, request)

        if (!handled) {
            if (navigationRequest != null) {
                webView.eventsHandler?.let { eventsHandler ->
                    val targetUri = navigationRequest.uri
                    // An empty or missing scheme leaves only the let block, and processing falls
                    // through to the main-frame check.
                    val scheme = (targetUri.scheme ?: "").ifEmpty { return@let }
                    // The "http" prefix also matches https. Any other scheme is handed to the
                    // browser controller and the WebView load is cancelled.
                    if (!scheme.startsWith("http")) {
                        Logger2.w("CustomWVEventsHandler", "shouldOverrideUrlLoading: special uri: $targetUri")
                        eventsHandler.browserController.onSpecialUri(tab, targetUri)
                        return true
                    }
                }
            }

            // Returning false for sub-frames or a null request lets WebView load them itself.
            if (request == null || !isMainFrame) {
                return false
            }
            val state = tab.state
            val sessionState = tab.state
            // Main-frame loads are restarted through loadUrl with headers from the viewport mode.
            // The final true cancels WebView's own load so only this request proceeds.
            state.startLoading(request.url)
            sessionState.setUrl(request.url)
            view?.loadUrl(
                request.url.toString(),
                sessionState.viewportMode.value.webViewHeaders
            )
        }
        // This line is also reached when the superclass reported the URL as handled.
        return true
    }
}
