@file:JvmMultifileClass
@file:JvmName("VideoScreensKt")

package app.browse.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.main.ZeusAppViewModel
import app.media.MediaUtils
import app.ui.content2.FlagAction
import app.ui2.LockDialog
import com.mivodex.zeus.R

@Composable
fun PinAction(viewModel: ZeusAppViewModel, openSetPin: () -> Unit, modifier: Modifier = Modifier) {
    val showDialog = remember { mutableStateOf(false) }
    // A non-empty stored PIN shows the lock label, otherwise the set-PIN label. The PIN is read
    // again on every recomposition.
    val text = if (viewModel.appLockHelper.prefs.getAppPin().get().length > 0) {
        stringResource(R.string.lock)
    } else {
        stringResource(R.string.set_pin)
    }
    val onClick = remember(viewModel, openSetPin) { OnBackClick(viewModel, openSetPin, showDialog, 0) }
    MediaUtils.ActionButton(modifier, onClick, text = text, icon = Icons.Filled.Lock)
    // The dialog is composed only while the flag is true. Its dismiss and confirm actions are
    // handed the same flag.
    if (showDialog.value) {
        val onDismiss = remember { StateSetter(showDialog, 0) }
        val onConfirm = remember(viewModel) { FlagAction(showDialog, viewModel, 2) }
        LockDialog(viewModel.appTracking, onDismiss, onConfirm)
    }
}
