/*
 * A WebChromeClient with no overrides, so every callback keeps the base behaviour.
 */
package app.webview2;

import android.webkit.WebChromeClient;

public final class DefaultWebChromeClient extends WebChromeClient {
}
