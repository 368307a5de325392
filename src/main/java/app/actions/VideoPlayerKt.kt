/*
 * Builds the video player screen in Compose and registers it as the "videoPlayer" navigation
 * route. The route reads the current player info, gets a VideoPlayerViewModel from the route's
 * view model store, seeds its recommendations and sets a scoped playback-failure callback. It then
 * hands off to showVideoPlayer, which draws the player surface, an optional debug buffering
 * overlay, the toolbar and the bottom panel. The overlay buttons each keep a remembered isOpen
 * flag: the flag composes a PlayerDialog, and the dialog's dismiss callback clears it. When a
 * screen leaves composition it calls release, which resets the per-video selections and drops the
 * failure callback.
 */
@file:JvmMultifileClass
@file:JvmName("VideoPlayerKt")

package app.actions

import android.net.Uri
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.ads.ImaHandler
import app.components.KeepScreenOn
import app.components.OverlayButton
import app.components.StatsRow
import app.config.Feature
import app.config.RemoteConfigKey
import app.dialogs.PlayerDialog
import app.util.NumericUtils
import app.core.Logger2
import app.main.ZeusAppViewModel
import app.tracking.OnPlayerStarted
import app.callbacks.ScopedCallback
import androidx.lifecycle.viewmodel.compose.viewModel
import app.player.controls.BottomPlayerController
import app.exoplayer.ExoVideoPlayer
import app.player.VideoPlayerToolbar
import app.exoplayer.VideoPlayerViewModel
import prefs.AppPrefs
import app.remote.sync.PlayerPanel
import app.ui.ChipButton
import app.analytics.TrackScreenView
import urls.extractHost
import app.download4.showDownloadDialog
import app.download4.VideoDownloadManager
import app.exoplayer.PlayEvent
import app.exoplayer.SeekEvent
import com.garralia.remote.events.AppScreen
import com.common.components.vpn.TunnelServer
import com.common.videofinder.VideoInfo
import com.common.videofinder.VideoRecommendation
import com.mivodex.zeus.R
import com.mivodex.zeus.screens.videoplayer.PlayerInfo
import java.time.Duration
import kotlinx.coroutines.flow.StateFlow

// Moved from app.ui.content.BrowserTaskLambda kind 4 (the player screen's entry effect): the tab
// that opened the player counts it as started, with the video and its recommendations.
fun VideoPlayerViewModel.onVideoOpened(zeusAppViewModel: ZeusAppViewModel, video: VideoInfo, index: Int?) {
    // The event is sent only when the player was opened from a tab, meaning index is non-null. The
    // index chooses the tab that records it, and the recommendations list is read from videos at
    // that moment.
    index?.let {
        zeusAppViewModel.tabEventTracking.onCustomTabEvent(it, OnPlayerStarted(video, videos.value))
    }
}

// Written from its caller (the player screen's dispose below): the screen that leaves drops the
// error hook it set with its scope, so a later failure no longer calls back into a left screen,
// and the speed, quality and subtitles picked for its video, which the next video's player does
// not take (the view model, its route entry's, goes with the screen).
@Suppress("UNUSED_PARAMETER")
fun VideoPlayerViewModel.release(scope: kotlinx.coroutines.CoroutineScope, zeusAppViewModel: ZeusAppViewModel) {
    // The scopes are compared by identity. VideoPlayerRoute replaces the callback on every pass,
    // so a callback created with a different scope is left in place.
    if (playerCallback?.scope === scope) {
        playerCallback = null
    }
    // Speed, resolution and subtitle are reset to their defaults here. This runs even when the
    // callback above belonged to another scope.
    playbackSpeed.value = app.exoplayer.PlaybackSpeed.DEFAULT
    selectedResolution.value = null
    selectedSubtitle.value = null
}

