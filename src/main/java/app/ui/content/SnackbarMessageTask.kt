package app.ui.content

import app.main.ZeusAppViewModel

/**
 * Shows a snackbar message through the view model (was kind 14 of BrowserCoroutineTask;
 * ZeusAppViewModel.submitFeedback launches it). target is the view model, first the message,
 * second the action label, third the duration.
 */
class SnackbarMessageTask(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(argument: Any?) {
        // The view model shows its messages in the resumed activities (showMessage).
        (target as ZeusAppViewModel).showMessage(first as String, second as String, third as f1.m4_2)
    }
}
