@file:JvmMultifileClass
@file:JvmName("DownloadUiKt")

package app.download4

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.runtime.currentComposer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.common.videofinder.VideoInfo
import com.mivodex.zeus.R
import app.ui4.t1_2
import app.downloads.DownloadsLoader
import app.core2.DownloadLimits
import app.util.NumericUtils
import analytics.AnalyticsTracker
import app.download3.DownloadState
import app.ui.focus.highlight
import app.ui.focus.rememberHighlightStyle

/**
 * The video download dialog: the storage left, the video's row, then what its URL offers (a
 * variant to choose for an HLS master, the details of one file or media playlist), Cancel and
 * Download; once a download exists, its progress, Close, and Open when it has completed
 * (DownloadScreen, inside the lowered content VideoInfoContent). [canDownload] says whether the
 * download may start (the player passes the premium gate); [onClose] opens the downloaded video.
 */
@Composable
fun showDownloadDialog(
    videoInfo: VideoInfo,
    canDownload: () -> Any?,
    onDownloadStarted: (VideoDownload) -> Any?,
    onDismissRequest: () -> Any?,
    onEvent: ((String) -> Any?)?,
    onClose: ((VideoInfo) -> Any?)? = null,
) {
    // The lookup runs once per dialog, and later changes in the manager do not replace this value.
    val existingDownload = remember {
        val download = getDownloadManager().getDownload(videoInfo.url)
        // A failed download is not shown, the dialog offers it again
        mutableStateOf(if (download == null || download.status.value == DownloadState.Failed) null else download)
    }
    val selectedOption = remember { mutableStateOf<DownloadOption?>(null) }
    val statusMessage = remember { mutableStateOf<String?>(null) }
    val context = LocalContext.current

    // onEvent fires once with the URL when the dialog enters composition, not on each
    // recomposition. The URL's option is read off the main thread; a master playlist starts at
    // the variant closest to the screen, and a failure is the message shown instead.
    LaunchedEffect(Unit) {
        onEvent?.invoke(videoInfo.url)
        try {
            val option = withContext(Dispatchers.IO) { DownloadOption.fetch(videoInfo) }
            selectedOption.value = if (option is HlsMasterOption) option.selectBestVariant(context) else option
        } catch (e: Exception) {
            statusMessage.value = e.message ?: e.toString()
        }
    }

    Dialog(onDismissRequest = { onDismissRequest() }) {
        @Suppress("UNCHECKED_CAST")
        VideoInfoContent(
            existingDownload as i1.a1<*>, selectedOption as i1.a1<*>, videoInfo, statusMessage as i1.a1<*>, onDismissRequest, canDownload, context,
            onDownloadStarted as (Any?) -> Any?, onClose as ((Any?) -> Any?)?,
        ).invoke(currentComposer, 0)
    }
}

@Composable
fun showDownloadEntry(
    modifier: Modifier,
    video: VideoInfo,
    loader: DownloadsLoader,
    title: String = stringResource(R.string.download),
    enabled: Boolean = true,
    selectedOption: VideoDownload? = null,
    onPlay: () -> Unit = {},
    onStart: (VideoDownload) -> Unit = {},
    onBack: (() -> Unit)? = null,
    analytics: AnalyticsTracker? = null,
) {
    val showDialog = remember { mutableStateOf(false) }
    // Keyed on selectedOption, so passing a different option resets the shown download.
    val download = remember(selectedOption) { mutableStateOf(selectedOption) }

    LaunchedEffect(Unit) {
        // The manager lookup runs only when no option was passed in.
        if (download.value == null) {
            download.value = getDownloadManager().getDownload(video.url)
        }
    }

    val clicked = remember { mutableStateOf(false) }
    val status = download.value?.status?.collectAsState()
    val context = LocalContext.current
    val containerColor = MaterialTheme.colorScheme.k()

    // R8's uo.k_2.a here: the app's button (ui.SelectableButton in its lowered form), a TV button;
    // as there, the colour slots it is given are not read.
    androidx.tv.material3.Button(
        onClick = {
            clicked.value = true
            // The dialog opens when no download is known or the known one failed; otherwise the
            // click goes to onBack.
            if (download.value == null || status?.value == DownloadState.Failed) {
                showDialog.value = true
            } else {
                onBack?.invoke()
            }
        },
        modifier = modifier,
    ) {
        val item = download.value
        // A failed download shows the title again instead of its progress.
        if (item != null && status?.value != DownloadState.Failed) {
            showDownloadProgress(item, enabled = enabled)
        } else {
            Text(text = title)
        }
    }

    if (showDialog.value) {
        showDownloadDialog(
            video,
            onPlay,
            onDownloadStarted = { item ->
                showDialog.value = false
                download.value = item
                onStart(item)
            },
            onDismissRequest = { showDialog.value = false },
            onEvent = { },
        )
    }
}

/**
 * An HLS master's variants, one row each with its estimated size; a click picks that variant (the
 * option with its index goes to onChanged).
 */
@Composable
fun showOptionSelector(
    option: HlsMasterOption,
    modifier: Modifier,
    onChanged: (DownloadOption) -> Unit
) {
    // R8's ia.z_2.B and ia.z_2.e: the app's focus highlight.
    val styledModifier = modifier.highlight(rememberHighlightStyle(true).value)
    // The lambda is kept until option changes, so a new onChanged passed for the same option is
    // not picked up.
    val onUpdate = remember(option) { { value: DownloadOption -> onChanged(value) } }
    tt.l.f(styledModifier) {
        items(option.variants.size) { index ->
            showVideoInfoItem(option.variants[index], index == option.selectedVariantIdx) { onUpdate(option.copy(idx = index)) }
        }
    }
}

@Composable
fun showVideoInfoItem(
    info: VariantInfo,
    enabled: Boolean,
    onClick: () -> Unit
) {
    val focused = remember { mutableStateOf(false) }
    val textColor = if (focused.value) c2.u_2.b else MaterialTheme.colorScheme.k()

    // Estimated size from the bitrate and the duration
    val bitrate = info.bitrate ?: info.averageBitrate
    var sizeBytes: Long? = null
    if (bitrate != null) {
        // Duration is cut to whole seconds, and a missing duration counts as 0, so clips under one
        // second or without a duration get no estimate.
        val seconds = (info.duration?.toMillis() ?: 0L) / 1000
        if (bitrate > 0 && seconds > 0L) {
            // Bitrate is in bits per second, so dividing by 8 gives bytes; for example, 2,000,000
            // × 60 s / 8 = 15,000,000 bytes, about 14.3 MB.
            sizeBytes = bitrate * seconds / 8
        }
    }
    val size = sizeBytes ?: 0L
    val sizeMb = size / 1048576.0
    // The comparison is strict, so a size equal to the limit shows in the error color; a missing
    // estimate counts as 0 MB.
    val withinLimit = DownloadLimits.sizeLimitMb > sizeMb
    val contentColor = MaterialTheme.colorScheme.k()

    up.q_2.c(
        Modifier,
        onClick,
        false,
        VariantResolutionLabel(info, textColor),
        {
            Text(
                text = NumericUtils.format(size),
                color = if (withinLimit) textColor else MaterialTheme.colorScheme.error,
            )
        },
        null,
        { RadioButton(selected = enabled, onClick = onClick) },
        0L,
        null,
        0L,
        0L,
        c2.u_2.k,
        contentColor,
        0L,
        { isFocused: Boolean -> focused.value = isFocused },
        1.0f,
        1.0f,
        false,
    )
}