@Composable
fun showBufferingStats(viewModel: VideoPlayerViewModel) {
    // Each collected flow recomposes this overlay when its value changes, so the numbers stay live
    // while debug mode is on.
    val tracker = viewModel.bufferingTracker
    val bufferingCount by tracker.bufferingCount.collectAsState()
    val bufferingDurationMs by tracker.bufferingDurationMs.collectAsState()
    val initialBufferingMs by tracker.initialBufferingMs.collectAsState()
    val seekCount by tracker.seekCount.collectAsState()
    val seekBufferingMs by tracker.seekBufferingMs.collectAsState()
    val bufferSize by viewModel.bufferedDuration.collectAsState()
    val bitrate by viewModel.bandwidth.collectAsState()
    val spontaneousBufferingCount by tracker.rebufferCount.collectAsState()
    val spontaneousBufferingSeconds = tracker.getRebufferingTime() / 1000.0f
    val bufferingSeconds = bufferingDurationMs.toFloat() / 1000.0f
    // The initial buffering time can be null and is then shown as 0.00s. For example, 1250 ms
    // gives 1.25s.
    val initialBufferingSeconds = (initialBufferingMs ?: 0L) / 1000.0f
    val seekBufferingSeconds = seekBufferingMs.toFloat() / 1000.0f
    Column(modifier = Modifier.background(Color.Black.copy(alpha = 0.5f)).padding(6.dp)) {
        // String.format without a Locale uses the device's default locale, so the decimal
        // separator can be a comma.
        Text(
            text = "Buffered $bufferingCount times for ${String.format("%.2f", bufferingSeconds)}s total\n" +
                "initial: ${String.format("%.2f", initialBufferingSeconds)}s\n" +
                "seekToCount: $seekCount | seekToBuffering: ${String.format("%.2f", seekBufferingSeconds)}s\n" +
                "spontaneous buffering: count: $spontaneousBufferingCount | " +
                "${String.format("%.2f", spontaneousBufferingSeconds)}\n" +
                "Buffer size: ${bufferSize.toSeconds()}s\n" +
                "Bitrate: ${NumericUtils.format(bitrate)} / sec",
            color = Color.White,
            fontSize = 14.sp,
        )
        StatsRow { BufferingStatsFooter() }
    }
}

@Composable
fun showPrefsButton(modifier: Modifier, rawAppPrefs: AppPrefs) {
    // The flag lives only in this composable's slot, and the dialog is composed only while it is
    // true.
    var isOpen by remember { mutableStateOf(false) }
    OverlayButton(modifier = modifier, onClick = { isOpen = true }) {
        PrefsButtonContent()
    }
    if (isOpen) {
        showPrefsDialog(rawAppPrefs, onDismissRequest = { isOpen = false })
    }
}

@Composable
fun showDialogButton(viewModel: VideoPlayerViewModel, modifier: Modifier) {
    var isOpen by remember { mutableStateOf(false) }
    OverlayButton(modifier = modifier, onClick = { isOpen = true }) {
        DialogButtonContent()
    }
    if (isOpen) {
        showOverlayDialog(viewModel, onDismissRequest = { isOpen = false })
    }
}

@Composable
fun showRecommendationsSheet(viewModel: VideoPlayerViewModel, onDismissRequest: () -> Unit) {
    // When there are no recommendations, nothing is drawn and onDismissRequest is not called.
    val items = viewModel.videos.value
    val isEmpty: Boolean = items.isEmpty()
    if (isEmpty) {
        return
    }
    PlayerDialog(onDismissRequest = onDismissRequest, width = 300) {
        RecommendationsSheetContent(viewModel, items, onDismissRequest)
    }
}

@Composable
fun playVideoInfo(
    zeusAppViewModel: ZeusAppViewModel,
    videoViewModel: VideoPlayerViewModel,
    videoInfo: VideoInfo,
    modifier: Modifier,
    onPlay: (VideoInfo) -> Unit,
) {
    // The match on the scheme is case-sensitive. Local file playback gets no download button.
    val startsWith: Boolean = videoInfo.url.startsWith("file://", false)
    if (startsWith) {
        return
    }

    // remember has no keys here, so the host config is looked up once. It is not looked up again
    // if videoInfo changes while this call stays in composition.
    val site = remember {
        val sourceUrl = videoInfo.sourceUrl
        // When there is no source URL, an empty host is passed to the lookup.
        zeusAppViewModel.serverApi.findHostConfig(if (sourceUrl != null) sourceUrl.extractHost() else "")
    }
    // The button is hidden only when a config is found and it turns the downloader off. When no
    // config is found (null), the button is still shown.
    if (site != null && !site.videoDownloader) {
        return
    }
    var isOpen by remember { mutableStateOf(false) }
    // The check is repeated inside synchronized so that two threads that both saw null cannot each
    // create a manager. The state starts as the existing download for this URL, if there is one.
    var downloadOption by remember {
        // Lazily creates the shared download manager.
        if (VideoDownloadManager.instance == null) {
            synchronized(VideoDownloadManager::class.java) {
                if (VideoDownloadManager.instance == null) {
                    VideoDownloadManager.instance = VideoDownloadManager(0)
                }
            }
        }
        val tracker = VideoDownloadManager.instance!!
        mutableStateOf(tracker.getDownload(videoInfo.url))
    }
    val isPremium by (zeusAppViewModel.billing.lazyStateFlow.value as StateFlow<Boolean>).collectAsState()
    // Playback is paused before the download dialog opens.
    OverlayButton(
        modifier = modifier,
        onClick = {
            isOpen = true
            videoViewModel.pause()
        },
    ) {
        VideoInfoButtonContent()
    }
    if (isOpen) {
        // The permission lambda reads isPremium when it is called, so it uses the latest collected
        // billing state.
        showDownloadDialog(
            videoInfo,
            { zeusAppViewModel.canDownloadVideo(videoInfo, isPremium) },
            { option ->
                downloadOption = option
                // Updates the shown option and tracks the start for this video.
                zeusAppViewModel.onVideoDownloadStarted(videoInfo)
            },
            { isOpen = false },
            { zeusAppViewModel.onVideoDownloadDialogOpened(videoInfo) },
            onPlay,
        )
    }
}

