/*
 * Jetpack Compose pieces for listing videos: a fixed-width dialog, a download-status badge, and a
 * focusable video card. The badge collects the download's status and progress flows, so it redraws
 * as a download moves along. The card derives a short site label from the video's URL once per
 * item. That label is shown under the title and is also passed to the favicon image.
 */
package app.ui6

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FileDownloadOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.card.FocusCard
import app.db.entity.Video
import ui.BaseDialog
import app.download3.DownloadState
import app.download3.CachedVideoLookup
import app.download4.VideoDownload
import apk.install.ApkInstallUtils
import app.icons.defaultStatusIcon
import app.ui10.FaviconImage
import app.vectors.inactiveStatusIcon
import app.video.repository.VideosRepository

/**
 * Dismissing from outside always reports false, while the inner content gets the same callback and
 * can report its own value.
 */
@Composable
fun showVideosDialog(videosRepository: VideosRepository, onDismissRequest: (Boolean) -> Unit) {
    // Both flags start false and are owned here, so they survive recomposition of the dialog
    // content that reads and changes them.
    val showDialog = remember { mutableStateOf(false) }
    val bottomSheet = remember { mutableStateOf(false) }
    val context = LocalContext.current
    BaseDialog(
        onDismissRequest = { onDismissRequest(false) },
        width = 400.dp,
        content = {
            LambdaHolder(
                showDialog = showDialog,
                bottomSheet = bottomSheet,
                onClick = onDismissRequest,
                videosRepository = videosRepository,
                context = context
            )
        }
    )
}
@Composable
fun ItemDownloadStatus(item: Video, modifier: Modifier = Modifier) {
    // When no cached download is found, the early return below emits nothing, so no badge or
    // background circle takes space.
    val context = LocalContext.current
    // remember is keyed on the item, so the lookup runs again for a new item; a null result is cached too.
    // A download created later for the same item is not picked up here.
    val download = remember(item) {
        CachedVideoLookup.findCachedVideo(context, item)
    } ?: return
    DownloadStatusIcon(download, modifier = modifier)
}
/**
 * Draws a half-transparent black circle holding a status icon, with a red progress ring over it
 * only while the state is Downloading.
 */
@Composable
fun DownloadStatusIcon(download: VideoDownload, modifier: Modifier = Modifier) {
    val status by download.status.collectAsState()
    // Progress stays a State and is read inside the indicator's lambda, so progress ticks can
    // update the ring without recomposing this whole function. It is in percent, as the
    // download's progress line reads it; the ring takes 0..1.
    val progress = download.progress.collectAsState()
    Box(
        modifier = modifier.background(Color.Black.copy(alpha = 0.6f), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // Every other state shows just the icon, with no ring.
        when (status) {
            DownloadState.Downloading -> {
                CircularProgressIndicator(
                    progress = { progress.value / 100f },
                    modifier = Modifier.size(30.dp),
                    color = Color.Red,
                    strokeWidth = 3.dp,
                    trackColor = Color.Cyan
                )
            }
            else -> {}
        }
        // Icon and tint are picked by the DownloadState ordinal
        val icon = when (status.ordinal) {
            0, 2 -> inactiveStatusIcon()
            3 -> defaultStatusIcon()
            4 -> Icons.Filled.FileDownloadOff
            else -> defaultStatusIcon()
        }
        // Must stay matched case by case with the icon choice above; ordinals 0 and 2 share a
        // light grey.
        val tint = when (status.ordinal) {
            0, 2 -> Color(0xFFE7E7E7)
            3 -> Color(0xFF4CAF50)
            4 -> Color.Red
            else -> Color.Gray
        }
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.padding(2.dp).size(24.dp),
            tint = tint
        )
    }
}
@Composable
fun VideoItemCard(
    modifier: Modifier,
    item: Video,
    selected: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    showBorder: Boolean,
    checked: Boolean
) {
    val title = remember(item) {
        val url = item.sourceUrl ?: item.videoUrl
        val host = if (url == null) "" else ApkInstallUtils.getHostFromUrl(url)
        host.removePrefix("www.").removePrefix("m.").uppercase()
    }
    // Updated by the card's focus callback and used only to turn on the title marquee.
    var isFocused by remember { mutableStateOf(false) }
    Column(modifier = modifier.width(240.dp)) {
        // The card keeps the column's 240dp width and shrinks to 94% when focused.
        FocusCard(
            modifier = Modifier.onFocusChanged { isFocused = it.isFocused }.height(140.dp).width(240.dp),
            focusedScale = 0.94f,
            pressedScale = 0.98f,
            onClick = onClick,
            onLongClick = onLongClick,
            selected = selected
        ) {
            // The content lambda from VideoSurfaceContent is invoked directly inside the card's
            // content scope, using the current composer.
            VideoSurfaceContent(item, title, showBorder, checked, onClick).invoke(this, currentComposer, 0)
        }
        Text(
            text = item.title,
            modifier = (if (isFocused) Modifier.basicMarquee() else Modifier).padding(top = 4.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.h.copy(color = MaterialTheme.colorScheme.k())
        )
        val subtitle = item.description
        // With no description, the line is left out and the site row moves up.
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.padding(bottom = 4.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.i.copy(
                    color = MaterialTheme.colorScheme.k(),
                    fontWeight = FontWeight.Bold
                )
            )
        }
        Row(
            modifier = Modifier.padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When disabled, only the text label is shown, with no icon.
            if (enabled) {
                // The site icon gets the prefix-stripped host in lower case, not the raw host.
                FaviconImage(title.lowercase(), Modifier.padding(end = 8.dp).size(24.dp))
            }
            Text(
                text = title.uppercase(),
                color = Color.LightGray,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.i
            )
        }
    }
}
