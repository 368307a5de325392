package app.browser

import app.main.ZeusAppViewModel
import app.webscreen.WebScreenParams

/**
 * Posts a web screen for the given params, closed through PromoCloseHandler (was kind 0 of BrowserEventHandler).
 */
class WebScreenRequestHandler(private val browser: ZeusAppViewModel) : (Any?) -> Unit {
    override fun invoke(e: Any?) {
        val config = e as WebScreenParams
        browser.postNavigation(
            WebScreenParams(config.title, config.message, onClose = PromoCloseHandler(browser))
        )
    }
}
