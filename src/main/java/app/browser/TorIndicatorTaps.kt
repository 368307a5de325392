package app.browser

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The Tor indicator's tap handler (BrowserScreen.TorIndicator): a tap runs BrowserActionHandler
 * kind 4 on the browser state. (Kind 3 of the R8-merged app.data.PointerHandler, moved into its
 * own class; the hub hands that kind on to it. Its double-tap, long-press and press callbacks,
 * TapCallback kind 24 and PressCallback kind 3, are in no file of the tree, so those stay at the
 * tap detector's defaults.)
 */
class TorIndicatorTaps(private val browserState: BrowserState?) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(onTap = { BrowserActionHandler(4, browserState!!).invoke(it) })
    }
}
