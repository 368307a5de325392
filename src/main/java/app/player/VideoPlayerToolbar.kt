package app.player

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.actions.showDialogButton
import app.actions.showTitleButton
import app.actions.showTrackSelector
import app.exoplayer.VideoPlayerViewModel

// Written from its caller (app.actions.VideoPlayerKt's player screen, over the video): the row of
// the buttons that need only the player's view model, the title chip (recommendations), subtitles
// and the overlay dialog (speed).

@Composable
fun VideoPlayerToolbar(viewModel: VideoPlayerViewModel, modifier: Modifier) {
    Row(modifier = modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
        val gap = Modifier.padding(start = 8.dp)
        showTitleButton(viewModel, Modifier)
        showTrackSelector(viewModel, gap)
        showDialogButton(viewModel, gap)
    }
}
