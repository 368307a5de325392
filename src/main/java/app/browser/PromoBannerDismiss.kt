package app.browser

import app.main.ZeusAppViewModel

/**
 * Hides the intro screen when it reports an event (was kind 3 of BrowserEventHandler).
 */
class PromoBannerDismiss(private val browser: ZeusAppViewModel) : (Any?) -> Unit {
    override fun invoke(e: Any?) {
        browser.introScreenLoader.introVisible.value = false
    }
}
