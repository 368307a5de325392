package app.browser.ui2

import analytics.AnalyticsTracker
import android.content.Context
import android.content.Intent

/**
 * The keyboard help dialog's enable button: logs the click, runs onClick (the dialog's dismiss) and
 * opens the system's input-method settings.
 * (Kind 20 of the R8-merged app.ui2.ActionLambda, moved into its own class; the hub hands it on.)
 */
class InputMethodSettingsAction(
    private val context: Context,
    private val tracker: AnalyticsTracker,
    private val onClick: () -> Unit,
) : kp.a_2 {
    override fun invoke(): Any? {
        tracker.sendCustom("click_input_method_settings")
        onClick()
        context.startActivity(Intent("android.settings.INPUT_METHOD_SETTINGS"))
        return Unit
    }
}
