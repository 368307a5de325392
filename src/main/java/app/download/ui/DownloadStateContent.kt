/*
 * Builds the trailing action button of a download row and a flat, focus-tinted button wrapper.
 * DownloadStateContent picks its button from the current DownloadState. It shows a close icon that
 * cancels an active or pending download, a refresh icon that restarts a canceled one, and no
 * button for any other state. FocusColorButton wraps arbitrary content in a full-width transparent
 * rectangle. Its content color follows an externally supplied focused flag as well as the button's
 * own focused color.
 */
package app.download.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.Icon
import androidx.tv.material3.IconButton
import androidx.tv.material3.IconButtonDefaults
import androidx.tv.material3.MaterialTheme
import app.core2.FocusRequesterState
import app.download3.ActiveDownload
import app.download3.DownloadState
import app.download3.cancelDownload
import app.download3.restartDownload
import app.focus.withFocusState
import kotlinx.coroutines.CoroutineScope

@Composable
internal fun DownloadStateContent(
    status: State<DownloadState>,
    context: Context,
    download: ActiveDownload,
    scope: CoroutineScope,
    tint: Color
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Downloading and Pending share the cancel path, so a download can be canceled before it
        // starts. cancelDownload also receives the caller's CoroutineScope, while restartDownload
        // does not.
        if (status.value == DownloadState.Downloading || status.value == DownloadState.Pending) {
            // When unfocused, the icon is the caller's tint at 30% alpha. Focus turns it red for
            // the cancel action.
            IconButton(
                onClick = { cancelDownload(scope, context, download) },
                colors = IconButtonDefaults.colors(
                    containerColor = Color.Transparent,
                    contentColor = tint.copy(alpha = 0.3f),
                    focusedContentColor = Color.Red
                )
            ) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        } else if (status.value == DownloadState.Canceled) {
            // When focused, the restart icon takes the theme's primary color instead of red.
            IconButton(
                onClick = { restartDownload(context, download) },
                colors = IconButtonDefaults.colors(
                    containerColor = Color.Transparent,
                    contentColor = tint.copy(alpha = 0.3f),
                    focusedContentColor = MaterialTheme.colorScheme.primary
                )
            ) {
                Icon(Icons.Default.Refresh, contentDescription = null)
            }
        }
    }
}

@Composable
internal fun FocusColorButton(
    focused: State<Boolean>,
    accentColor: Color,
    focusState: State<FocusRequesterState>,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Every scale is 1f, so focus and press do not enlarge the button. Every listed container
    // color is transparent, which leaves the content color as the visual focus cue.
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .withFocusState(focusState.value)
            .background(Color.Transparent, RectangleShape),
        shape = ButtonDefaults.shape(shape = RectangleShape),
        colors = ButtonDefaults.colors(
            containerColor = Color.Transparent,
            // Content takes the accent color while the item is focused
            contentColor = if (focused.value) accentColor else MaterialTheme.colorScheme.onSurface,
            focusedContainerColor = Color.Transparent,
            focusedContentColor = accentColor,
            pressedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent
        ),
        scale = ButtonDefaults.scale(
            scale = 1f,
            focusedScale = 1f,
            pressedScale = 1f,
            disabledScale = 1f,
            focusedDisabledScale = 1f
        )
    ) {
        content()
    }
}