@Composable
fun showSourceUrlDialog(
    url: String,
    onDismissRequest: () -> Unit,
    onOpen: () -> Unit,
) {
    PlayerDialog(onDismissRequest = onDismissRequest, width = 400) {
        SourceUrlDialogContent(url, onOpen, onDismissRequest)
    }
}

@Composable
fun showPlayerScreen(
    viewModel: VideoPlayerViewModel,
    zeusAppViewModel: ZeusAppViewModel,
    video: VideoInfo,
    onBack: () -> Unit,
    enabled: Boolean,
    onRecommendationClick: (VideoRecommendation) -> Unit,
    onPlay: (VideoInfo) -> Unit,
    openSourceUrlDialog: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    // The controller is created once and given this composition's scope. Coroutines it launches
    // there are cancelled when the screen leaves composition.
    val panelState = remember { BottomPlayerController(scope, viewModel.qualityMonitor) }
    val appPrefs = zeusAppViewModel.rawAppPrefs
    val screen = AppScreen.VideoPlayer
    PlayerPanel(
        panelState,
        false,
        enabled,
        { viewModel.videos.value },
        onRecommendationClick,
        { viewModel.onEvent(PlayEvent) },
        // The panel's pause (StateSource kind 3).
        { viewModel.pause() },
        {
            // Playback is paused before navigating back, so the player stops before the screen is
            // removed.
            viewModel.pause()
            onBack()
        },
        { position -> viewModel.onEvent(SeekEvent(position)) },
        { VideoTitle(video) },
        { PlayerScreenContent(zeusAppViewModel, viewModel, video, onPlay, onBack, openSourceUrlDialog) },
        null,
        screen,
        { onBack() },
        appPrefs,
    )
}

@Composable
fun showOverlayDialog(viewModel: VideoPlayerViewModel, onDismissRequest: () -> Unit) {
    val settings by viewModel.playbackSpeed.collectAsState()
    PlayerDialog(onDismissRequest = onDismissRequest, width = 220) {
        OverlayDialogContent(settings, viewModel, onDismissRequest)
    }
}

@Composable
fun showTitleButton(viewModel: VideoPlayerViewModel, modifier: Modifier) {
    var isOpen by remember { mutableStateOf(false) }
    val quality = viewModel.selectedResolution.value?.resolution
    // With no selected resolution the suffix is empty, and the chip shows only its content.
    val qualitySuffix = if (quality != null) " (" + quality.label(true) + ")" else ""
    ChipButton(modifier = modifier.height(44.dp), onClick = { isOpen = true }) {
        TitleButtonContent(viewModel, qualitySuffix)
    }
    if (isOpen) {
        showRecommendationsSheet(viewModel, onDismissRequest = { isOpen = false })
    }
}

@Composable
fun showPrefsDialog(rawAppPrefs: AppPrefs, onDismissRequest: () -> Unit) {
    PlayerDialog(onDismissRequest = onDismissRequest, width = 220) {
        PrefsDialogContent(rawAppPrefs, onDismissRequest)
    }
}

