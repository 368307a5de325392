package app.browser

import app.loading.progress.CursorController
import app.webview2.WebTab

/**
 * BrowserContent's cursor effect: the cursor is shown as the current tab's state asks (was label 11
 * of the merged app.measurement.SuspendTask, which hands it on). Run with (scope, continuation) as a
 * coroutine block.
 */
class TabCursorEffect(private val cursorController: CursorController, private val tab: WebTab) : kp.n_2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        cursorController.visible.value = tab.state.flow.value
        return Unit
    }
}
