package app.browser

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import app.actions2.TabManager
import app.browser.ui.MessageQueue
import app.common.ProxyHolderCallback
import app.core.Logger2
import app.data.VideoHistoryTask
import app.feed.ui.FeedUiConfig
import app.fullscreen.FullscreenHelper
import app.main.ZeusAppViewModel
import app.video.BrowserVideoExtractor
import app.video.repository.SaveVideoJob
import com.common.videofinder.VideoInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import mappers.toVideo

class BrowserState(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val controller: ZeusAppViewModel,
    val tabsManager: TabManager,
    var feedConfig: FeedUiConfig? = null,
    val config: BrowserInitialConfig? = null,
    val buttonColors: Color? = null,
)  {

    val fullscreenHelper = FullscreenHelper(controller.appTracking)

    val videoExtractor = BrowserVideoExtractor(
        context,
        controller.rawAppPrefs,
    )

    val showPermissionDialog = mutableStateOf(false)
    val isDownloadMp3Loading = mutableStateOf(false)

    val videoUrl = mutableStateOf<String?>(null)
    val currentUrl = mutableStateOf<String?>(null)
    val currentTitle = mutableStateOf<String?>(null)
    /**
     * Same MutableState object as currentTitle, so a write through either name changes both.
     */
    val curPageTags = currentTitle

    val navHelper = FullscreenHelper(22)

    val currentTab  = tabsManager.currentTab

    init {
        Logger2.i("BrowserState", "BrowserState: init")

        // Reruns the source whenever snapshot state it reads changes; the observer gets a value
        // only when it differs from the previous one, and stops with coroutineScope.
        snapshotFlow(BrowserMenuActions(this, 10))
            .onEach(BrowserStateObserver(this))
            .launchIn(coroutineScope)

        // Collect the view model's event streams for the lifetime of the scope
        coroutineScope.launch {
            // Each stream gets its own coroutine because collect suspends until the stream ends;
            // in one coroutine a later stream would not be collected until the earlier one
            // completed.
            controller.openUrlEvents.collect(VideoFoundCollector(0, this@BrowserState))
        }
        coroutineScope.launch {
            controller.closeTabEvents.collect(VideoFoundCollector(1, this@BrowserState))
        }
        coroutineScope.launch {
            controller.tabsChangedEvents.collect(VideoFoundCollector(2, this@BrowserState))
        }
    }

    val isConnectivityAvailable = mutableStateOf<Boolean>(false)
    val feedLoading = mutableStateOf<Boolean?>(null)
    val loading = mutableStateOf<String?>(null)
    val err = mutableStateOf<String?>(null)

    val videoSniffer = MessageQueue(coroutineScope)

    val enabled = true

    val showVideoDownloadDateTimePicker = mutableStateOf(false)
    val showFeedbackDialog = mutableStateOf(false)

    val fullscreenDialogHelper = FullscreenHelper(controller.fullscreenState)

    /**
     * Kotlin runs initialisers and init blocks in textual order, so this block must stay below
     * fullscreenDialogHelper or it would see an uninitialised property.
     */
    init {
        fullscreenDialogHelper.callback = BrowserStateCallback(this, 5)
    }

    val jsBridge = BrowserJsBridge(this)

    /**
     * navHelper and fullscreenDialogHelper are read here, so this property must stay declared
     * after both.
     */
    val proxyHolder = BrowserWVEventsHandler(
        coroutineScope,
        controller.historyRepository,
        ProxyHolderCallback(17, this),
        navHelper,
        fullscreenDialogHelper,
    )

    fun reloadCurrentTab() {
        currentTab.value?.reload()
    }

    fun insertVideoHistory(video: VideoInfo) {
        val viewModel = controller
        if (viewModel.tabsManager.incognitoEnabled.value) {
            Logger2.i("BrowserViewModel", "insertVideoHistory: skip (incognito)")
        } else if (!viewModel.settings.prefs.historyEnabled) {
            Logger2.i("BrowserViewModel", "insertVideoHistory: skip (history disabled)")
        } else if (!video.title.isNullOrEmpty() && video.duration != null && !video.url.startsWith("file://")) {
            val history = viewModel.videosRepository
            val entry = video.toVideo()
            // Runs on the history's own scope rather than coroutineScope.
            history.scope.launch {
                SaveVideoJob(0, history, entry).execute()
            }
        }

        coroutineScope.launch {
            VideoHistoryTask.run(this@BrowserState, video)
        }
    }

    // Added for BrowserScreen (k22), by the names BackHandlerAction and BrowserMenuActions use:
    // the page is shown full screen (toolbar hidden; back leaves it), and the feedback prompt is up.
    val fullscreen = mutableStateOf(false)
    val promptVisible = mutableStateOf(false)
}
