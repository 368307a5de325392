package app.ui.content

import app.main.ZeusAppViewModel

/**
 * Queues a snackbar message on the view model (was kind 14 of BrowserCoroutineTask;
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
        val messages = (target as ZeusAppViewModel).messages
        messages.r(f1.q4_2(first as String, second as String, third as f1.m4_2))
    }
}
