@file:JvmMultifileClass
@file:JvmName("HomeScreenKt")

// The home screen's debug panel (relay session, tracking id, whale ad state, premium and banner
// test switches, file logging and test links), moved out of HomeScreenKt.kt so the Home tab's file
// does not reach it; nothing in the tree calls HomeDebugContent. Java sees both files as HomeScreenKt.

package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Cloud
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.PictureInPicture
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SmartDisplay
import androidx.compose.material.icons.filled.Start
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import app.core2.LogState
import app.download4.showDownloadEntry
import app.support.AppHelpers
import app.helpers.MiscUtilsKt
import app.main.ZeusAppViewModel
import app.relay.RemoteControl
import app.relay.WsRelay
import app.tv.home.HomeSections
import app.ui.theme.SecondaryTextColor
import app.ui9.ComposeUtilsKt
import app.usage.TrustConfig
import app.usage.UsageTracker
import app.vpn.VpnTimeout
import ads.whale.WhaleAdHelper
import app.whale.WhaleState
import com.common.videofinder.VideoInfo
import kotlinx.coroutines.launch

/**
 * Held as top-level values so the same lambda instance is passed to the card buttons on every
 * recomposition.
 */
private val topButtonContent = app.state.RemoveVpnDirButtonContent()

private val launchButtonContent: @Composable () -> Unit = { showLaunchButtonLabel() }

private val sheetButtonContent: @Composable () -> Unit = { showSheetButtonLabel() }

private val resultButtonContent: @Composable () -> Unit = { showResultButtonLabel() }

@Composable
fun showScreenSize(modifier: Modifier) {
                    // The pixel size is the dp size times density, truncated by toInt. For
                    // example, 411 dp at density 2.625 gives 1078.875, shown as 1078.
                    val configuration2 = LocalConfiguration.current
                    val density2 = LocalDensity.current
                    androidx.compose.material.Text(
                        "Screen size: ${with(density2) { configuration2.screenWidthDp.dp.toPx() }.toInt()} x ${with(density2) { configuration2.screenHeightDp.dp.toPx() }.toInt()} px | Density: ${density2.density}",
                        modifier = modifier,
                        color = Color.White
                    )

}

@Composable
fun showFileLoggingToggle(modifier: Modifier) {
                    val context = LocalContext.current
                    // The toggle (LogToggleAction kind 1) stops file logging when the last
                    // collected value is true and starts it otherwise, so the label and the action
                    // stay in step with the flow.
                    val loggingState = LogState.enabledFlow.collectAsState()
                    val loggingEnabled = loggingState.value as Boolean
                    m2.c_2.e(
                        modifier,
                        app.browser.LogToggleAction(loggingState as i1.a1<Any?>, context, 1),
                        null, if (loggingEnabled) "Stop File Logging" else "Start File Logging",
                        false, if (loggingEnabled) Icons.Filled.Stop else Icons.Filled.PlayArrow, 0L, 0L, currentComposer, 0, 0
                    )

}

