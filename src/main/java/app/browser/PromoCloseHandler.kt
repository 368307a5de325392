package app.browser

import app.billing.ProFeature
import app.main.ZeusAppViewModel
import app.webscreen.CloseMode

/**
 * Handles the close of the Adblocker promo screen (was kind 1 of BrowserEventHandler).
 */
class PromoCloseHandler(private val browser: ZeusAppViewModel) : (Any?) -> Unit {
    override fun invoke(e: Any?) {
        val url = e as CloseMode
        // Only a Permanent close marks the Adblocker promo dismissed; other close modes
        // leave it eligible.
        if (url == CloseMode.Permanent) {
            browser.promoTracker.markDismissed(ProFeature.Adblocker)
        }
    }
}
