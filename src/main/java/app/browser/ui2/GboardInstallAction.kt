package app.browser.ui2

import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.runtime.MutableState
import app.browser.DelayedFlagLambda
import app.core2.WebUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The keyboard help dialog's install button: logs the click, opens Gboard in the store and launches
 * the delayed flag update on flagState.
 * (Kind 5 of the R8-merged app.ui2.ActionRunner, moved into its own class; the hub hands it on.)
 */
class GboardInstallAction(
    private val tracker: AnalyticsTracker,
    private val context: Context,
    private val scope: CoroutineScope,
    private val flagState: MutableState<Boolean>,
) : kp.a_2 {
    override fun invoke(): Any? {
        tracker.sendCustom("click_install_gboard")
        WebUtils.openInPlayStore(context, "com.google.android.inputmethod.latin")
        scope.launch(block = DelayedFlagLambda(flagState, 1))
        return Unit
    }
}
