/*
 * Hooks the YouTube HD bridge into one browser tab. When the tab's WebView is set up, it injects
 * the cached YouTube HD script, and optionally a codec filter, to run at document start on YouTube
 * pages. It then exposes the bridge to page scripts as YTHD. Navigating to a host without youtube
 * clears the shared quality state, so no quality from an earlier video remains.
 */
package browser.plugins

import android.net.Uri
import androidx.webkit.WebViewFeature
import app.actions2.addDocumentStartScript
import app.ads2.ScriptSlug
import app.ads2.ServerApi
import app.webview2.TabListener
import app.webview2.TabWebView
import app.webview2.WebTab
import com.mivodex.zeus.App
import kotlinx.coroutines.launch

class YoutubeHdTab(
    app: App,
    settings: ServerApi,
    val tab: WebTab,
    disableVp9: Boolean,
) : TabListener() {
    val bridge = YoutubeHdBridge(app, settings, { tab }, disableVp9)

    val qualityState = bridge.qualityState

    override fun doUpdateVisitedHistory(
        tab: WebTab,
        url: Uri,
        isReload: Boolean,
    ) {
        // A URI with no host gives null, which is not false, so the state is kept; only a host
        // lacking youtube clears it.
        if (url.host?.contains("youtube") == false) {
            bridge.scope.launch {
                bridge.qualityState.value = null
            }
        }
        super.doUpdateVisitedHistory(tab, url, isReload)
    }

    override fun onWebViewInitialized(tab: WebTab, webView: TabWebView) {
        // A missing cached script becomes an empty string, which is still injected.
        val script = bridge.settings.getCachedScript(ScriptSlug.YOUTUBE_HD) ?: ""
        // Without document-start script support neither script is injected, but the bridge is
        // still added below.
        if (WebViewFeature.isFeatureSupported(WebViewFeature.DOCUMENT_START_SCRIPT)) {
            addDocumentStartScript(webView, 
                "youtube_hd",
                script,
                mutableSetOf("https://*.youtube.com"),
            )
            if (bridge.disableVp9) {
                // Once DOMContentLoaded fires, the injected script makes
                // MediaSource.isTypeSupported return an empty result for types naming webm, vp8,
                // vp9 or av01 or with a framerate above 30. Other types are passed on to the
                // original check, so the player only sees the remaining formats as supported.
                addDocumentStartScript(webView, 
                    "disable_vp9",
                    """
(function () {
  const block60fps = true;

  function makeModifiedTypeChecker(origChecker) {
    return function (type) {
      if (type === undefined) {
        return "";
      }

      const disallowed_types = ["webm", "vp8", "vp9", "av01"];

      for (let i = 0; i < disallowed_types.length; i++) {
        if (type.indexOf(disallowed_types[i]) !== -1) {
          return "";
        }
      }

      if (block60fps) {
        const match = /framerate=(\d+)/i.exec(type);
        if (match) {
          const fps = Number(match[1]);
          if (fps > 30) {
            return "";
          }
        }
      }

      return origChecker(type);
    };
  }

  function overrideSupportedCodecs() {
    const mse = window.MediaSource;
    if (mse === undefined) {
      return;
    }

    const origIsTypeSupported = mse.isTypeSupported.bind(mse);
    mse.isTypeSupported = makeModifiedTypeChecker(origIsTypeSupported);
  }

  document.addEventListener("DOMContentLoaded", function () {
    try {
      overrideSupportedCodecs();
    } catch (e) {
       console.warn(
          "[disableVP9] Error in overrideSupportedCodecs: " + String(e)
       );
    }
  });
})();
    """,
                    mutableSetOf("https://*.youtube.com"),
                )
            }
        }
        webView.addJavascriptInterface(bridge, "YTHD")
    }
}
