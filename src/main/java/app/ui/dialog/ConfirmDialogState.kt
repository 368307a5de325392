package app.ui.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import com.mivodex.zeus.R

/**
 * A confirmation asked before an action (the downloads screen asks it before deleting a file):
 * [show] puts up the question, and [Host] shows it while it is up; confirming runs the action,
 * either button takes the question down. Written from its callers.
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
            ui.BaseDialog({ dismiss() }, 360.dp) {
                Column(Modifier.padding(16.dp)) {
                    Text(current.first)
                    Row(Modifier.padding(top = 16.dp)) {
                        Button(onClick = { dismiss(); current.second() }) { Text(stringResource(R.string.ok)) }
                        Button(onClick = { dismiss() }, modifier = Modifier.padding(start = 8.dp)) {
                            Text(stringResource(R.string.cancel))
                        }
                    }
                }
            }
        }
        content()
    }
}

@Composable
fun rememberConfirmDialogState(): ConfirmDialogState = remember { ConfirmDialogState() }
