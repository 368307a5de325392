package app.browser

import android.content.Context
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import app.ads2.ServerApi
import analytics.AnalyticsTracker
import app.billing.BillingManager
import app.config.AppConfig
import app.input.KeyboardSubmit
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps KeyboardSubmit.onSubmit as a keyboard action and ignores the KeyboardActionScope argument.
 * text is fixed when the action is built, so changed input needs a new instance.
 */
class KeyboardSubmitAction(
    private val onDone: () -> Unit,
    private val scope: CoroutineScope,
    private val context: Context,
    private val inputState: MutableState<*>,
    private val billing: BillingManager,
    private val analytics: AnalyticsTracker,
    private val text: String,
    private val appConfig: AppConfig,
    private val serverApi: ServerApi,
    private val onResult: (Any?) -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(e: KeyboardActionScope) {
        KeyboardSubmit.onSubmit(
            onDone,
            scope,
            context,
            inputState,
            billing,
            analytics,
            text,
            appConfig,
            serverApi,
            onResult,
        )
    }
}
