/*
 * Hosts one TabWebView per tab as stacked children of a full-size frame and shows only the current
 * one. setTabs brings the hosted views in line with a tab list, attachWebView creates or reuses a
 * tab's view and adds it, and setCurrentTab shows one view while hiding and pausing the rest. The
 * webViews map, keyed by tab id, is the state they all share.
 */
package app.webview2

import app.core.Logger2
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.webkit.ProfileStore
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import events.CustomWVEventsHandler

class WebViewPager(context: Context) : FrameLayout(context), DefaultLifecycleObserver {

    @JvmField
    val webViews = LinkedHashMap<Int, TabWebView>()
    @JvmField
    var currentTabId = -1
    @JvmField
    var eventsHandler: CustomWVEventsHandler? = null

    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )

        Logger2.d("WebViewPager", "WebViewPager created")
    }

    fun setEventsHandler(eventsHandler: CustomWVEventsHandler?) {
        this.eventsHandler = eventsHandler
        webViews.forEach {
            it.value.eventsHandler = eventsHandler
        }
    }

    fun setTabs(tabs: List<WebTab>) {
        val tabIds = tabs.map { it.tabId }
        Logger2.d("WebViewPager", "setTabs: IDs: (${tabIds.joinToString(",")}) has eventsHandler: ${this.eventsHandler != null}")

        // Missing views are attached first, then views whose ids are absent from the list are
        // removed.
        tabs.forEach { tab ->
            attachWebView(tab)
        }

        // filterKeys builds a separate map, so removing from webViews inside the loop does not
        // alter what is iterated; the entry is dropped even if removeView throws.
        val webViewsToDetach = webViews.filterKeys { !tabIds.contains(it) }
        webViewsToDetach.forEach { webViewEntry ->
            Logger2.info("WebViewPager", "Detaching WebView: id: ${webViewEntry.key}")
            try {
                removeView(webViewEntry.value)
            } catch (e: Exception) {
                Logger2.e("WebViewPager", "Error while detaching WebView", e)
            }
            webViews.remove(webViewEntry.key)
        }
    }

    fun setCurrentTab(tab: WebTab) {
        // Reselecting the current tab does nothing, so views are not resumed or paused twice.
        if (currentTabId == tab.tabId) {
            return
        }
        currentTabId = tab.tabId
        Logger2.d("WebViewPager", "setCurrentTab: ${tab.tabId}")

        attachWebView(tab)

        val target = tab.tabId
        webViews.forEach { webViewEntry ->
            if (webViewEntry.key == target) {
                webViewEntry.value.visibility = View.VISIBLE
                webViewEntry.value.onResume()
            } else {
                Logger2.d("WebViewPager", "Setting WebView to invisible: id: ${webViewEntry.key}")
                // Only the view that was showing gets prepareToHide; views already GONE skip it.
                if (webViewEntry.value.visibility == View.VISIBLE) {
                    webViewEntry.value.prepareToHide()
                }
                webViewEntry.value.visibility = View.GONE
                webViewEntry.value.onPause()
            }
        }

        // Events go out after every visibility is set, so each tab reads its final state; an
        // exception stops the remaining dispatches and is only logged.
        try {
            webViews.values.forEach { webView ->
                webView.tab.dispatchEvent("setCurrentTab") {
                    it.onVisibilityChanged(webView.visibility == View.VISIBLE)
                }
            }
        } catch (e: Exception) {
            Logger2.e("WebViewPager", "onVisibilityChanged: ${e.message}")
        }
    }

    fun attachWebView(tab: WebTab) {
        val tabId = tab.tabId
        var tabWebView = webViews[tabId]
        if (tabWebView != null) {
            return
        } else {
            Logger2.d("WebViewPager", "WebView not found for tab $tabId -> creating new one.")
            // A tab still holding its view, for example after setTabs dropped it, gets that view
            // back without the incognito setup or the created flag.
            if (tab.webView == null) {
                Logger2.info("WebTab", "Creating TabWebView for tab $tabId")
                val newWebView = TabWebView(context, tab, eventsHandler, null)
                tab.webView = newWebView
                if (tab.state.config.incognito) {
                    // Moves the new WebView into a separate profile when the WebView supports it
                    try {
                        // Without MULTI_PROFILE support the view stays in the default profile; any
                        // Throwable is logged so creation still completes.
                        if (WebViewFeature.isFeatureSupported(WebViewFeature.MULTI_PROFILE)) {
                            val profileStore = ProfileStore.getInstance()
                            profileStore.getOrCreateProfile("incognito")
                            WebViewCompat.setProfile(newWebView, "incognito")
                        }
                    } catch (e: Throwable) {
                        Logger2.e("Incognito", "setIncognitoMode: error while deleting incognito profile", e)
                    }
                }
                tab.webViewCreated.value = true
            }
            Logger2.d("WebTab", "getTabWebView: returning TabWebView for tab $tabId")
            tabWebView = tab.webView!!
            webViews[tabId] = tabWebView
        }

        try {
            addView(tabWebView)
        } catch (e: Exception) {
            Logger2.e("WebViewPager", "Error while adding WebView", e)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        // Only the current tab's view is resumed, while onPause below pauses every hosted view.
        webViews.forEach { e ->
            if (e.key == currentTabId) {
                Logger2.info("WebViewPager", "onResume, tab: $currentTabId")
                e.value.onResume()
            }
        }
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
        Logger2.info("WebViewPager", "onPause, webviews: ${webViews.size}")
        webViews.forEach { e -> e.value.onPause() }
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
