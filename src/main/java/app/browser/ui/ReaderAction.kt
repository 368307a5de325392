package app.browser.ui

import app.webview2.WebTab

/**
 * Kinds 2 and 9 share one handler, as do 3 and 8. Only kinds 4 and 7 return a value; every other
 * kind returns Unit.
 */
class ReaderAction(val webView: WebTab, val kind: Int) : () -> Any {
	override fun invoke(): Any {
		when (kind) {
			0 -> {
				webView.loadUrl(webView.getUrlString())
			}
			1 -> {
				webView.state.pendingRequest.update(null)
			}
			2 -> webView.handleScrollX()
			3 -> webView.handleScrollY()
			// True only when the current page's URI has the reader scheme.
			4 -> return webView.state.uri.value.scheme == "reader"
			5 -> {
				webView.scrollPageBy(0, -200)
			}
			6 -> {
				webView.scrollPageBy(0, 200)
			}
			7 -> return webView
			8 -> webView.handleScrollY()
			9 -> webView.handleScrollX()
			10 -> webView.goBack()
			11 -> webView.stopLoading2()
			else -> webView.reload2()
		}
		return Unit
	}
}
