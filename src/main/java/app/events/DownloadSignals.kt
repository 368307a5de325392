package app.events

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A revision number the downloads badge (BrowserToolbarKt.NotificationBadge) keys its count effect
 * on, beside the active downloads. Written from that caller.
 */
object DownloadSignals {
    @JvmField
    val revision: MutableStateFlow<Int> = MutableStateFlow(0)
}
