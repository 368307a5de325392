/*
 * Builds the fullscreen player controls for a browser tab. billingControls waits for the tab's web
 * view, watches whether its video plays and whether fullscreen is visible, and only then composes
 * recommendationsControls. That function loads recommendations once and runs a daily-limit job for
 * as long as it stays composed. It also hands PlayerPanel callbacks that play, pause, seek, and
 * open or sell recommendations. Its top bar holds showVideoDetails, a favourite toggle for the
 * page's stored video, and resolutionMenu, which offers the qualities a YoutubeHdTab listener
 * reports. The isLicensed flag set by onClose keeps the controls hidden until playback stops.
 */
@file:JvmName("VideoControlsKt")
package app.state

import app.core.Logger2
import android.net.Uri
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garralia.remote.events.AppScreen
import app.settings.FavoriteIcon
import app.browser.BrowserState
import prefs.AppPrefs
import app.billing.BillingManager
import app.video.repository.VideosRepository
import app.player.controls.BottomPlayerController
import app.ads2.ServerApi
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.media.ZElevatedButton
import analytics.AnalyticsTracker
import app.webview2.TabWebView
import app.webview2.WebTab
import browser.plugins.VideoQuality
import browser.plugins.YoutubeHdTab
import app.db.entity.Video
import app.browser.RecommendationPremiumClick
import app.video.repository.SaveVideoJob
import com.common.videofinder.VideoRecommendation
import videos.VideoRecommendationLoader
import ui.BaseDialog
import app.ui10.ClickableCard
import app.config.Feature
import app.config.RemoteConfigRepository
import app.loading.progress.CursorController
import app.loading.progress.CursorOverlay
import app.remote.sync.PlayerPanel
import app.remote.sync.PlayerTopBar

@Composable
fun recommendationsControls(
    firebaseRemoteConfigUtil: RemoteConfigRepository,
    billing: BillingManager,
    rawAppPrefs: AppPrefs,
    serverApi: ServerApi,
    appTracking: AnalyticsTracker,
    cursorController: CursorController,
    browserState: BrowserState,
    webTab: WebTab,
    tabWebView: TabWebView,
    videosRepository: VideosRepository,
    onClose: () -> Unit,
    buyPro: () -> Unit,
) {
    val pageState = webTab.state
    val recommendations = remember { mutableStateOf<List<VideoRecommendation>>(emptyList()) }
    // Locked only when the billing flow's Boolean is false and the remote flag
    // VIDEO_RECOMMENDATIONS_LOCKED is on. The click handler below reads it again at click time, so
    // this decides whether a picked recommendation opens or calls buyPro.
    val recommendationsLocked = remember {
        derivedStateOf {
            !(billing.lazyStateFlow.value as StateFlow<Boolean>).value && firebaseRemoteConfigUtil.getBoolean(Feature.VIDEO_RECOMMENDATIONS_LOCKED)
        }
    }
    val pageTitle = pageState.title.collectAsState()
    val pageUrl = pageState.url.collectAsState()
    // Runs on each recomposition of these controls, so the current lock state is logged every time
    // they are redrawn.
    Logger2.d(
        "FsPlayerControlsD",
        "recommendationsLocked: ${recommendationsLocked.value}",
        null
    )
    val scope = rememberCoroutineScope()
    // Built once and kept across recompositions, so the panel keeps one controller bound to the
    // tab's video state.
    val playerController = remember {
        BottomPlayerController(scope, tabWebView.webViewVideoController.state)
    }
    // Keyed on Unit, so recommendations load once each time the controls enter composition; until
    // the load finishes the panel gets the empty list.
    LaunchedEffect(Unit) {
        recommendations.value = VideoRecommendationLoader.load(tabWebView, serverApi)
    }
    val effectScope = rememberCoroutineScope()
    // The daily-limit job lives exactly as long as these controls stay composed, since hiding them
    // disposes the effect and cancels the job.
    DisposableEffect(Unit) {
        val job = effectScope.launch { DailyLimitVideoPause(billing, tabWebView).run() }
        onDispose { job.cancel() }
    }

    val locked = recommendationsLocked.value
    val isRecommendationBlurred =
        firebaseRemoteConfigUtil.getBoolean(Feature.VIDEO_RECOMMENDATIONS_BLURRED)

    // Arguments are passed by position, so their order must match PlayerPanel's parameters. The
    // recommendations go in as a lambda so the panel reads the latest list rather than the empty
    // one present at first composition.
    PlayerPanel(
        playerController,
        locked,
        isRecommendationBlurred,
        { recommendations.value },
        { video: VideoRecommendation ->
            // Locked recommendations lead to the purchase screen instead of opening the video
            if (recommendationsLocked.value) {
                appTracking.trackEvent(RecommendationPremiumClick.INSTANCE)
                buyPro()
            } else {
                webTab.exitFullscreen()
                webTab.loadUrl(video.url)
            }
        },
        { tabWebView.webViewVideoController.play(tabWebView) },
        { tabWebView.webViewVideoController.pause(tabWebView) },
        { webTab.exitFullscreen() },
        { position: Long -> tabWebView.webViewVideoController.seekTo(tabWebView, position / 1000f) },
        { Text(pageTitle.value.orEmpty()) },
        {
            PlayerTopBar(onClose) {
                showVideoDetails(videosRepository, pageUrl.value, Modifier)
                resolutionMenu(Modifier, webTab)
            }
        },
        { CursorOverlay(cursorController, tabWebView) },
        AppScreen.BrowserFullscreen,
        onClose,
        rawAppPrefs,
    )
}

