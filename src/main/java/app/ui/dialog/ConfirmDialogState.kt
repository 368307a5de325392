package app.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.feedback.ConfirmationDialog

/**
 * A confirmation asked before an action (the downloads screen asks it before deleting a file):
 * [show] puts up the question, and [Host] shows it (in the app's confirmation dialog) while it is
 * up; confirming runs the action, either button takes the question down. Written from its callers.
 */
class ConfirmDialogState {
    private val request = mutableStateOf<Pair<String, () -> Unit>?>(null)

    fun show(question: String, onConfirm: () -> Unit) {
        request.value = question to onConfirm
    }

    fun dismiss() {
        request.value = null
    }

    /** Shows the question while one is up, then [content]. */
    @Composable
    fun Host(content: @Composable () -> Unit) {
        val current = request.value
        if (current != null) {
            ConfirmationDialog(onDismissRequest = { dismiss() }, onConfirm = { dismiss(); current.second() }, title = current.first)
        }
        content()
    }
}

@Composable
fun rememberConfirmDialogState(): ConfirmDialogState = remember { ConfirmDialogState() }
