package app.webview2;

import android.webkit.ValueCallback;

/**
 * Control surface over a page view: navigation, zoom, viewport, scrolling and script evaluation.
 */
public interface WebViewController {
    boolean canGoBack();

    int zoomIn();

    int zoomOut();

    void reload();

    void scrollTo(int x, int y);

    void setZoom(int zoom);

    void exitFullscreen();

    void evaluateJavascript(String script, ValueCallback<String> callback);

    void goBack();

    void loadUrl(String url);

    void setViewportMode(ViewportMode mode, Integer customScale, String customUserAgent);

    void goForward();

    void stopLoading();

    void scrollBy(int dx, int dy);
}
