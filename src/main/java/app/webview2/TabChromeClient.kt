/*
 * Connects a TabWebView's chrome callbacks to its WebTab. Page progress, title, favicon and
 * permission requests are written into the tab's state. Fullscreen, close-window and new-window
 * events go to the tab's listeners and, where present, to the view's eventsHandler. A new-window
 * request takes one of three paths: a dialog becomes a popup TabWebView; a request with a known
 * URL is offered to listeners and then to the events handler as a new tab; a request with no URL
 * gets a temporary WebView passed back through the WebViewTransport. scrollY is saved by
 * onShowCustomView and read by onHideCustomView, so the two callbacks work as a pair.
 */
package app.webview2

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebView.HitTestResult
import app.actions2.CustomPopUpWindowHandler
import app.actions2.FileChooserState
import app.actions2.buildUserAgent
import app.config.Feature
import app.core.Logger2
import app.main.getAppModule
import browser.plugins.ViewPortChangerPlugin
import events.CustomWVEventsHandler
import app.fullscreen.FullscreenHelper

/**
 * Every callback reaches tab state and listeners through webView.tab, so one client serves exactly
 * one tab view.
 */
class TabChromeClient(val webView: TabWebView) : WebChromeClient() {
    /**
     * Vertical offset saved on entering fullscreen. It is restored on leaving only when it is
     * above 200.
     */
    var scrollY: Int = 0

