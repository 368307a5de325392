@file:JvmMultifileClass
@file:JvmName("VideoScreensKt")

package app.browse.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.db.entity.Video

@Composable
fun VideoGrid(
    videos: List<Any?>,
    onOpen: (Any?) -> Unit,
    onLongClick: (Any?) -> Unit,
    compact: Boolean = false,
    selectionMode: Boolean,
    selected: Set<Any?>?
) {
    // videos is a plain list key, so any change to the list rebuilds the row content.
    val content = remember(videos, selected, compact, onOpen, onLongClick, selectionMode) {
        GridRowContent(videos as List<Video>, (selected ?: emptySet<Int>()) as Set<Int>, compact, onOpen, onLongClick, selectionMode)
    }
    DraggableContent(content = content)
}
