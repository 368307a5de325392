/*
 * Adapts a TabWebView to one-argument callbacks. Depending on which, invoke wraps the view in a
 * layout, notifies a TabListener about the tab, forwards a new-tab request, or reports a duration
 * to the video controller. Only branch 0 returns something other than Unit.
 */
package app.browser.ui3

import android.content.Context
import android.net.Uri
import android.widget.LinearLayout
import events.CustomWVEventsHandler
import app.webview2.TabListener
import app.webview2.TabWebView
import app.webview2.WebTab

/**
 * One-argument callback on a [TabWebView]; [which] selects the body.
 */
class WebViewCallback private constructor(
    val which: Int,
    val tab: TabWebView,
) : Function1<Any?, Any?> {

    constructor(tab: TabWebView, which: Int) : this(which, tab)

    /**
     * Always builds the branch 4 instance, whatever flag is.
     */
    constructor(tab: TabWebView, flag: Boolean) : this(4, tab)

    override fun invoke(p1: Any?): Any? {
        when (which) {
            0 -> {
                val context = p1 as Context
                val layout = LinearLayout(context)
                // -1 is MATCH_PARENT for both sides; addView throws if tab already has a parent,
                // so the view can only be wrapped while it is detached.
                layout.layoutParams = LinearLayout.LayoutParams(-1, -1)
                layout.addView(tab)
                return layout
            }
            1 -> {
                val listener = p1 as TabListener
                listener.onWebViewInitialized(tab.tab, tab)
            }
            2 -> {
                val listener = p1 as TabListener
                listener.onEnterFullscreen(tab.tab)
            }
            3 -> {
                val listener = p1 as TabListener
                listener.onLeaveFullscreen(tab.tab)
            }
            4 -> {
                val requestedUrl = p1 as Uri
                val eventsHandler: CustomWVEventsHandler? = tab.eventsHandler
                if (eventsHandler != null) {
                    val webTab: WebTab = tab.tab
                    eventsHandler.onNewTabRequested(webTab, requestedUrl)
                }
                return Unit
            }
            5 -> {
                val listener = p1 as TabListener
                // 0 is View.VISIBLE, so INVISIBLE and GONE both report false.
                listener.onVisibilityChanged(tab.visibility == 0)
            }
            else -> {
                // milliseconds to seconds
                val seconds = (p1 as Long) / 1000.0f
                // Example: 90500L becomes 90.5f.
                tab.webViewVideoController.onDurationChanged(tab, seconds)
            }
        }
        return Unit
    }
}