    override fun onCloseWindow(view: WebView?) {
        // Listeners are notified before the base class handles the close.
        webView.tab.dispatchEvent("onCloseWindow") {
            it.onCloseWindow(webView.tab, view)
        }
        super.onCloseWindow(view)
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // A null message is passed to super without logging.
        if (consoleMessage == null) {
            return super.onConsoleMessage(consoleMessage)
        }

        val eventString = consoleMessage.message()

        // The when has no else branch: LOG and TIP both log at info, and any other level is not
        // logged but still reaches super.
        when (consoleMessage.messageLevel()) {
            ConsoleMessage.MessageLevel.DEBUG -> {
                Logger2.d("TabWebView", "onConsoleMessage: $eventString")
            }

            ConsoleMessage.MessageLevel.ERROR -> {
                Logger2.e("TabWebView", "onConsoleMessage: $eventString")
            }

            ConsoleMessage.MessageLevel.LOG -> {
                Logger2.i("TabWebView", "onConsoleMessage: $eventString")
            }

            ConsoleMessage.MessageLevel.TIP -> {
                Logger2.i("TabWebView", "onConsoleMessage: $eventString")
            }

            ConsoleMessage.MessageLevel.WARNING -> {
                Logger2.w("TabWebView", "onConsoleMessage: $eventString")
            }
        }
        return super.onConsoleMessage(consoleMessage)
    }

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message?,
    ): Boolean {
        val hitTestResult = view?.hitTestResult

        val extra = hitTestResult?.extra
        // A missing view or hit test falls back to UNKNOWN_TYPE, so the mapping below always
        // receives a value.
        val hitTestType = hitTestResult?.type ?: HitTestResult.UNKNOWN_TYPE

        // hitTest is used only for the log line below. For example, SRC_IMAGE_ANCHOR_TYPE maps to
        // ImageSrc and SRC_ANCHOR_TYPE maps to Anchor.
        val hitTest = when (hitTestType) {
            HitTestResult.ANCHOR_TYPE -> HitTestType.Anchor
            HitTestResult.EDIT_TEXT_TYPE -> HitTestType.EditText
            HitTestResult.IMAGE_TYPE -> HitTestType.Image
            HitTestResult.UNKNOWN_TYPE -> HitTestType.Unknown
            HitTestResult.IMAGE_ANCHOR_TYPE -> HitTestType.ImageSrc
            HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> HitTestType.ImageSrc
            HitTestResult.SRC_ANCHOR_TYPE -> HitTestType.Anchor
             else -> HitTestType.Unknown
        }

        Logger2.d("TabWebView", "onCreateWindow: isUserGesture: $isUserGesture, isDialog: $isDialog, type: ${hitTest}, " +
                " url: $extra resultMsg: $resultMsg")

        // view!! holds here because a non-null hit test type can only come from a non-null view.
        // requestFocusNodeHref fills the message's data bundle, and "url" is read from it straight
        // away.
        val requestFocusNodeHref: String? = when (hitTestResult?.type) {
            HitTestResult.SRC_IMAGE_ANCHOR_TYPE -> {
                // For an image inside a link, ask for the link target itself
                val href = view!!.handler.obtainMessage()
                view.requestFocusNodeHref(href)
                val url = href.data?.getString("url")
                url?.takeIf { it.isNotEmpty() }
            }
            else -> null
        }

        // A non-empty link href wins over extra. For an image inside a link, extra is the image
        // source, so without the href the popup would load the image instead of the link target.
        val popupUrl = requestFocusNodeHref?.takeIf { it.isNotEmpty() } ?: extra

        if (isDialog) {
                val originUrl = Uri.parse(webView.url ?: "")
                val popupUri = popupUrl?.let { Uri.parse(it) }
                // all() stops at the first listener that refuses, and it returns true for a tab
                // with no listeners.
                val canOpenPopupWindow = webView.tab.snapshotListeners().all {
                    it.canOpenPopupWindow(
                        tab = webView.tab,
                        isUserGesture = isUserGesture,
                        sourceUrl = originUrl,
                        targetUrl = popupUri
                    )
                }
                // Returning false tells WebView that no window was created.
                if (!canOpenPopupWindow) {
                    return false
                }

                var _isUserGesture = isUserGesture

                if (webView.eventsHandler != null) {
                    Logger2.d(
                        "CustomWVEventsHandler",
                        "canOpenPopup: isUserGesture: $isUserGesture: $originUrl -> $popupUri"
                    )
                }

                // A dialog popup without a user gesture stops here with a warning, after the
                // listeners have approved it.
                if (!_isUserGesture) {
                    Logger2.w("TabWebView", "onCreateWindow: canOpenPopup returned false")
                    return true
                }

                // The popup gets a fresh WebTab with tabId -1 and a new TabState. Because its
                // eventsHandler is null, its own onCreateWindow will not reach the handler
                // branches.
                val viewInternal = TabWebView(
                    context = webView.context,
                    tab = WebTab(tabId = -1, state = TabState(), initialUrl = null, createdAt = System.currentTimeMillis()).apply {
                        // The popup tab reuses the parent tab's viewport settings
                        this@TabChromeClient.webView.tab.snapshotListeners().forEach {
                            // Only ViewPortChangerPlugin listeners are carried over, and each is
                            // rebuilt with the parent's siteSettings, serverApi and appPrefs.
                            // Other parent listeners are not attached to the popup.
                            if (it is ViewPortChangerPlugin) {
                                Logger2.d("WebViewUtils", "popUpTab: use parentTab's ViewPortChangerPlugin")
                                addListener(
                                    ViewPortChangerPlugin(
                                        siteSettings = it.siteSettings,
                                        serverApi = it.serverApi,
                                        appPrefs = it.appPrefs
                                    )
                                )
                            }
                        }
                    },
                    eventsHandler = null,
                    resultMsg = resultMsg
                )

                // Without a handler, control falls through to the final return true.
                webView.eventsHandler?.let {
                    val popUpWindowHost = it.popUpWindowHandler
                    Logger2.d("CustomPopUpWindowHandler", "openPopUpWindow")
                    // The popup window handler is attached as a listener of the popup tab, not of
                    // the parent.
                    viewInternal.tab.addListener(
                        CustomPopUpWindowHandler(
                            popUpWindowHost,
                            viewInternal
                        )
                    )
                    return true
                }

        } else if (popupUrl != null) {
                val url = Uri.parse(popupUrl)
                if (view != null) {
                    // Listeners are asked in order with background = true, and the first one to
                    // return true claims the request. view, the WebView argument, is passed as the
                    // referrer.
                    val iterator = webView.tab.snapshotListeners().iterator()
                    while (iterator.hasNext()) {
                        val canOpenFromUrls = iterator.next().onNewTabRequested(
                            tab = webView.tab,
                            referrer = view,
                            isUserGesture = isUserGesture,
                            url = url,
                            background = true
                        )

                        if (canOpenFromUrls) {
                            return true
                        }
                    }
                }

                // Runs when no listener claimed the request. Without an events handler, the URL is
                // dropped and control reaches the final return true.
                webView.eventsHandler?.run {
                    onNewTabRequested(
                        tab = webView.tab,
                        url = Uri.parse(popupUrl)
                    )
                    return true
                }
        } else if (resultMsg != null && resultMsg.obj is WebView.WebViewTransport) {
                // Create a temporary WebView to catch the URL that the new window requests.
                val context = webView.context
                // The callback holds the parent view and gesture flag for whatever the temporary
                // view's client reports.
                val callback = app.browser.ui3.WebViewCallback(webView, isUserGesture)
                Logger2.d("WebViewUtils", "getOnCreateWindowRequestedUrl: ")
                val transport = resultMsg.obj as? WebView.WebViewTransport
                if (transport == null) {
                    Logger2.w("WebViewUtils", "getOnCreateWindowRequestedUrl: Not a WebView.WebViewTransport")
                    return true
                }
                try {
                    // The throwaway view gets no scrollbars and its own clients, so it is never
                    // used as a visible tab.
                    val requestView = WebView(context)
                    requestView.webViewClient = UrlOverrideWebViewClient(requestView, callback)
                    requestView.webChromeClient = DefaultWebChromeClient()
                    requestView.isVerticalScrollBarEnabled = false
                    requestView.isHorizontalScrollBarEnabled = false
                    val settings = requestView.settings
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.saveFormData = true
                    settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    // Built from the same two session feature flags as other views, so the request
                    // sends a matching user agent.
                    settings.userAgentString = buildUserAgent(
                        context,
                        getAppModule().session.getBoolean(Feature.USER_AGENT_REMOVE_WV),
                        getAppModule().session.getBoolean(Feature.USER_AGENT_APP_SUFFIX)
                    )
                    settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                    // The transport must carry the new view before sendToTarget. WebView then
                    // loads the requested page into requestView.
                    transport.webView = requestView
                    resultMsg.sendToTarget()
                } catch (e: Exception) {
                    // Creation failures are only logged, and the method still returns true.
                    Logger2.e("WebViewUtils", e.message ?: "Error")
                }
        }
        // Reached by dialogs without a handler, unclaimed URLs without a handler, and the
        // transport path.
        return true
    }

    override fun onHideCustomView() {
        // The events handler is told before the listeners get onLeaveFullscreen.
        webView.eventsHandler?.run {
            onFullscreenChanged(webView.tab)
        }

        webView.tab.dispatchEvent("onLeaveFullscreen") {
            it.onLeaveFullscreen(webView.tab)
        }
        Logger2.d("TabWebView", "restore scroll position: $scrollY")
        // For example, scrollY 1500 posts scrollTo(0, 1500) after 300 ms, while scrollY 150 leaves
        // the position as it is.
        if (scrollY > 200) {
            webView.postDelayed({
                webView.scrollTo(0, scrollY)
            }, 300)
        }

        super.onHideCustomView()
    }

    /**
     * For example, [PROTECTED_MEDIA] is granted, [PROTECTED_MEDIA, AUDIO_CAPTURE] is stored in tab
     * state without a grant, and [VIDEO_CAPTURE] is denied.
     */
    override fun onPermissionRequest (request: PermissionRequest?) {
        // A null request is logged and ignored; nothing is granted or denied.
        if (request == null) {
            Logger2.w("TabWebView", "onPermissionRequest null")
            return
        }

        // Protected media alone is granted directly. A request that also asks for audio capture
        // is passed on through the tab state.
        if (android.webkit.PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID in request.resources &&
            android.webkit.PermissionRequest.RESOURCE_AUDIO_CAPTURE !in request.resources) {
            // Protected media (EME) requests are granted directly.
            request.grant(request.resources)
        } else if (android.webkit.PermissionRequest.RESOURCE_AUDIO_CAPTURE in request.resources) {
            // Audio capture requests are passed on through the tab state.
            webView.tab.state.permissionRequest.value = request
        } else {
            // deny any other permission requests
            request.deny()
        }
    }

    /**
     * Only logs before deferring to the base class.
     */
    override fun onPermissionRequestCanceled(request: PermissionRequest?) {
        Logger2.w("TabWebView", "onPermissionRequestCanceled")
        super.onPermissionRequestCanceled(request)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        Logger2.d("TabWebView", "onProgressChanged: $newProgress")
        // Progress runs from 0 to 100. Loading is cleared only at exactly 100, and intermediate
        // values update progress alone.
        webView.tab.state.progress.value = newProgress
        if (newProgress == 100) {
            webView.tab.state.setLoading(false)
        }
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        // A null icon is stored as it is, which clears the favicon.
        webView.tab.state.favicon.value = icon
        super.onReceivedIcon(view, icon)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        Logger2.d("TabWebView", "onReceivedTitle: $title")
        // A null title becomes an empty string, so observers never see null.
        webView.tab.state.title.value = title ?: ""
        super.onReceivedTitle(view, title)
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // Captured before the page's view covers the tab, so onHideCustomView can scroll back.
        scrollY = webView.scrollY
        webView.eventsHandler?.run { onFullscreenChanged(webView.tab) }
        // With a null view, the events handler is still notified, but the fullscreen host and the
        // listeners are not.
        if (view != null) {
            webView.eventsHandler?.let {
                // The fullscreen host shows the page's view (pending) and runs its update action.
                val fullscreenState: FullscreenHelper = it.fullscreenHandler
                // The order is pending view, then the update action, then visibility, so the host
                // already holds the view when it becomes visible.
                fullscreenState.pending = view
                fullscreenState.callback?.invoke()
                fullscreenState.visible.value = true
            }

            webView.tab.dispatchEvent("onEnterFullscreen") {
                it.onEnterFullscreen(webView.tab)
            }
        }
    }

    /**
     * The webView parameter shadows the class property inside this method.
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        val prev = FileChooserState.callback
        val acceptTypes = fileChooserParams?.acceptTypes
        // When disabled, returning false tells WebView that no chooser is shown, and
        // filePathCallback is not kept.
        if (FileChooserState.isEnabled) {
            // An earlier pending callback is answered with null before it is replaced, so that
            // page's chooser request ends with no files.
            FileChooserState.callback?.onReceiveValue(null)
            FileChooserState.callback = null
            // Visibility is turned off and then on again, so the shared state goes through a
            // change even if a chooser was already showing.
            FileChooserState.visible.value = false
            FileChooserState.callback = filePathCallback
            FileChooserState.visible.value = true
            return true
        }

        return false
    }


}
