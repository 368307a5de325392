package app.webview2

import android.webkit.WebViewClient

/** The base of a tab's WebViewClient: it holds the [tab] whose pages it serves. */
open class TabWebViewClient2(val tab: WebTab) : WebViewClient()
