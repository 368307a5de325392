package app.webview2;

import app.core.Logger2;

import events.CustomWVEventsHandler;
import java.util.List;

public final class WebViewPagerController {
    public WebViewPager controller;
    public CustomWVEventsHandler eventsHandler;
    public List pages;
    public WebTab pageState;

    // Without an attached pager the handler is kept until one is set.
    public final void setEventsHandler(CustomWVEventsHandler eventsHandler) {
        // When a pager is attached, the field is left as it is, so an earlier pending handler
        // remains stored.
        if (this.controller == null) {
            Logger2.log("WebViewPagerController", "setEventsHandler (pending)", null);
            this.eventsHandler = eventsHandler;
            return;
        }
        Logger2.d("WebViewPagerController", "setEventsHandler", null);
        WebViewPager webViewPager = this.controller;
        if (webViewPager != null) {
            webViewPager.setEventsHandler(eventsHandler);
        }
    }
    /**
     * Shows [webTab] as the pager's only page (moved from kind 28 of the merged
     * app.core2.SuspendTaskContinuation, which hands that kind on here).
     */
    public final void show(WebTab webTab) {
        java.util.List<Object> tabs = app.ui10.CollectionHelpers.listOfSingle(webTab);
        WebViewPager pager = this.controller;
        // While no pager is attached, the tab list and current tab are kept on the
        // controller. Once a pager is attached, they are passed straight to it.
        if (pager == null) {
            this.pages = tabs;
        } else {
            pager.setTabs((java.util.List) tabs);
        }
        WebViewPager pager2 = this.controller;
        if (pager2 == null) {
            this.pageState = webTab;
        } else {
            pager2.setCurrentTab(webTab);
        }
    }
}
