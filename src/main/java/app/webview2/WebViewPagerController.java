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
}
