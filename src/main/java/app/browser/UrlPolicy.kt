package app.browser

/**
 * What the browser does when a video is found on a page, as the screen's WebViewListener.getPolicy
 * decides it for the page's URL: nothing, play the video straight away, or show the list of found
 * videos.
 */
enum class UrlPolicy {
    None,
    Play,
    ShowDialog,
}
