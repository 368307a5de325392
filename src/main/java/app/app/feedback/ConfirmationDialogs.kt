@file:JvmMultifileClass
@file:JvmName("ComposeDialogsKt")

package app.feedback

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import com.mivodex.zeus.R
import ui.BaseDialog

// The confirmation dialogs, moved out of ComposeDialogsKt.kt (a part of the same ComposeDialogsKt
// facade, as its Java callers name it) so their callers do not wait on the other dialogs there.

@Composable
fun CloseAllTabsDialog(onDismissRequest: () -> Unit, onConfirm: () -> Unit) {
    ConfirmationDialog(onDismissRequest, onConfirm, stringResource(R.string.ask_close_all_tabs))
}

@Composable
fun ConfirmationDialog(onDismissRequest: () -> Unit, onConfirm: () -> Unit, title: String? = null, message: String? = null) {
    val f = 400f
    BaseDialog(onDismissRequest = onDismissRequest, width = f.dp) {
        ConfirmationDialogContent(title, message, onDismissRequest, onConfirm)
    }
}

/**
 * The confirmation's body: its title and message when given, then OK (runs onConfirm) and Cancel
 * (runs onDismissRequest). Written from its caller (ConfirmationDialog).
 */
@Composable
fun ConfirmationDialogContent(title: String?, message: String?, onDismissRequest: () -> Unit, onConfirm: () -> Unit) {
    Column(Modifier.padding(16.dp)) {
        if (title != null) {
            Text(title)
        }
        if (message != null) {
            Text(message, modifier = Modifier.padding(top = 8.dp))
        }
        Row(Modifier.padding(top = 16.dp)) {
            Button(onClick = onConfirm) { Text(stringResource(R.string.ok)) }
            Button(onClick = onDismissRequest, modifier = Modifier.padding(start = 8.dp)) {
                Text(stringResource(R.string.cancel))
            }
        }
    }
}
