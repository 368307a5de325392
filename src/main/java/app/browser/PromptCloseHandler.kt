package app.browser

import app.main.ZeusAppViewModel
import app.webscreen.CloseMode

/**
 * Clears the active prompt when it closes (was kind 6 of BrowserEventHandler; PremiumDialog).
 */
class PromptCloseHandler(private val browser: ZeusAppViewModel) : (Any?) -> Unit {
    override fun invoke(e: Any?) {
        val it = e as CloseMode
        browser.activePrompt.value = null
    }
}
