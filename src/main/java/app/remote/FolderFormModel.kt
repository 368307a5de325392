package app.remote

/**
 * A simple tab action sent from the phone, in the order TabRemoteEventsTask dispatches on (by
 * ordinal): the two fullscreen actions and Unspecified do nothing there.
 */
enum class FolderFormModel {
    Unspecified, Reload, EnterFullscreen, GoBack, GoForward, LeaveFullscreen, Stop, Close, SetActive,
    ZoomIn, ZoomOut, SetDesktopViewport, SetMobileViewport, ExtractVideoRecommendations, RequestVideosFound,
}