@Composable
fun showTrackSelector(viewModel: VideoPlayerViewModel, modifier: Modifier) {
    // Both values are read during composition and passed to the button and the dialog as they are
    // on this pass.
    val trackState = viewModel.selectedSubtitle.value
    val tracks = viewModel.subtitles.value.orEmpty()
    val context = LocalContext.current
    var isOpen by remember { mutableStateOf(false) }
    OverlayButton(
        modifier = modifier,
        onClick = {
            if (tracks.isEmpty()) {
                // When there are no subtitle tracks, a toast is shown and the selector dialog
                // never opens.
                showNoTracksToast(context)
            } else {
                isOpen = true
            }
        },
    ) {
        TrackSelectorButtonContent(tracks, trackState)
    }
    if (isOpen) {
        PlayerDialog(onDismissRequest = { isOpen = false }, width = 200) {
            TrackSelectorDialogContent(trackState, viewModel, tracks, onDismissRequest = { isOpen = false })
        }
    }
}

@Composable
fun showVideoPlayer(
    zeusAppViewModel: ZeusAppViewModel,
    viewModel: VideoPlayerViewModel,
    video: VideoInfo,
    index: Int?,
    onPlay: (VideoInfo) -> Unit,
    onBack: () -> Unit,
    imaHandler: ImaHandler?,
) {
    TrackScreenView("VideoPlayer")
    // The state is keyed on video, so a new video argument resets it. Otherwise it holds whatever
    // video was picked in the panel through its onPlay.
    val currentVideo = remember(video) { mutableStateOf(video) }
    val showPreRollAd = remember {
        if (imaHandler != null) {
            val remoteConfig = imaHandler.remoteConfig
            if (!remoteConfig.getBoolean(Feature.PRE_ROLL_VIDEO_ADS_ENABLED)) {
                Logger2.w("ImaHandler", "canShowPreRollVideoAd: preRollAds disabled", null)
            } else {
                val probability = remoteConfig.getInt(RemoteConfigKey.PRE_ROLL_VIDEO_ADS_PROBABILITY)
                val roll = imaHandler.roll
                val probabilityOk = roll <= probability
                Logger2.d("ImaHandler", "preRollAdsProbabilityOk: $probabilityOk ($roll <= $probability)", null)
                if (!probabilityOk) {
                    Logger2.w("ImaHandler", "canShowPreRollVideoAd: probability not ok", null)
                } else {
                    val sinceLastAd = Duration.ofMillis(
                        System.currentTimeMillis() - imaHandler.adsState.N.longValue
                    )
                    val minInterval = Duration.ofSeconds(
                        remoteConfig.getInt(RemoteConfigKey.PRE_ROLL_VIDEO_ADS_MAX_FREQ_SECONDS).toLong()
                    )
                    if (sinceLastAd.compareTo(minInterval) < 0) {
                        Logger2.w("ImaHandler", "canShowPreRollVideoAd: frequency cap reached", null)
                    } else {
                        Logger2.w("ImaHandler", "canShowPreRollVideoAd: FALSE", null)
                    }
                }
            }
        }
        false
    }
    // The effect is keyed on Unit, so the opened event fires once per entry into composition.
    // Switching to another video in the panel does not fire it again.
    LaunchedEffect(Unit) {
        viewModel.onVideoOpened(zeusAppViewModel, video, index)
    }
    KeepScreenOn()
    // When there is no dispatcher owner, the Back key is left unhandled and the handler returns
    // false.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    var showSourceDialog by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // The scope passed to release is this function's own remembered scope, and release compares it
    // by identity against the callback's scope.
    DisposableEffect(Unit) {
        onDispose { viewModel.release(scope, zeusAppViewModel) }
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black)
            .pointerInput(Unit) {
                // The detector is keyed on Unit, so it is not restarted on recomposition. A tap
                // anywhere on the player area toggles the controls.
                detectTapGestures(onTap = { viewModel.toggleControls() })
            }
            .onKeyEvent { event ->
                if (event.key == Key.Back && event.type == KeyEventType.KeyUp && backDispatcher != null) {
                    backDispatcher.onBackPressed()
                    true
                } else {
                    false
                }
            },
    ) {
        val appTracking = zeusAppViewModel.appTracking
        val adTagUri: Uri? = if (showPreRollAd && imaHandler != null) {
            val remoteConfig = imaHandler.remoteConfig
            val premiumOffer = RemoteConfigKey.PREMIUM_OFFER_VIDEO_PLAYER
            val vastTagUrl = remoteConfig.firebaseConfig.getString("pre_roll_video_ads_vast_tag_url")
            try {
                if (vastTagUrl.length == 0) {
                    throw Exception("empty vast tag url")
                }
                Uri.parse(vastTagUrl)
            } catch (e: Exception) {
                Logger2.e("ImaHandler", "vastTagUrl: " + vastTagUrl, e)
                null
            }
        } else {
            null
        }
        // The proxy is read on each composition and handed to the player along with the tracking
        // object.
        val currentProxy = TunnelServer.getInstance().getCurrentProxy()
        // Errors and successes are reported together with the tab index. The ad-shown callback is
        // forwarded to imaHandler only when a handler exists.
        ExoVideoPlayer(
            Modifier,
            LocalLifecycleOwner.current,
            viewModel,
            video,
            { error -> zeusAppViewModel.onPlaybackError(index, error) },
            {},
            adTagUri,
            { imaHandler?.onAdShown() },
            {},
            null,
            { zeusAppViewModel.onPlaybackSuccess(index) },
            false,
            {},
            appTracking,
            currentProxy,
        )
        // The buffering stats overlay is drawn only while the debug-mode preference is true.
        if (zeusAppViewModel.rawAppPrefs.debugMode.value) {
            showBufferingStats(viewModel)
        }
        VideoPlayerToolbar(viewModel, Modifier.align(Alignment.TopEnd))
        // The panel receives currentVideo, not video, so its title follows videos that were
        // switched to inside the screen.
        showPlayerScreen(
            viewModel,
            zeusAppViewModel,
            currentVideo.value,
            onBack,
            zeusAppViewModel.firebaseConfig.getBoolean(Feature.VIDEO_RECOMMENDATIONS_BLURRED),
            { recommendation -> zeusAppViewModel.onRecommendationClick(index, recommendation, onPlay) },
            { next ->
                currentVideo.value = next
                // The next video plays in the same view model, so speed, quality and subtitle
                // selections are kept until release resets them.
                viewModel.play(next)
            },
            {
                // The source dialog opens with playback paused.
                showSourceDialog = true
                viewModel.pause()
            },
        )
    }
    if (showSourceDialog) {
        // A video without a source URL shows an empty string. Opening calls onPlay with the video
        // that is current when the button is pressed.
        showSourceUrlDialog(
            currentVideo.value.sourceUrl ?: "",
            { showSourceDialog = false },
            { onPlay(currentVideo.value) },
        )
    }
}

