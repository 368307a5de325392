package app.fullscreen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The state of one dialog the browser screen shows over the page: whether it is visible, the
 * value it shows, and what runs when it is dismissed. BrowserState builds one over each of its
 * sources (the tracker, a plain id, the pro-version state). The tabs' page-event handler
 * (BrowserWVEventsHandler, where the code named it by R8's gl.a_2) dismisses them. For the page's
 * custom fullscreen (navHelper, shown by FullscreenHost) pending is the page's view and callback the
 * container's update action (FullscreenViewCallback).
 */
class FullscreenHelper(@JvmField val source: Any?) {
    /** The value the dialog shows; null when nothing waits. */
    @JvmField
    var pending: Any? = null

    /** Runs when the dialog is dismissed. */
    @JvmField
    var callback: (() -> Any?)? = null

    @JvmField
    val visible: MutableState<Boolean> = mutableStateOf(false)
}
