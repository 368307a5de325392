package app.ui.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import app.browse.ui.VideoGrid

/**
 * One section of the videos library: its icon (if any) and title, then its videos as a row of
 * cards (VideoGrid), where [selected] marks the chosen ones in selection mode. (Written from its
 * caller, app.browse.ui.VideosList.)
 */
@Composable
fun VideosSection(
    videos: State<List<Any?>>,
    onOpen: (Any?) -> Unit,
    onLongClick: (Any?) -> Unit,
    selectionMode: Boolean,
    selected: Set<Any?>?,
    icon: ImageVector?,
    title: String,
) {
    Column {
        Row(Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) Icon(icon, contentDescription = null, modifier = Modifier.padding(end = 8.dp))
            Text(title)
        }
        VideoGrid(videos.value, onOpen, onLongClick, selectionMode = selectionMode, selected = selected)
    }
}
