package app.browser.ui

import app.webview2.WebTab

/**
 * Kinds 2 and 9 share one handler (the horizontal scroll offset), as do 3 and 8 (the vertical
 * one). Kinds 2, 3, 4, 7, 8 and 9 return a value; every other kind returns Unit.
 */
class ReaderAction(val webView: WebTab, val kind: Int) : () -> Any {
	override fun invoke(): Any {
		when (kind) {
			0 -> {
				webView.loadUrl(webView.getUrlString())
			}
			1 -> {
				webView.state.permissionRequest.value = null
			}
			2 -> return webView.getScrollX()
			3 -> return webView.getScrollY()
			// True only when the current page's URI has the reader scheme.
			4 -> return webView.state.currentUri.value.scheme == "reader"
			5 -> {
				webView.scrollBy(0, -200)
			}
			6 -> {
				webView.scrollBy(0, 200)
			}
			7 -> return webView
			8 -> return webView.getScrollY()
			9 -> return webView.getScrollX()
			10 -> webView.goBack()
			11 -> webView.stopLoading()
			else -> webView.reload()
		}
		return Unit
	}
}
