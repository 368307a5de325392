package app.browser

import app.billing2.ProVersionOption
import app.main.ZeusAppViewModel

/**
 * Logs a click on a pro version option (was kind 7, the last branch, of BrowserEventHandler; PremiumDialog).
 */
class BuyClickHandler(private val browser: ZeusAppViewModel) : (Any?) -> Unit {
    override fun invoke(e: Any?) {
        val it = e as ProVersionOption
        val analytics = browser.appTracking
        analytics.logEvent("buy_clicked", browser.purchaseContext.toParams())
    }
}
