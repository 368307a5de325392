package app.browser

import android.content.Context
import android.widget.Toast
import app.webview2.WebTab
import com.mivodex.zeus.R
import i1.g1_2
import kp.a_2

/**
 * BrowserContent's back action (moved out of the merged app.browser.WhaleLoadAction, kind 0, which
 * hands that kind on to this class): leaves full screen, else goes back in the tab, else closes on
 * a second press within 2 s.
 */
class BrowserBackAction(
    private val state: BrowserState,
    private val tab: WebTab,
    private val context: Context,
    private val lastPress: g1_2,
    private val onClose: a_2,
) : a_2 {
    override fun invoke(): Any? {
        val vm = state
        val tabWebviewState = tab.state
        val isFs = vm.fullscreen.value

        // ─────────────────────────────────────────────────────────────
        // PRIORITY 1: Full-screen video active
        // Back press exits fullscreen FIRST (before any navigation)
        // ─────────────────────────────────────────────────────────────
        if (isFs) {
            // While vm.enabled, back navigates the tab, or shows feedback when there is no
            // history, and fullscreen stays on.
            if (vm.enabled) {
                if (tabWebviewState.canGoBack.value) {
                    tab.goBack()
                } else {
                    vm.showFeedbackDialog.value = true
                }
            }else {
                // Exit full-screen video
                vm.fullscreen.value = false
                Toast.makeText(
                    context,
                    R.string.fullscreen_exited,
                    Toast.LENGTH_SHORT,
                ).show()

            }
            // Back is consumed in every case, so the caller never handles it itself.
            return true
        }

        // ─────────────────────────────────────────────────────────────
        // PRIORITY 2: WebView can navigate back (web history non-empty)
        // ─────────────────────────────────────────────────────────────
        if (tabWebviewState.canGoBack.value) {
            tab.goBack()
            return true
        }

        // ─────────────────────────────────────────────────────────────
        // PRIORITY 3: Nothing to go back to → handle exit gesture
        // ─────────────────────────────────────────────────────────────
        val now  = System.currentTimeMillis()
        val last = lastPress.g()

        // The window here is 2000 ms, against 3000 ms in variant 3. With presses at 10000
        // and 11500 the tab closes; with presses at 10000 and 12500 the hint is only shown
        // again.
        if (now - last < 2000) {
            // Second press within window → close

            onClose.invoke()
        } else {
            // First press → show hint, start window
            lastPress.h(now)
            Toast.makeText(
                context,
                R.string.press_again_to_close,
                Toast.LENGTH_SHORT,
            ).show()
        }
        return true
    }
}