@Composable
fun billingControls(
    firebaseRemoteConfigUtil: RemoteConfigRepository,
    billing: BillingManager,
    appTracking: AnalyticsTracker,
    rawAppPrefs: AppPrefs,
    serverApi: ServerApi,
    cursorController: CursorController,
    browserState: BrowserState,
    webTab: WebTab,
    videosRepository: VideosRepository,
    buyPro: () -> Unit,
) {
    val fullscreenState = browserState.navHelper
    val isLicensed = remember { mutableStateOf(false) }
    val activeView = webTab.webViewCreated.collectAsState()
    val tabWebView = produceState<TabWebView?>(null, activeView.value) {
        value = webTab.webView
    }
    // Nothing is drawn until the tab's web view is found; produceState starts at null and looks it
    // up again whenever the tab's web view is created.
    val maybeWebView = tabWebView.value ?: return

    val isPlaying = (maybeWebView.webViewVideoController.state.playing as StateFlow<Boolean>).collectAsState()
    // Reruns whenever the playing flag changes. Once playing is anything but true, null included,
    // isLicensed is cleared, so controls closed through onClose return when the video plays again.
    LaunchedEffect(isPlaying.value) {
        if (maybeWebView.webViewVideoController.state.playing.value != true) {
            isLicensed.value = false
        }
    }
    // Reruns the fullscreen check each time fullscreen visibility flips; a flip while a run is
    // active cancels that run before the next starts.
    LaunchedEffect(fullscreenState.visible.value) {
        FullscreenControlsCheck(browserState, maybeWebView, webTab, appTracking).run()
    }

    // The controls are shown only while a video plays in fullscreen and they have not been closed.
    // They take a group of their own, as a conditional call has, so coming and going they leave the
    // slots of what follows them in place.
    key(Unit) { if (
        isPlaying.value && !isLicensed.value && rawAppPrefs.videoRecommendations.value &&
        fullscreenState.visible.value
    ) {
        recommendationsControls(
            firebaseRemoteConfigUtil,
            billing,
            rawAppPrefs,
            serverApi,
            appTracking,
            cursorController,
            browserState,
            webTab,
            maybeWebView,
            videosRepository,
            {
                // Closing hides the controls by setting isLicensed, which stays set until playback
                // stops, and recentres the cursor.
                isLicensed.value = true
                cursorController.centerCursor()
            },
            buyPro
        )
    } }
}

@Composable
fun showVideoDetails(
    videosRepository: VideosRepository,
    uri: Uri?,
    modifier: Modifier,
) {
    val video = remember { mutableStateOf<Video?>(null) }
    val isFavorite = video.value?.isFavorite ?: false
    val scope = rememberCoroutineScope()
    // Keyed on the URL, so a new page looks up its stored video again. A null URL clears it, which
    // shows the icon as not favourite.
    LaunchedEffect(uri) {
        video.value = uri?.let(videosRepository::getVideoByUrl)
    }
    ClickableCard(
        modifier,
        {
            scope.launch {
                // Does nothing until the video has loaded; the stored copy takes the flag the job
                // wrote, so the icon follows the new favourite state.
                video.value?.let {
                    SaveVideoJob(1, videosRepository, it).execute()
                    video.value = it.copy(isFavorite = !it.isFavorite)
                }
            }
        },
    ) {
        FavoriteIcon(isFavorite).invoke(this, currentComposer, 0)
    }
}

@Composable
fun resolutionMenu(
    modifier: Modifier,
    webTab: WebTab,
) {
    // Looked up once per tab and kept across recompositions; a tab without a YoutubeHdTab listener
    // gets no quality menu at all.
    val controller = remember(webTab) {
        mutableStateOf(webTab.findListener(YoutubeHdTab::class) as YoutubeHdTab?)
    }.value
    if (controller != null) {
        qualityOptions(modifier, controller)
    }
}

@Composable
fun qualityOptions(
    modifier: Modifier,
    controller: YoutubeHdTab,
) {
    val showMenu = remember { mutableStateOf(false) }
    val state = controller.qualityState.value
    // UNKNOWN and HIGHRES are never offered. With no quality state the list is empty, so an open
    // dialog would show no buttons.
    val options = state?.qualities?.filter {
        it != VideoQuality.UNKNOWN && it != VideoQuality.HIGHRES
    } ?: emptyList()
    if (state != null) {
        val currentQuality = state.quality
        // The button shows the current quality through type 0. With no state or an UNKNOWN
        // quality, nothing is drawn, so the menu cannot be opened from here.
        if (currentQuality != VideoQuality.UNKNOWN) {
            ZElevatedButton(modifier.height(44.dp), { showMenu.value = true }, null, false) {
                ElevatedButtonLambda(currentQuality, 0).Content()
            }
        }
    }

    if (showMenu.value) {
        // Dismissing closes the menu without touching the quality; each row below draws its label
        // through type 1.
        BaseDialog({ showMenu.value = false }, 160.dp) {
            options.forEach { quality ->
                ZElevatedButton(
                    Modifier,
                    {
                        // The tab's page gets the quality; a tab without a web view gets nothing.
                        controller.tab.webView?.let { controller.bridge.setQuality(it, quality) }
                        showMenu.value = false
                    },
                ) {
                    ElevatedButtonLambda(quality, 1).Content()
                }
            }
        }
    }
}