@Composable
fun HomeDebugContent(
    viewModel: ZeusAppViewModel,
    openNewTab: (String) -> Unit,
    openVideoPlayer: (String) -> Unit,
    openMusicPlayer: (String) -> Unit,
    openNewSearchScreen: () -> Unit
): Unit{
    val isPremium by viewModel.billing.observeConnected().collectAsState()
    val scope = rememberCoroutineScope()
    val relay = WsRelay.getInstance()
    val sessionId by relay.sessionId.collectAsState()
    val remoteConnected by RemoteControl.getInstance().remoteConnected.collectAsState()
    // An empty session id means no relay session. The session id text and the disconnect label
    // depend on a non-empty id.
    val connected = sessionId.isNotEmpty()
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, Color.White.copy(alpha = 0.5f), RoundedCornerShape(12.dp))
    ) {
        androidx.compose.foundation.layout.Column(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)
        ) {
            androidx.compose.foundation.layout.Row(
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            ) {
                if (connected) {
                    androidx.compose.material.Text(
                        "WS session ID:",
                        modifier = Modifier.padding(vertical = 8.dp).padding(end = 8.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.button
                    )
                    androidx.compose.material.Text(
                        sessionId,
                        modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Bold)
                    )
                }
                m2.c_2.e(
                    Modifier, { WsRelay.toggle(context) },
                    null, if (connected) "Disconnect WS Relay" else "Connect to WS Relay",
                    false, if (connected) Icons.Filled.CloudOff else Icons.Filled.Cloud, 0L, 0L, currentComposer, 0, 0
                )
            }
            androidx.compose.material.Text("Remote connected: ${remoteConnected}", color = Color.White)
            // Falls back to an empty string when there is no session or no user, so the line still
            // renders.
            val userId = viewModel.appTracking.session?.user?.userId.orEmpty()
            androidx.compose.material.Text(
                "Tracking User ID: $userId",
                modifier = Modifier.padding(bottom = 4.dp),
                color = Color.White
            )
            showScreenSize(modifier = Modifier.padding(bottom = 4.dp))
            val whaleAdHelper = viewModel.whaleAdHelper
            WhaleAdDebugInfo(
                whaleAdHelper,
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .background(Color.Black.copy(alpha = 0.3f), RoundedCornerShape(8.dp))
                    .padding(4.dp)
            )
            BottomSheetHost(modifier = Modifier.padding(vertical = 4.dp))
            // Requests the opposite of the currently collected premium state. The label follows
            // once the flow emits the new value.
            m2.c_2.e(
                Modifier.padding(vertical = 4.dp),
                { viewModel.setDebugPremium(!isPremium) },
                null, if (isPremium) "Disable premium" else "Enable premium",
                false, HomeSections.icon(), 0L, 0L, currentComposer, 0, 0
            )
            showFileLoggingToggle(modifier = Modifier.padding(vertical = 4.dp))
            val bannerTestRunning by viewModel.homeBannerTester.running.collectAsState()
            // Toggles the banner test based on the collected running flag, not on a local copy.
            m2.c_2.e(
                Modifier.padding(vertical = 4.dp),
                { viewModel.setHomeBannerTest(!bannerTestRunning) },
                null, if (bannerTestRunning) "Stop Home-Banner Test" else "Start Home-Banner Test",
                false, Icons.Filled.PictureInPicture, 0L, 0L, currentComposer, 0, 0
            )
            m2.c_2.e(
                Modifier.padding(vertical = 4.dp),
                ClearAdsAction(viewModel, context, 0),
                null, "Reset closed ads",
                false, Icons.Filled.DeleteSweep, 0L, 0L, currentComposer, 0, 0
            )
            m2.c_2.e(
                Modifier.padding(vertical = 4.dp),
                { VpnTimeout.showDialog() },
                null, "VPN Timeout Dialog",
                false, Icons.Filled.Timer, 0L, 0L, currentComposer, 0, 0
            )
            // Runs in the composition's scope, so the call is cancelled if this debug content
            // leaves composition before it finishes.
            m2.c_2.e(
                Modifier.padding(vertical = 4.dp),
                { scope.launch { viewModel.killAdblocker(context) } },
                null, "Kill Adblocker Engine",
                false, Icons.Filled.Stop, 0L, 0L, currentComposer, 0, 0
            )
            m2.c_2.e(
                Modifier.padding(vertical = 4.dp),
                { openNewTab("https://test.app-site.example") },
                null, "https://test.app-site.example",
                false, Icons.Filled.Link,
                Color(0xFF03A9F4), 0L, currentComposer, 0, 0
            )
            ResultSection(modifier = Modifier.padding(vertical = 4.dp), viewModel = viewModel)
            showDownloadEntry(
                modifier = Modifier.padding(vertical = 4.dp),
                video = VideoInfo(
                    "https://demo.unified-streaming.com/k8s/features/stable/video/tears-of-steel/tears-of-steel.ism/.m3u8",
                    "https://example.com",
                    "https://upload.wikimedia.org/wikipedia/commons/thumb/1/18/Tears_of_Steel_frame_01_2a.jpg/2560px-Tears_of_Steel_frame_01_2a.jpg",
                    "Tears of Steel"
                ),
                loader = viewModel.downloadsLoader,
                title = "Test video download"
            )
            OpenPlayerButton(openPlayer = openVideoPlayer)
            androidx.compose.foundation.layout.Row {
                m2.c_2.f(
                    Modifier.padding(vertical = 4.dp),
                    {
                        if (context != null) {
                            // LocalContext can be a ContextWrapper around the Activity, so unwrap
                            // through baseContext until an Activity turns up or the chain ends at
                            // a context that is not a wrapper.
                            var currentContext: android.content.Context? = context
                            while (currentContext is android.content.ContextWrapper) {
                                if (currentContext is android.app.Activity) {
                                    break
                                }
                                currentContext = currentContext.baseContext
                            }
                            // If no Activity is found in the chain, the click does nothing and no
                            // interstitial is launched.
                            val activity = currentContext as? android.app.Activity
                            if (activity != null) {
                                MiscUtilsKt.launchInterstitial(activity)
                            }
                        }
                    },
                    null, true, false, 0L, topButtonContent, currentComposer, 0, 0
                )
                m2.c_2.f(
                    Modifier.padding(vertical = 4.dp),
                    { scope.launch { AppHelpers.launchDebugAction(context) } },
                    null, true, false, 0L, launchButtonContent, currentComposer, 0, 0
                )
            }
            HomeSections.showBannerAd(viewModel.bannerAds)
        }
    }
}


