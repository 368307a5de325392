package web.tabs

import android.net.Uri
import android.webkit.WebView
import androidx.lifecycle.f0_2
import app.bookmarks.ArraySet
import app.core.Logger2
import app.webview2.TabListener
import app.webview2.WebTab
import fs.c0_2
import ks.n_2
import vo.v_2
import java.util.LinkedHashSet

/**
 * Injects JavaScript into loaded pages to find RSS and Atom feed links.
 */
class FeedDiscoveryTab : TabListener() {

    val feedsState = f0_2(v_2.f)
    val feeds = feedsState

    /**
     * Cleared on every host change, so feeds are deduplicated per host only.
     */
    val seenFeedUrls = LinkedHashSet<String>()
    var host = ""
    val scope = c0_2.c(n_2.a)

    override fun doUpdateVisitedHistory(tab: WebTab, url: Uri, isReload: Boolean) {
        // A URI without a host maps to "", so all such pages share one host value.
        val newHost = url.host ?: ""
        if (newHost != this.host) {
            this.host = newHost
            // Seen URLs are cleared only when the host differs; reloads and same-host navigation
            // keep them.
            c0_2.C(scope, null, null, ArraySet(this, null, 14), 3)
            seenFeedUrls.clear()
        }
        super.doUpdateVisitedHistory(tab, url, isReload)
    }

    override fun onPageFinished(tab: WebTab, view: WebView?, url: Uri) {
        Logger2.d("RssFinder", "onPageFinished: $url", null)
        
        // Script to find RSS and Atom links
        val js = """
            (() => {
                const rssLinks = document.querySelectorAll('link[rel="alternate"][type="application/rss+xml"], link[rel="alternate"][type="application/atom+xml"]');
                const result = Array.from(rssLinks).map(link => ({
                    title: link.getAttribute('title') ?? '',
                    feedUrl: link.getAttribute('href') ?? ''
                }));
                return result;
            })();
        """.trimIndent()

        // Throws NullPointerException when the view is null. The result comes back to
        // CallbackDispatcher kind 0; missing title or href attributes arrive as empty strings.
        view!!.evaluateJavascript(js, CallbackDispatcher(0, this))
    }
}
