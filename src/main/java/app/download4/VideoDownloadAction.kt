package app.download4

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.download3.DownloadState
import app.ui.blocks.DownloadStartTask
import com.common.videofinder.VideoInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The download dialog's Download button (ActionCallback kind 4, moved here; the hub hands it on).
 * When canDownload allows it (the video downloader is premium), the video downloads on the
 * manager's scope, one download per URL: a new one unless one that has not failed exists. Either
 * way onStarted and the dialog get that download.
 */
@Suppress("UNCHECKED_CAST")
class VideoDownloadAction(
    private val canDownload: () -> Any?,
    private val context: Context,
    private val videoInfo: VideoInfo,
    private val options: State<*>,
    private val onStarted: (Any?) -> Any?,
    private val current: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        // canDownload must return a Boolean; any other result fails the cast.
        if (canDownload.invoke() as Boolean) {
            val manager = getDownloadManager()
            val value = options.value as DownloadOption?
            val downloads = manager.downloads as LinkedHashMap<String, VideoDownload>
            var item = downloads[videoInfo.url]
            if (item == null || item.status.value == DownloadState.Failed) {
                item = VideoDownload(videoInfo.url, file = DownloadStartTask.outputFile(context, manager, videoInfo, value))
                downloads[videoInfo.url] = item
                // The active count grows only when a new item is created. The job is stored under
                // the URL and replaces any job left by a failed item.
                val activeCount = manager.activeDownloads as MutableStateFlow<Int>
                activeCount.value = activeCount.value + 1
                val jobs = manager.jobs as MutableMap<String, Job>
                jobs[videoInfo.url] = (manager.scope as CoroutineScope).launch(Dispatchers.IO) {
                    DownloadStartTask(value, videoInfo, manager, context, item).invoke(this)
                }
            }
            // This also runs for an existing item that has not failed, so the click selects the
            // running or finished download.
            onStarted.invoke(item)
            (current as MutableState<VideoDownload?>).value = item
        }
    }
}
