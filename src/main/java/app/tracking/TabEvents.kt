package app.tracking

import app.events.TabEvent

object PlaybackSuccessEvent : TabEvent()

object PlaybackErrorEvent : TabEvent()

object RecommendationClickEvent : TabEvent()

/** A tap on the fullscreen helper; [JsButton] is the one the page script shows. */
sealed class FullscreenHelperTap : TabEvent() {
    object JsButton : FullscreenHelperTap()
}

/** Where a tab's time goes: tm0 keeps one bucket for each. */
enum class TabState { Inactive, WebviewVisible, WebViewFullscreen, VideoPlayer }

/** What a tab's tracker counts per host; [label] is the key sent in website_visit's eventCounters. */
enum class TrackingEvent {
    LifecycleResumed, LifecyclePaused, VideoFound, VideoPlayerStarted, PlaybackSuccess, PlaybackError,
    RecommendationClick, FullscreenHelperClick, UrlChanges, ClickEvent, DownloadCancel, DownloadRequest,
    DownloadStart, EnterFullscreen, GoBack, GoForward, SslError, DnsError, ConnectionError, SafeBrowsingError,
    Reload, OnRenderProcessGone, ViewPortDesktopChanged, ViewPortMobileChanged, OnZoomChanged;

    val label: String get() = name.replaceFirstChar { it.lowercase() }
}
