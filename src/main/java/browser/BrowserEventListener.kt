package browser

import app.core.Logger2

/** Hears of the pages an engine's tabs load; this one logs them. */
open class BrowserEventListener {
    open fun onPageStarted(tab: BrowserTab, url: String) {
        Logger2.d("BrowserEngine", "page started: $url")
    }

    open fun onPageFinished(tab: BrowserTab, url: String) {
        Logger2.d("BrowserEngine", "page finished: $url")
    }
}
