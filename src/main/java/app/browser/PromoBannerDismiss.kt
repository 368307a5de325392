package app.browser

import app.main.ZeusAppViewModel

/**
 * Hides the promo banner (was kind 3 of BrowserEventHandler; the intro screen's event).
 */
class PromoBannerDismiss(private val browser: ZeusAppViewModel) : (Any?) -> Unit {
    override fun invoke(e: Any?) {
        browser.promoBanner.visible.value = false
    }
}
