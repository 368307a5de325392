/*
 * Bundles several unrelated UI click handlers into one no-argument callback whose integer kind,
 * fixed at construction, picks the branch that runs in invoke. The six untyped slots are
 * reinterpreted by each branch through casts, and each secondary constructor places its arguments
 * into exactly the slots its branch reads. Handled actions include building a delete-data config,
 * deleting history, ending a seek gesture, updating a keyed holder, starting a video download, the
 * download button click, the private-mode click and toggling reader mode. Any kind outside 0 to 6
 * runs the reader-mode toggle.
 */
package app.ui.content2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.analytics.Analytics
import app.browser.BrowserTab
import app.controls.ControlsState
import app.core2.DeleteDataConfig
import app.data.DataRepository
import app.download.DownloadItem
import app.download.DownloadManager
import app.main.ZeusAppViewModel
import app.player.GestureMode
import app.reader.ReaderModeService
import app.download3.DownloadState
import app.ui.blocks.BackgroundTask
import app.ui.blocks.ReaderModeTask
import app.util.UrlUtils
import com.common.videofinder.VideoInfo
import com.mivodex.zeus.R
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Which object sits in state, callback, flag, extra, info and source depends entirely on kind, so
 * passing arguments that do not match the branch's casts fails with ClassCastException only when
 * invoke runs.
 */
