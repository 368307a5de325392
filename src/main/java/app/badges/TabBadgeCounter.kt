package app.badges

import app.webview2.TabListener
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A tab plugin holding the count shown by the toolbar's tab indicator (over the ad-block button);
 * the indicator is drawn while the count is above zero. Written from that caller
 * (BrowserToolbarKt.TabIndicator), which finds it with WebTab.findListener.
 */
open class TabBadgeCounter : TabListener() {
    val count: MutableStateFlow<Int> = MutableStateFlow(0)
}