@Composable
fun BottomSheetHost(modifier: Modifier ) {
    // The same state object is handed to the sheet content, and the dialog's own dismiss also sets
    // it false.
    val showSheet = remember { mutableStateOf(false) }
    m2.c_2.f(
        modifier,
        { showSheet.value = !showSheet.value },
        null, true, false, 0L, sheetButtonContent, currentComposer, 0, 0
    )
    kotlin.run {
                if (showSheet.value) {
                    ComposeUtilsKt.dismissibleDialog(onDismiss = { showSheet.value = false }, height = 600.0f) {
                        DebugSheetContent(showSheet)
                    }
                }
            }
}

@Composable
fun ResultSection(
    modifier: Modifier,
    viewModel: ZeusAppViewModel
) {
    val showDialog = remember { mutableStateOf(false) }
    val showPlayer = remember { mutableStateOf<String?>(null) }
    m2.c_2.f(
        modifier,
        { showDialog.value = !showDialog.value },
        null, true, false, 0L, resultButtonContent, currentComposer, 0, 0
    )
    val dismissDialog = remember { { showDialog.value = false } }
    // Both lambdas are remembered without keys. They stay valid because they capture only the
    // remembered state holders, not their values. The result first closes the picker dialog, then
    // sets the player value, so the titled card takes over from the dialog.
    val onResult: (String) -> Unit = remember {
        { result ->
            dismissDialog()
            showPlayer.value = result
        }
    }
    kotlin.run {
                if (showDialog.value) {
                    ComposeUtilsKt.dismissibleDialog(onDismiss = dismissDialog, height = 600.0f) {
                        HomeSections.showDialogSection(viewModel, onResult)
                    }
                }
            }
        // Copied into a local so the null check can smart-cast. MutableState.value is a property
        // and cannot be smart-cast directly.
        val value = showPlayer.value
            kotlin.run {
                if (value != null) {
                    // dismissOnClickOutside = false means only onDismiss clears showPlayer, so an
                    // outside tap cannot drop the result. usePlatformDefaultWidth = false lets the
                    // card exceed the platform's default dialog width.
                    HomeSections.showTitledCard(
                        viewModel.billing,
                        value,
                        onDismiss = { showPlayer.value = null },
                        color = Color.White,
                        properties = DialogProperties(dismissOnClickOutside = false, usePlatformDefaultWidth = false)
                    )
                }
        }
}

