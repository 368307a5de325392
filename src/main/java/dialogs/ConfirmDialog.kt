package dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mivodex.zeus.R
import ui.BaseDialog

/**
 * A yes/no question in the app's dialog frame: [message] with OK (runs [onConfirm]) and Cancel
 * (runs [onDismissRequest], as does closing the dialog). (Written from its callers, the bookmark
 * and folder rows' delete confirmations in app.ui.tv.BookmarkDialogsKt; the bookmark row asks the
 * plain "Delete?".)
 */
@Composable
fun ConfirmDialog(
    onDismissRequest: () -> Unit,
    onConfirm: () -> Unit,
    message: String = stringResource(R.string.ask_delete),
) {
    BaseDialog(onDismissRequest = onDismissRequest, width = 400.dp) {
        Column {
            Text(message)
            Row {
                TextButton(onClick = onDismissRequest) { Text(stringResource(R.string.cancel)) }
                TextButton(onClick = onConfirm) { Text(stringResource(R.string.ok)) }
            }
        }
    }
}
