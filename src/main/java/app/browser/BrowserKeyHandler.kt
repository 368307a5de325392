package app.browser

import android.view.KeyEvent
import app.loading.progress.CursorController

/**
 * The browser's root key handler (R8's cf.f_2 kind 1, written from its caller): keys go to the
 * cursor first; a back key the cursor leaves runs the screen's back action when released.
 */
class BrowserKeyHandler(
    private val cursorController: CursorController,
    private val backAction: kp.a_2,
    private val state: BrowserState,
) : kp.k_2 {
    override fun invoke(event: Any?): Any? {
        val native = (event as m2.b_2).a
        if (cursorController.onKeyEvent(native)) return true
        if (native.keyCode == KeyEvent.KEYCODE_BACK) {
            if (native.action == KeyEvent.ACTION_UP) backAction.invoke()
            return true
        }
        return false
    }
}
