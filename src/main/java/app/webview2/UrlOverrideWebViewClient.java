/*
 * A WebViewClient that intercepts a navigation, passes the requested URL to a WebViewCallback, and
 * then destroys the WebView given to its constructor.
 */
package app.webview2;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.browser.ui3.WebViewCallback;
import app.core.Logger2;
import app.core2.LogState;

public final class UrlOverrideWebViewClient extends WebViewClient {
    public final WebViewCallback urlHandler;
    public final WebView webView;

    public UrlOverrideWebViewClient(WebView webView, WebViewCallback webViewCallback) {
        this.webView = webView;
        this.urlHandler = webViewCallback;
    }

    // Hands the requested URL to the handler and disposes of this WebView.
    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Object logState = LogState.INSTANCE;
        // The log line is written before the null checks, so a null request is logged with the
        // text null.
        Logger2.d("WebViewUtils", "shouldOverrideUrlLoading: ".concat(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null)), null);
        if (webResourceRequest != null) {
            Uri url = webResourceRequest.getUrl();
            if (url != null) {
                this.urlHandler.invoke(url);
            }
        }
        // destroy acts on the stored WebView, not on the webView argument, and it runs even when
        // no URL was handed on.
        this.webView.destroy();
        // Returning true tells the WebView not to load the URL itself.
        return true;
    }
}
