@file:JvmName("VideoListFooterKt")

package app.browse.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.foundation.lazy.list.TvLazyListItemScope

/**
 * The last item of the Videos tab's list: free space below the last row, so that it can scroll up
 * from the screen's bottom edge. Written from its caller, VideoLibraryContent.
 */
val videoListFooter: @Composable TvLazyListItemScope.() -> Unit = {
    Spacer(Modifier.height(48.dp))
}
