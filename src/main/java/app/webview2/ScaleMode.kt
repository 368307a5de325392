package app.webview2

/** How a tab applies its zoom: as the WebView's initial scale, as the page body's zoom, or by zoomBy. */
enum class ScaleMode {
    Scale,
    BodyZoom,
    ZoomBy,
}