@Composable
fun OpenPlayerButton(
    openPlayer: (String) -> Unit
 ) {
    val showDialog = remember { mutableStateOf(false) }
    m2.c_2.e(
        Modifier.padding(vertical = 4.dp),
        { showDialog.value = !showDialog.value },
        null, "Open video player",
        false, Icons.AutoMirrored.Filled.List, 0L, 0L, currentComposer, 0, 0
    )
    kotlin.run {
                if (showDialog.value) {
                    VideoPlayerPickerDialog(
                        openPlayer = openPlayer,
                        onDismiss = { showDialog.value = false }
                    )
                }
            }
}

@Composable
fun WhaleAdDebugInfo(whaleAdHelper: WhaleAdHelper, modifier: Modifier) {
    val scope = rememberCoroutineScope()
    val whaleState by whaleAdHelper.state.collectAsState()
    val hidden by whaleAdHelper.playerHidden.collectAsState()
    val fullscreenCountdown by whaleAdHelper.fullscreenCountdown.collectAsState()
    val volume by whaleAdHelper.audioMode.collectAsState()
    val statusMessage by whaleAdHelper.statusMessage.collectAsState()
    val context = LocalContext.current

    // Debug UI for whale ad video logic
    androidx.compose.foundation.layout.Column(modifier = modifier) {
        androidx.compose.foundation.layout.Row(verticalAlignment = Alignment.CenterVertically) {
            // A null testerD0 is shown as false.
            val testerDevice = whaleAdHelper.testerD0 ?: false
            // Not a tester device and usage has reached the configured thresholds
            val trusted = if (whaleAdHelper.testerD0 != true) {
                val usage = UsageTracker.getInstance().currentUsage()
                val thresholds = TrustConfig.thresholds()
                usage.launchCount >= thresholds.minLaunches && usage.activeDays >= thresholds.minActiveDays
            } else {
                false
            }
            androidx.compose.material.Text(
                text = "Whale State: $whaleState\nVolume: $volume\nTester D: $testerDevice | trusted: $trusted\nHidden: $hidden\nFS countdown: $fullscreenCountdown/${whaleAdHelper.maxRetries}",
                color = Color.White
            )
            Spacer(Modifier.width(12.dp))

            kotlin.run {
                        // Init shows only the Init button. Every other state shows Close plus at
                        // most one of Show or Hide.
                        when (whaleState) {
                            WhaleState.Init -> {
                                m2.c_2.e(
                                    Modifier, { scope.launch { whaleAdHelper.initialize(context) } },
                                    null, "Init",
                                    false, Icons.Filled.Start, 0L, 0L, currentComposer, 0, 0
                                )
                            }
                            else -> {
                                m2.c_2.e(
                                    Modifier, ActionLambda(whaleAdHelper, 0),
                                    null, "Close",
                                    false, Icons.Filled.CloudOff, 0L, 0L, currentComposer, 0, 0
                                )
                                // Show is offered only when the ad is hidden and its WebView is
                                // detached. A hidden ad in any other state gets neither Show nor
                                // Hide.
                                if (hidden && whaleState == WhaleState.WebViewDetached) {
                                    m2.c_2.e(
                                        Modifier, ActionLambda(whaleAdHelper, 1),
                                        null, "Show",
                                        false, Icons.Filled.SmartDisplay, 0L, 0L, currentComposer, 0, 0
                                    )
                                } else if (!hidden) {
                                    m2.c_2.e(
                                        Modifier, ActionLambda(whaleAdHelper, 2),
                                        null, "Hide",
                                        false, Icons.Filled.VisibilityOff, 0L, 0L, currentComposer, 0, 0
                                    )
                                }
                            }
                        }
                    }
            Spacer(Modifier.width(12.dp))
            androidx.compose.material.Text(
                "FS countdown: $fullscreenCountdown/${whaleAdHelper.maxRetries}",
                color = Color.White
            )
        }
        // Limited to one line with an ellipsis so a long status cannot push the controls around.
        androidx.compose.material.Text(
            statusMessage.toString(),
            color = SecondaryTextColor,
            fontSize = 12.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
