package app.browser.ui2

import app.main.ZeusAppViewModel
import app.webscreen.CloseReason
import app.webscreen.WebScreenParams

/**
 * A web screen closes: its request's callback hears why, then the request is cleared, so the screen
 * goes (kind 22 of the merged ActionHandler, moved into its own class).
 */
class WebScreenClosed(private val params: WebScreenParams, private val viewModel: ZeusAppViewModel) : kp.k_2 {
    override fun invoke(value: Any?): Any? {
        val result = value as CloseReason
        // The callback receives the result before the screen state is cleared. Without a
        // callback the screen is still cleared.
        params.onClosed?.invoke(result)
        viewModel.screenParams.value = null
        return Unit
    }
}
