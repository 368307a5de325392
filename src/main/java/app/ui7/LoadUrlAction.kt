/*
 * Turns the value into a URL according to kind, loads it in the web tab and then calls onLoaded.
 * Kind 0 takes the value as the URL string, kind 1 reads a HistoryEntry's url, and every other
 * kind reads a Bookmark's url. A value of the wrong type fails its cast before anything loads.
 */
package app.ui7

import app.webview2.WebTab
import app.db.entity.Bookmark
import app.db.entity.HistoryEntry

/** Loads the given URL in the web tab, then invokes the callback. */
class LoadUrlAction(
    @JvmField val webView: WebTab,
    @JvmField val onLoaded: () -> Unit,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val url = value as String
                webView.loadUrl(url)
                onLoaded()
            }
            1 -> {
                val entry = value as HistoryEntry
                val url = entry.url
                webView.loadUrl(url)
                onLoaded()
            }
            2 -> {
                val bookmark = value as Bookmark
                val url = bookmark.url
                webView.loadUrl(url)
                onLoaded()
            }
            else -> {
                val bookmark = value as Bookmark
                val url = bookmark.url
                webView.loadUrl(url)
                onLoaded()
            }
        }
        return Unit
    }
}
