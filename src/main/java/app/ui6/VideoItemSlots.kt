package app.ui6

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import app.db.entity.Video
import app.exoplayer.DurationFormatUtils
import app.settings.FavoriteIcon
import com.mivodex.zeus.R
import java.time.Duration

// The slots of the video list row (VideoItemRow), written from it: the small thumbnail, the length,
// and the favourite and delete buttons (delete asks first, through [expanded]).

@Composable
fun ItemThumbnailContent(item: Video, focused: MutableState<Boolean>) {
    ItemLabelContent(item, 1).invoke(currentComposer, 0)
}

@Composable
fun ItemSupportingContent(item: Video) {
    Text(DurationFormatUtils.formatDuration(Duration.ofMillis(item.durationMs)))
}

@Composable
fun ItemActionsContent(focused: MutableState<Boolean>, toggleFavorite: () -> Unit, item: Video, expanded: MutableState<Boolean>) {
    Row {
        IconButton(onClick = toggleFavorite) { FavoriteIcon(item.isFavorite).invoke(null, currentComposer, 0) }
        IconButton(onClick = { expanded.value = true }) { Icon(Icons.Filled.Delete, stringResource(R.string.delete)) }
    }
}
