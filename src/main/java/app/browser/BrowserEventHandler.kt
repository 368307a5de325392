package app.browser

import android.view.MotionEvent
import app.core.Logger2
import app.main.ZeusAppViewModel

/**
 * The index picks the branch and the type e must have; a mismatched argument throws
 * ClassCastException. Indexes other than 2 and 4 take the hover branch (5).
 */
class BrowserEventHandler(private val browser: ZeusAppViewModel, private val index: Int) : (Any?) -> Unit {
    override fun invoke(e: Any?) {
        when (index) {
            2 -> {
                val url = e as String
                browser.openUrl(url, false)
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

            else -> {
                val it = e as MotionEvent
                Logger2.d("BrowserViewModel", "onHoverEvent: $it")
                browser.activityHolders.forEach { screenInfo ->
                    screenInfo.activity.dispatchGenericMotionEvent(it)
                }
            }
        }
    }
}
