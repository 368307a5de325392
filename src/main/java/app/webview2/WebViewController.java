package app.webview2;

import android.webkit.ValueCallback;

/**
 * Control surface over a page view: navigation, scrolling, script evaluation and page-load events.
 */
public interface WebViewController {
    boolean canGoBack();

    int getScrollOffsetX();

    int getScrollOffsetY();

    void reload2();

    void scrollToPosition(int i, int i2);

    void setScrollOffsetY(int i);

    void clearHistoryAndStop();

    void evaluateJavascript2(String script, ValueCallback callback);

    void goBack();

    void loadUrl(String url);

    void onPageEvent(PageLoadAction pageLoadAction, Integer num, String str);

    void stopPageLoading();
}
