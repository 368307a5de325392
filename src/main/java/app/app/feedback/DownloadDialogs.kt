@file:JvmMultifileClass
@file:JvmName("ComposeDialogsKt")

package app.feedback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import app.download3.DownloadRequest
import app.coroutines2.p1_2
import permissions.rememberPermissionRequest
import app.media.StoragePermissions
import ui.BaseDialog

// The download dialog, moved out of ComposeDialogsKt.kt (a part of the same ComposeDialogsKt
// facade) so the browser screen does not wait on the other dialogs there.

@Composable
fun DownloadDialog(request: DownloadRequest, onDismissRequest: () -> Unit, onDownloadClick: (Any) -> Unit) {
    val permissionState = rememberPermissionRequest(StoragePermissions.getStoragePermissions())
    // Remembered without a key, so a later request with a different file name keeps the first name
    // or the user's edit.
    val fileName = remember { mutableStateOf(request.fileName) }
    val focusManager = p1_2.i.current
    BaseDialog(onDismissRequest = onDismissRequest, width = 400.dp) {
        DownloadDialogContent(request, fileName, focusManager, permissionState, onDismissRequest, onDownloadClick)
    }
}
