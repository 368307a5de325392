package app.webview2

/** What a new-window request was started from, as the WebView's hit test reports it. */
enum class HitTestType { Anchor, EditText, Image, ImageSrc, Unknown }
