package actions

import androidx.compose.runtime.MutableState
import app.browser.BrowserState
import app.browser.NewTabRequest

/**
 * The open-url prompt's Open button: hands the request's url and the new-tab switch's value to the
 * screen's new-tab handler, then clears the pending request (BrowserState.downloadState), which
 * closes the prompt as Cancel does.
 */
class OpenUrlAction(
    private val newTabState: MutableState<Any?>,
    private val onOpen: Function2<*, *, *>,
    private val request: NewTabRequest,
    private val controller: BrowserState,
) : () -> Unit {
    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        (onOpen as (String, Boolean) -> Unit)(request.url.toString(), newTabState.value as Boolean)
        controller.downloadState.value = null
    }
}
