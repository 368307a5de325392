package remote

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.dp
import app.compose.DialogAnalyticsEffect
import app.compose.RemoteControlScreen
import app.main.getAppModule
import kotlinx.coroutines.CoroutineScope
import prefs.AppPrefs
import ui.BaseDialog

/**
 * The phone-control onboarding's composables (written from their callers, the restart blocks
 * RemoteControlScreen's modes 2 and 3): [RemoteContent], the onboarding as a dialog over the screen,
 * reported as opened ("zeus_remote_dialog_opened", DialogAnalyticsEffect kind 0) and closed by Back
 * or [onAction]; [RemoteDetails], its content, RemoteControlScreen's mode 0.
 */
object Screens {
    @JvmStatic
    @Composable
    fun RemoteContent(prefs: AppPrefs, onAction: kp.a_2, composer: Composer, changed: Int) {
        LaunchedEffect(Unit) {
            (DialogAnalyticsEffect(getAppModule().analytics, null, 0) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
        BaseDialog(onDismissRequest = { onAction() }, width = 800.dp) {
            RemoteDetails(prefs, onAction, composer, changed)
        }
    }

    @JvmStatic
    fun RemoteDetails(prefs: AppPrefs, onAction: kp.a_2, composer: Composer, changed: Int) {
        RemoteControlScreen(prefs, onAction, 0).invoke(composer, changed)
    }
}
