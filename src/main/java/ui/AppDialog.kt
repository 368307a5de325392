package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

/**
 * The app's dialog that shows its content as it opens (written from its caller, the reset-PIN
 * dialog); [durationMillis] is the opening animation's length, which the host does not draw.
 */
@Composable
fun AppDialog(onDismissRequest: () -> Unit, @Suppress("UNUSED_PARAMETER") durationMillis: Int, content: @Composable () -> Unit) {
    Dialog(onDismissRequest) { content() }
}
