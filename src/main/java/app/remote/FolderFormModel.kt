package app.remote

/** A simple tab action sent from the phone. */
enum class FolderFormModel {
    Unspecified, Reload, Stop, GoBack, GoForward, EnterFullscreen, LeaveFullscreen, SetActive, Close,
    ZoomIn, ZoomOut, SetDesktopViewport, SetMobileViewport, ExtractVideoRecommendations, RequestVideosFound,
}
