package app.browser

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.Color
import app.actions2.TabManager
import app.browser.ui.MessageQueue
import app.common.ProxyHolderCallback
import app.core.Logger2
import app.feed.ui.FeedUiConfig
import app.fullscreen.FullscreenHelper
import app.download3.DownloadRequest
import app.main.ZeusAppViewModel
import app.measurement.VideoPlayerOpenTask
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
    // -- The browser menu's pick (app.browser.menu.BrowserMenu, from the feed reader's address bar):
    // the picked screen is requested from the browser's own navigation, as its menu actions do
    // (BrowserMenuActions). Written from its caller.
    suspend fun onMenuItem(context: Context, viewModel: ZeusAppViewModel, item: app.navigation.Destination, url: String) {
        history.navigate(item)
    }
    // --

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

    /** The browser's fullscreen mode: the page alone, without the toolbar. */
    @JvmField
    val fullscreen: MutableState<Boolean> = mutableStateOf(false)

    /**
     * The browser menu, the dialog over the page whose routes BrowserRoutes registers (app.ui7.HomeScreen
     * shows it while visible); navigate opens it on a route. The menu actions name it history, the
     * menu homeMenu.
     */
    @JvmField
    val history = HomeMenuState()

    /** A download the page asked for, shown in the download prompt until answered. */
    @JvmField
    val dialogState: MutableState<DownloadRequest?> = mutableStateOf(null)

    /** A special link (intent:// ...) the page asked for, shown in the open-in-app prompt. */
    @JvmField
    val alertState: MutableState<Uri?> = mutableStateOf(null)

    /** A link the page asked to open in a new tab, shown in the new-tab sheet. */
    @JvmField
    val downloadState: MutableState<NewTabRequest?> = mutableStateOf(null)

    /** The prompt asking to close the incognito tabs shows. */
    @JvmField
    val incognito: MutableState<Boolean> = mutableStateOf(false)

    /** The address bar's suggestions show. */
    @JvmField
    val historyEnabled: MutableState<Boolean> = mutableStateOf(false)

    /** A prompt over the page shows. */
    @JvmField
    val promptVisible: MutableState<Boolean> = mutableStateOf(false)

    /** The side panel shown (its key: drawer_more, privacy_protection), null when none. */
    @JvmField
    val title: MutableState<String?> = mutableStateOf(null)

    /** Decides what a found video does; the browser screen sets it (VideoPlaybackCallbacks). */
    var webViewListener: WebViewListener? = null

    init {
        Logger2.i("BrowserState", "BrowserState: init")

        // Reruns the source whenever snapshot state it reads changes; the observer gets a value
        // only when it differs from the previous one, and stops with coroutineScope.
        snapshotFlow(BrowserMenuActions(this, 10))
            .onEach(BrowserStateObserver(this)::emit)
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
        fullscreenDialogHelper.callback = BrowserMenuActions(this, 5)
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
        } else if (!viewModel.rawAppPrefs.historyEnabled.value) {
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
            VideoPlayerOpenTask(controller.appTracking, video).run()
        }
    }

    /** Plays a found video: it enters the video history and the screen's listener opens it. */
    fun openVideo(video: VideoInfo) {
        insertVideoHistory(video)
        webViewListener?.onVideoSelected(0, video, listOf(video))
    }

    fun stopCurrentTab() {
        currentTab.value?.stopLoading()
    }

    /** Set while the page hides the pointer; the fullscreen cursor bar stays away then. */
    val isCursorHidden: MutableState<Boolean> = mutableStateOf(false)

    /** Where the address bar's suggestions open, and their width (500 dp while unset). */
    val suggestionsOffset: MutableState<androidx.compose.ui.geometry.Offset> =
        mutableStateOf(androidx.compose.ui.geometry.Offset.Zero)
    val suggestionsWidth: MutableState<androidx.compose.ui.unit.Dp?> = mutableStateOf(null)

    /** A click of the cursor lands on the page, so the address bar's suggestions close. */
    fun onCursorClick() {
        historyEnabled.value = false
    }

    /** The page video's player overlay (app.ui.content.CursorVisibilityEffect hides it). */
    val playerOverlay = PlayerOverlayState()

    val homeMenu: HomeMenuState get() = history
}
