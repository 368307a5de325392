package app.webview2

/** The kind of a main-frame load error, as the tab trackers count it. */
enum class WebErrorType { SSL, DNS, CONNECTION, SAFE_BROWSING, OTHER }