@Suppress("UNCHECKED_CAST")
class ActionCallback(
    private val state: Any?,
    private val callback: Any?,
    private val flag: Any?,
    private val extra: Any?,
    private val info: Any?,
    private val source: Any?,
    private val kind: Int
) : () -> Unit {

    /**
     * Builds kind 1, storing onResult, pending, progress, scope, repository, text in slot order so
     * that branch can hand them to HistoryDeleteAction unchanged.
     */
    constructor(
        scope: CoroutineScope,
        pending: MutableState<*>,
        repository: DataRepository,
        text: String,
        onResult: Function1<*, *>,
        progress: MutableState<*>
    ) : this(onResult, pending, progress, scope, repository, text, 1)

    /**
     * Builds kind 5 with analytics in state, current in callback, dialogShown in flag,
     * dialogLogged in extra, videoInfo in info and onOpen in source, matching the casts in
     * onDownloadClick.
     */
    constructor(
        current: MutableState<*>,
        dialogShown: MutableState<*>,
        dialogLogged: MutableState<*>,
        analytics: Analytics?,
        videoInfo: VideoInfo,
        onOpen: (() -> Any?)?
    ) : this(analytics, current, dialogShown, dialogLogged, videoInfo, onOpen, 5)

    /**
     * Builds kind 2: onSeek to state, mode to callback, pendingPosition to flag, seekTime to
     * extra, duration to info, controls to source.
     */
    constructor(
        mode: MutableState<*>,
        seekTime: MutableLongState,
        pendingPosition: MutableState<*>,
        duration: MutableState<*>,
        onSeek: Function1<*, *>,
        controls: ControlsState
    ) : this(onSeek, mode, pendingPosition, seekTime, duration, controls, 2)

    /**
     * Builds kind 4; branch 4 reads the slots back as extra, info, source, callback, state, flag,
     * which restores this parameter order for VideoDownloadAction.
     */
    constructor(
        canDownload: () -> Any?,
        context: Context,
        videoInfo: VideoInfo,
        options: MutableState<*>,
        onStarted: Function1<*, *>,
        current: MutableState<*>
    ) : this(onStarted, options, current, canDownload, context, videoInfo, 4)

    /**
     * Builds kind 6; branch 6 reads extra as context, callback as showVpnDialog, info as
     * onFallback, flag as showTabsDialog and source as onContinue, restoring the PrivateModeAction
     * argument order.
     */
    constructor(
        viewModel: ZeusAppViewModel,
        context: Context,
        showVpnDialog: MutableState<*>,
        onFallback: () -> Any?,
        showTabsDialog: MutableState<*>,
        onContinue: () -> Any?
    ) : this(viewModel, showVpnDialog, showTabsDialog, context, onFallback, onContinue, 6)

    private fun onDownloadClick() {
        val current = callback as MutableState<DownloadItem?>
        val dialogShown = flag as MutableState<Boolean>
        val dialogLogged = extra as MutableState<Boolean>
        val analytics = state as Analytics?
        val videoInfo = info as VideoInfo
        val onOpen = source as (() -> Any?)?
        val value = current.value
        // A missing or failed item opens the dialog; a Completed item lacking a file or an onOpen,
        // or an item in any other status, makes the click do nothing.
        if (value != null && value.status.value != DownloadState.Failed) {
            if (value.status.value == DownloadState.Downloading) {
                // Lazily creates the shared download manager (double-checked locking)
                if (DownloadManager.instance == null) {
                    synchronized(DownloadManager::class.java) {
                        if (DownloadManager.instance == null) {
                            DownloadManager.instance = DownloadManager(0)
                        }
                    }
                }
                val manager = DownloadManager.instance!!
                manager.cancel(value.id.toString())
                // Clearing the current item after cancelling means the next click takes the dialog
                // branch.
                current.value = null
            } else if (value.status.value == DownloadState.Completed && value.file != null && onOpen != null) {
                onOpen.invoke()
            }
        } else {
            // The dialog is shown on every such click, but dialogLogged limits the open-dialog
            // analytics event to the first one.
            dialogShown.value = true
            if (!dialogLogged.value) {
                dialogLogged.value = true
                if (analytics != null) {
                    val sourceUrl = videoInfo.sourceUrl
                    // With no source URL both source_host and source_url are logged as empty
                    // strings.
                    val sourceHost = if (sourceUrl != null) UrlUtils.hostOf(sourceUrl) else ""
                    analytics.logEvent(
                        "video_downloader_open_dialog",
                        mapOf(
                            "source_host" to sourceHost,
                            "source_url" to (videoInfo.sourceUrl ?: ""),
                            "video_url" to videoInfo.url
                        )
                    )
                }
            }
        }
    }

    override fun invoke() {
        when (kind) {
            // Kind 0 reads the five boolean states at click time and passes them in slot order
            // callback, flag, extra, info, source.
            0 -> (state as (DeleteDataConfig) -> Any?).invoke(
                DeleteDataConfig(
                    (callback as State<Boolean>).value,
                    (flag as State<Boolean>).value,
                    (extra as State<Boolean>).value,
                    (info as State<Boolean>).value,
                    (source as State<Boolean>).value
                )
            )
            // The slots are forwarded in stored order, which the first secondary constructor
            // arranged.
            1 -> HistoryDeleteAction(state, callback, flag, extra, info, source).invoke()
            2 -> {
                val mode = callback as MutableState<GestureMode>
                val seekTime = extra as MutableLongState
                val pendingPosition = flag as MutableState<Long?>
                val duration = info as State<Duration>
                val onSeek = state as (Long) -> Any?
                val controls = source as ControlsState
                mode.value = GestureMode.NONE
                var position = 0L
                seekTime.longValue = 0L
                val value = pendingPosition.value
                // A null pending position counts as 0 and a negative one is ignored, so position
                // stays 0; the result is then clamped to the duration, e.g. 90000 with a 60 s
                // duration seeks to 60000, and -5 seeks to 0.
                val longValue = value ?: 0L
                if (longValue >= 0L) {
                    position = longValue
                }
                onSeek.invoke(if (position > duration.value.toMillis()) duration.value.toMillis() else position)
                // The pending position is cleared only after onSeek has received it, and controls
                // hear onSeekEnd last.
                pendingPosition.value = null
                controls.onSeekEnd()
            }
            3 -> {
                // Saver, value and inputs are always overwritten, while only a new registry or key
                // sets changed.
                val holder = state as s1.a_2
                val saver = callback as s1.i_2
                val registry = flag as s1.e_2
                val key = extra as String
                val value = info
                val inputs = source as Array<Any?>
                var changed = false
                // Registry is compared by identity, so an equal but distinct object still counts
                // as a change; key uses equality.
                if (holder.i !== registry) {
                    holder.i = registry
                    changed = true
                }
                if (holder.z != key) {
                    holder.z = key
                    changed = true
                }
                holder.f = saver
                holder.M = value
                holder.N = inputs
                // A changed registry or key invalidates the registered entry
                val entry = holder.O
                if (entry != null && changed) {
                    (entry as gl.a_2).T()
                    holder.O = null
                    // holder.O is nulled before b() runs on the holder.
                    holder.b()
                }
            }
            // The download dialog's Download button (app.download4.VideoDownloadAction).
            4 -> app.download4.VideoDownloadAction(
                extra as () -> Any?, info as Context, source as VideoInfo, callback as State<*>, state as (Any?) -> Any?, flag as MutableState<*>
            ).invoke()
            5 -> onDownloadClick()
            // The private-mode click (PrivateModeAction).
            6 -> PrivateModeAction(
                state as ZeusAppViewModel, extra as Context, callback as MutableState<Boolean>, info as () -> Any?,
                flag as MutableState<Boolean>, source as () -> Any?
            ).invoke()
            else -> {
                // Any other kind toggles reader mode: when on it logs, navigates the tab back and
                // shows a toast; when off it logs and launches ReaderModeTask, and with no page
                // content only the event is logged.
                val readerModeOn = state as State<Boolean>
                val analytics = callback as Analytics
                val tab = flag as BrowserTab
                val context = extra as Context
                val scope = info as CoroutineScope
                val readerService = source as ReaderModeService
                if (readerModeOn.value) {
                    analytics.logEvent("reader_mode_disabled")
                    tab.goBack()
                    Toast.makeText(context, R.string.reader_mode_disabled, Toast.LENGTH_SHORT).show()
                } else {
                    analytics.logEvent("reader_mode_enabled")
                    val page = tab.pageContent
                    if (page != null) {
                        scope.launch(
                            block = ReaderModeTask(readerService, page, tab, context, null, 29)
                                as suspend CoroutineScope.() -> Unit
                        )
                    }
                }
            }
        }
    }
}
