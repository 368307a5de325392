package app.browser

/**
 * What the browser does when a video is found on a page, as the screen state's find(url) decides
 * it: nothing, open the video straight away, or show the list of found videos.
 */
enum class VideoScreenAction {
    None,
    OpenVideo,
    ShowList,
}
