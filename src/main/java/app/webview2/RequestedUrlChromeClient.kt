package app.webview2

import android.webkit.WebChromeClient

/** The chrome client of the throwaway WebView that catches a new window's URL; it shows nothing. */
class RequestedUrlChromeClient : WebChromeClient()
