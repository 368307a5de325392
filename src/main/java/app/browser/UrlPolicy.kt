package app.browser

/** What a web view listener (BrowserScreen.getPolicy) answers for a page's video: nothing, play it, or ask first. */
enum class UrlPolicy { None, Play, ShowDialog }
