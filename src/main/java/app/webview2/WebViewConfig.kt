package app.webview2

/**
 * The settings a tab's WebView is built with: script and storage switches, the incognito flag, the
 * user agents, initial scales and wide-viewport use of each [ViewportMode], the mode a tab starts
 * in, whether pages may open windows, and how zoom is applied.
 */
class WebViewConfig(
    val javaScriptEnabled: Boolean,
    val incognito: Boolean,
    val domStorageEnabled: Boolean,
    val mobileUserAgent: String?,
    val desktopUserAgent: String?,
    val desktopScale: Int,
    val mobileScale: Int,
    val mobileWideViewPort: Boolean,
    val desktopWideViewPort: Boolean,
    val initialViewPortMode: ViewportMode,
    val supportMultipleWindows: Boolean,
    val zoomAlgorithm: ScaleMode,
)
