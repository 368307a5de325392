/*
 * Declares what a web page may call into the app. Each method carries @JavascriptInterface, so an
 * implementing object registered with a WebView exposes it to page script. The calls cover
 * fullscreen, closing, hiding, key injection, volume, player readiness and event tracking.
 */
package ads.whale;

import android.webkit.JavascriptInterface;

public interface BridgeContract {
    @JavascriptInterface
    void cancelFullscreenTimeout();

    @JavascriptInterface
    void close();

    @JavascriptInterface
    void enterFullscreen();

    @JavascriptInterface
    void exitFullscreen();

    @JavascriptInterface
    String getAppInfo();

    @JavascriptInterface
    void hide();

    @JavascriptInterface
    void injectKeyCode(int i);

    @JavascriptInterface
    void notifyVolumeState(String str);

    @JavascriptInterface
    void playerInitialized();

    @JavascriptInterface
    void startFullscreenTimeout(int i);

    @JavascriptInterface
    void trackEvent(String str, String str2, Boolean bool);
}
