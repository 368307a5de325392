package app.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.common.videofinder.VideoInfo
import com.mivodex.zeus.R

// The player toolbar's button faces and the source-URL dialog's body (called from VideoPlayerKt).

/** The settings button (showPrefsButton). */
@Composable
fun PrefsButtonContent() {
    Icon(Icons.Filled.Settings, stringResource(R.string.settings), tint = Color.White)
}

/** The button that opens the player's overlay dialog (showDialogButton). */
@Composable
fun DialogButtonContent() {
    Icon(Icons.Filled.MoreVert, stringResource(R.string.more), tint = Color.White)
}

/** The download button (playVideoInfo). */
@Composable
fun VideoInfoButtonContent() {
    Icon(Icons.Filled.Download, stringResource(R.string.download), tint = Color.White)
}

/** The video's title, or its URL when it has none. */
@Composable
fun VideoTitle(video: VideoInfo) {
    Text(text = video.title ?: video.url, color = Color.White, fontSize = 18.sp, maxLines = 1)
}

/** The source page's URL, with Open (which also closes the dialog) and Cancel. */
@Composable
fun SourceUrlDialogContent(url: String, onOpen: () -> Unit, onDismissRequest: () -> Unit) {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = url, color = Color.White)
        Row(modifier = Modifier.padding(top = 12.dp)) {
            Text(
                text = stringResource(R.string.open),
                modifier = Modifier.clickable {
                    onDismissRequest()
                    onOpen()
                }.padding(8.dp),
                color = Color.White,
            )
            Text(
                text = stringResource(R.string.cancel),
                modifier = Modifier.clickable(onClick = onDismissRequest).padding(8.dp),
                color = Color.White,
            )
        }
    }
}
