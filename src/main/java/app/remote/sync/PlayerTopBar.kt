package app.remote.sync

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.mivodex.zeus.R

/**
 * The top bar of the web view player's panel: the caller's items (favourite, quality menu), then a
 * close button that closes the panel. Written from its caller (VideoControlsKt); nothing in the
 * tree matched it.
 */
@Composable
fun PlayerTopBar(onClose: () -> Unit, content: @Composable () -> Unit) {
    content()
    IconButton(onClick = onClose) {
        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.close))
    }
}
