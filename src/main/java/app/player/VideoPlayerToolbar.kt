package app.player

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.showTitleButton
import app.exoplayer.VideoPlayerViewModel

// Written from its caller (app.actions.VideoPlayerKt's player screen, over the video): the title
// chip (recommendations). Subtitles and speed are in the panel's button row (PlayerScreenContent),
// as the panel's window, drawn over this one, takes the keys.

@Composable
fun VideoPlayerToolbar(viewModel: VideoPlayerViewModel, modifier: Modifier) {
    Row(modifier = modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        showTitleButton(viewModel, Modifier)
    }
}
