/*
 * Mutable box sharing the current PlayerWebView between attach, detach and lifecycle code.
 */
package ads.whale;

public final class WebViewHolder {
    public PlayerWebView webView;
}