@Composable
fun VideoPlayerRoute(
    zeusAppViewModel: ZeusAppViewModel,
    onPlay: (VideoInfo) -> Unit,
    onBack: () -> Unit,
    imaHandler: ImaHandler?,
    onOpenUrl: (String) -> Unit,
) {
    TrackScreenView("video_player_screen")
    val playerInfo = currentPlayerInfo
    // Without PlayerInfo the route logs an error and draws nothing; no view model is obtained then.
    if (playerInfo == null) {
        Logger2.error("VideoPlayer", "PlayerInfo is null", null)
        return
    }
    val viewModel: VideoPlayerViewModel = viewModel()
    val scope = rememberCoroutineScope()
    DisposableEffect(Unit) {
        onDispose { viewModel.release(scope, zeusAppViewModel) }
    }
    // As the lowered twin's entry effect (its body is SuspendTask kind 17): the player's
    // recommendations are the ones that came with the player info.
    LaunchedEffect(Unit) {
        // The effect is keyed on Unit, so a player info that changes later does not reseed the
        // list.
        viewModel.videos.value = playerInfo.recommendations
    }
    // Set on every pass, so it holds the current scope and player info: when playback fails, the
    // video's page is opened instead.
    viewModel.playerCallback = ScopedCallback(scope, playerInfo, { info ->
        val video = (info as PlayerInfo).video
        onOpenUrl(video.sourceUrl ?: video.url)
    }, 24)
    // The player info's tabId is passed as the index used for tracking and for reporting playback
    // results.
    showVideoPlayer(zeusAppViewModel, viewModel, playerInfo.video, playerInfo.tabId, onPlay, onBack, imaHandler)
}

fun NavGraphBuilder.addVideoPlayerRoute(
    zeusAppViewModel: ZeusAppViewModel,
    onPlay: (VideoInfo) -> Unit,
    onOpenUrl: (String) -> Unit,
    onBack: () -> Any?,
    imaHandler: ImaHandler?,
) {
    composable("videoPlayer") {
        // onBack is wrapped in a lambda to match the route's () -> Unit parameter, and its Any?
        // result is dropped.
        VideoPlayerRoute(zeusAppViewModel, onPlay, { onBack() }, imaHandler, onOpenUrl)
    }
}
