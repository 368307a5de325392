package app.ui.window

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A dialog over the whole window (written from its callers, the browser's home menu and the
 * address bar's suggestions): [content] in a Dialog that dismisses as [properties] say, its width
 * the platform's default only when [usePlatformDefaultWidth] is true.
 */
@Composable
fun FullScreenDialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties,
    usePlatformDefaultWidth: Boolean,
    content: @Composable () -> Unit,
) {
    Dialog(
        onDismissRequest,
        DialogProperties(
            properties.dismissOnBackPress,
            properties.dismissOnClickOutside,
            properties.securePolicy,
            usePlatformDefaultWidth,
            properties.decorFitsSystemWindows,
        ),
        content,
    )
}
