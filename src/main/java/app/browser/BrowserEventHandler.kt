package app.browser

import android.view.MotionEvent
import app.billing.ProFeature
import app.core.Logger2
import app.main.ZeusAppViewModel
import app.billing2.ProVersionOption
import app.webscreen.CloseMode
import app.webscreen.WebScreenParams

/**
 * The index picks the branch and the type e must have; a mismatched argument throws
 * ClassCastException. Indexes above 6 all take the ProVersionOption branch.
 */
class BrowserEventHandler(private val browser: ZeusAppViewModel, private val index: Int) : (Any?) -> Unit {
    override fun invoke(e: Any?) {
        when (index) {
            0 -> {
                val config = e as WebScreenParams
                browser.postNavigation(
                    WebScreenParams(config.title, config.message, onClose = BrowserEventHandler(browser, 1))
                )
            }

            1 -> {
                val url = e as CloseMode
                // Only a Permanent close marks the Adblocker promo dismissed; other close modes
                // leave it eligible.
                if (url == CloseMode.Permanent) {
                    browser.promoTracker.markDismissed(ProFeature.Adblocker)
                }
            }

            2 -> {
                val url = e as String
                browser.openUrl(url, false)
            }

            3 -> {
                browser.promoBanner.visible.value = false
            }

            4 -> {
                val it = e as MotionEvent
                browser.activityHolders.forEach { screenInfo ->
                    try {
                        screenInfo.activity.dispatchTouchEvent(it)
                    } catch (e: Exception) {
                        Logger2.e("ZeusActivity", "dispatchTouchEvent: ", e)
                    }
                }
            }

            5 -> {
                val it = e as MotionEvent
                Logger2.d("BrowserViewModel", "onHoverEvent: $it")
                browser.activityHolders.forEach { screenInfo ->
                    screenInfo.activity.dispatchGenericMotionEvent(it)
                }
            }

            6 -> {
                val it = e as CloseMode
                browser.activePrompt.value = null
            }

            else -> {
                val it = e as ProVersionOption
                val analytics = browser.analytics
                analytics.logEvent("buy_clicked", browser.purchaseContext.toParams())

            }
        }
    }
}
