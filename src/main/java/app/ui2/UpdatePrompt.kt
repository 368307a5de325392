package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import apk.install.ApkInstallUtils
import app.config.RemoteConfigRepository
import com.common.components.firebase.AppUpdateConfig
import com.mivodex.zeus.R

// The app update prompt and its dialog, moved out of app/ui2/UpdateDialogs.kt (the facade of
// dialogs whose other members wait on pieces still out of the build).

@Composable
fun UpdatePrompt(
    config: RemoteConfigRepository,
    onOpenUrl: (String) -> Unit,
) {
    val updateState = remember { mutableStateOf(false) }
    val visibleState = remember { mutableStateOf<AppUpdateConfig?>(null) }
    val context = LocalContext.current

    val currentVersionCode = ApkInstallUtils.getVersionCode(context).toLong()

    // LaunchedEffect(Unit) runs the check once per entry into composition, not on recomposition.
    val updateCheck = remember(config, currentVersionCode, context) {
        UpdateCheckCoroutine(config, currentVersionCode, context, visibleState, updateState)
    }
    LaunchedEffect(Unit) {
        updateCheck.run()
    }

    // The dialog needs both flags set. Both dismissing and updating clear them together.
    if (updateState.value && visibleState.value != null) {
        val appUpdate = visibleState.value!!
        // A missing remote title falls back to the built-in string.
        val title = appUpdate.title ?: stringResource(R.string.there_is_an_update_available)
        val text = appUpdate.text
        UpdateDialog(title, text, {
            visibleState.value = null
            updateState.value = false
        }) {
            // Opens this app's own Play Store listing, taken from the package name, then closes
            // the dialog.
            onOpenUrl("https://play.google.com/store/apps/details?id=${context.packageName}")
            visibleState.value = null
            updateState.value = false
        }
    }
}

@Composable
fun UpdateDialog(
    title: String,
    text: String?,
    onDismiss: () -> Unit,
    updateClick: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = updateClick) {
                Text("Update")
            }
        },
        icon = {
            Icon(Icons.Filled.SystemUpdate, contentDescription = null)
        },
        title = { Text(title) },
        text = {
            Text(text = text ?: "")
        },
    )
}
