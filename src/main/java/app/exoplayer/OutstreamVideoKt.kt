/*
 * Builds the Compose UI for ExoPlayer playback and for an outstream VAST ad banner. ExoVideoPlayer
 * creates one player each time it enters composition, with OkHttp networking, a long buffer, a
 * bandwidth meter that writes into the view model and optional IMA ad insertion. It then polls the
 * player's position into the view model and passes the view model's event flow to the player.
 * OutstreamVideoAdGate decides once whether the ad may appear, and OutstreamAdBanner reads its
 * sizes and URLs from remote config to host OutstreamVastPlayer, which rebuilds the player when
 * playback is not ready in time. Leaving composition releases the player and the ads loader in
 * ExoVideoPlayer's dispose step.
 */
@file:JvmName("OutstreamVideoKt")

package app.exoplayer

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.annotation.OptIn
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeOff
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.ui.PlayerView
import app.ads.ImaAdsLoaderBuilder
import analytics.AnalyticsTracker
import analytics.AppStartTracker
import com.google.android.gms.internal.play_billing.o1_2
import app.main.getAppModule
import app.config.Feature
import app.config.RemoteConfigKey
import app.cookies.AppCookieJar
import app.loading.LoadingText
import app.core.Logger2
import app.actions2.buildUserAgent
import com.common.components.vpn.TunnelServer
import com.common.videofinder.VideoInfo
import com.mivodex.zeus.R
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import java.net.Proxy
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient

/**
 * One instance is shared by every media source factory that ExoVideoPlayer builds, so all players
 * in the process use the same load error policy.
 */
val loadErrorHandlingPolicy = VideoLoadErrorPolicy(5, 17)

/**
 * Shows a "slow connection" hint with the current bandwidth estimate when it is below 5 MB/s.
 */
@Composable
fun SlowConnectionIndicator(
    viewModel: VideoPlayerViewModel,
    modifier: Modifier,
) {
    // The hint is held back on the first composition and switched on once the effect below has
    // run.
    var isVisible by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        isVisible = true
    }
    val bandwidth by viewModel.bandwidth.collectAsState()
    // The estimate is divided by 1048576.0. For example, 3,000,000 gives about 2.86, which is
    // under 5.0, so the hint shows.
    val bandwidthMb = bandwidth!!.toDouble() / 1048576.0
    // A zero estimate hides the hint, as does any value whose converted size reaches 5.0.
    if (isVisible && bandwidth!! > 0L && bandwidthMb < 5.0) {
        Row(
            modifier = modifier
                .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(8.dp))
                .padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Filled.Warning,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.White,
            )
            val label = stringResource(R.string.slow_connection)
            val current = bandwidth
            // Each step divides by 1000. A value of 3,000,000 gives 3000 kbps, then 3.0 Mbps, so
            // the text is "3.0 Mbps". A value of 800 gives 0.8 kbps, which is under 1, so it
            // prints "800 bps". String.format uses the default locale, so the decimal separator
            // follows the device.
            val speedText = when {
                current == null -> "- bps"
                current <= 0L -> "0 bps"
                else -> {
                    val kbps = current / 1000.0
                    val mbps = kbps / 1000.0
                    val gbps = mbps / 1000.0
                    when {
                        gbps >= 1.0 -> String.format("%.1f Gbps", gbps)
                        mbps >= 1.0 -> String.format("%.1f Mbps", mbps)
                        kbps >= 1.0 -> String.format("%.1f Kbps", kbps)
                        else -> "$current bps"
                    }
                }
            }
            // The label and the formatted speed are joined, for example "<label> (3.0 Mbps)".
            Text(
                text = "$label ($speedText)",
                modifier = Modifier.padding(start = 4.dp),
                color = Color.White,
            )
        }
    }
}

/**
 * Hosts a single ExoPlayer inside a PlayerView. The player is configured from videoInfo, proxy,
 * volume and adTagUri when it is first built. Playback, loading and error reports go to the view
 * model and to the callbacks through PlaybackStateListener2. Everything is released when the
 * composable leaves composition.
 */
@OptIn(UnstableApi::class)
@Composable
fun ExoVideoPlayer(
    modifier: Modifier = Modifier,
    lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current,
    viewModel: VideoPlayerViewModel,
    videoInfo: VideoInfo,
    onPlaybackError: (VideoPlayerError) -> Unit,
    onAdError: (AdErrorEvent) -> Unit,
    adTagUri: Uri?,
    onAdsLoaded: () -> Unit,
    onAdEvent: (AdEvent) -> Unit = {},
    volume: Float? = null,
    onPlaySuccess: () -> Unit = {},
    pauseOnBackground: Boolean = true,
    onPlaybackEnded: () -> Unit = {},
    appTracking: AnalyticsTracker? = null,
    proxy: Proxy? = null,
) {
    val context = LocalContext.current
    LaunchedEffect(videoInfo.url) {
    }
    // A single view is kept so that the AndroidView factory and the ad insertion setup below both
    // use the same instance as the ad display container.
    val playerView = remember { PlayerView(context) }
    val playerListener = remember { mutableStateOf<PlaybackStateListener2?>(null) }
    // The loader is built only when an ad tag is given. The player block attaches the player to
    // it, and dispose detaches and releases it.
    val adsLoader = remember(adTagUri) {
        if (adTagUri != null) {
            ImaAdsLoaderBuilder(context, viewModel, appTracking, onAdError, onAdEvent, onAdsLoaded).adsLoader
        } else {
            null
        }
    }
    // Remembered without keys, so the player is built once each time this composable enters
    // composition. Later values of videoInfo, proxy or adTagUri are not applied to it. A
    // fresh player needs the composable to leave and re-enter composition, as the restart key in
    // OutstreamVastPlayer does.
    val player: ExoPlayer = remember {
        val trackSelector = DefaultTrackSelector(context)
        // When a size is known, its two values become the minimum video width and height for track
        // selection.
        val autoSize = videoInfo.getCappedSize()
        if (autoSize != null) {
            Logger2.d("ExoVideoPlayer", "minAutoSize: ${autoSize.first}x${autoSize.second}")
        } else {
            Logger2.i("ExoVideoPlayer", "minAutoSize: UNKNOWN resolution")
        }
        val parametersBuilder = trackSelector.parameters.buildUpon()
        // Together with the minimum size, this makes the selector prefer the highest bitrate track
        // that the device supports, without dropping below the capped size.
        parametersBuilder.setForceHighestSupportedBitrate(true)
        if (autoSize != null) {
            parametersBuilder.setMinVideoSize(autoSize.first, autoSize.second)
        }
        trackSelector.setParameters(parametersBuilder.build())
        Logger2.d("ExoVideoPlayer", "ExoVideoPlayer: $videoInfo; seekTo: null")

        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        // Estimates arrive on the main looper and are written to viewModel.bandwidth, which
        // SlowConnectionIndicator reads.
        bandwidthMeter.addEventListener(Handler(Looper.getMainLooper())) { _, _, bitrateEstimate ->
            viewModel.bandwidth.value = bitrateEstimate
        }

        // The two session feature flags decide how the user agent string is built for every HTTP
        // request of this player.
        val userAgent = buildUserAgent(
            context,
            getAppModule().session.getBoolean(Feature.USER_AGENT_REMOVE_WV),
            getAppModule().session.getBoolean(Feature.USER_AGENT_APP_SUFFIX),
        )
        val originUrl = videoInfo.originUrl
        val referer = videoInfo.referer
        val accept = videoInfo.headers["Accept"]
        // The interceptor receives the origin, referer and Accept values from videoInfo. All media
        // requests share this client's cookie jar, its 60-second read and connect timeouts and
        // redirect following.
        val okHttpClient = OkHttpClient.Builder()
            .proxy(proxy)
            .followRedirects(true)
            .readTimeout(Duration.ofSeconds(60))
            .connectTimeout(Duration.ofSeconds(60))
            .cookieJar(AppCookieJar())
            .addInterceptor(HeadersInterceptor(originUrl, referer, accept))
            .build()
        val httpDataSourceFactory = OkHttpDataSource.Factory(okHttpClient).setUserAgent(userAgent)
        // DefaultDataSource serves local URIs such as file, asset and content URIs itself, and
        // sends http(s) URIs to the OkHttp factory.
        val dataSourceFactory = DefaultDataSource.Factory(context, httpDataSourceFactory)
        val drmSessionManagerProvider = DefaultDrmSessionManagerProvider()

        val bufferDuration = Duration.ofSeconds(120)
        // The minimum and maximum buffer are both 120 s (120000 ms), so the player keeps loading
        // until 120 s is buffered. Playback starts after 2500 ms is buffered, and after 5000 ms
        // following a rebuffer. The byte target limits how much the buffer may hold.
        val loadControl = DefaultLoadControl.Builder()
            .setTargetBufferBytes(144179200)
            .setBufferDurationsMs(
                bufferDuration.toMillis().toInt(),
                bufferDuration.toMillis().toInt(),
                2500,
                5000,
            )
            .build()
        val renderersFactory = DefaultRenderersFactory(context.applicationContext)
            .forceEnableMediaCodecAsynchronousQueueing()
        val playerBuilder = ExoPlayer.Builder(context, renderersFactory)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .setBandwidthMeter(bandwidthMeter)
            .setAudioAttributes(AudioAttributes.DEFAULT, true)
        val mediaSourceFactory = DefaultMediaSourceFactory(context)
            .setDataSourceFactory(dataSourceFactory)
            .setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
            .setLocalAdInsertionComponents({ adsLoader }, playerView)
            .setDrmSessionManagerProvider(drmSessionManagerProvider)
        val exoPlayer = playerBuilder
            .setMediaSourceFactory(mediaSourceFactory)
            .build()
        exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
        // Playback begins by itself once prepare has buffered enough. No separate play call is
        // needed.
        exoPlayer.playWhenReady = true
        exoPlayer.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
        if (adsLoader != null) {
            // The loader gets the player before prepare, so it is already attached when the
            // ad-bearing media item is prepared.
            adsLoader.setPlayer(exoPlayer)
        }
        if (volume != null) {
            exoPlayer.volume = volume
        }
        // The last argument only tells the listener whether a proxy was passed.
        val listener = PlaybackStateListener2(
            context,
            exoPlayer,
            viewModel,
            appTracking,
            videoInfo,
            onPlaySuccess,
            onPlaybackEnded,
            onPlaybackError,
            proxy != null,
        )
        // The listener is kept in state so that dispose can remove it from the player before
        // releasing it.
        playerListener.value = listener
        exoPlayer.addListener(listener)

        // HLS streams are recognised by their MIME type or by a "master.txt" playlist URL
        val mimeType = videoInfo.mimeType
        val videoMimeType = if (mimeType != null) {
            // Parameters are dropped and case is lowered. For example,
            // "application/vnd.apple.mpegURL; charset=utf-8" becomes
            // "application/vnd.apple.mpegurl".
            mimeType.lowercase(Locale.ROOT).split(";")[0]
        } else {
            null
        }
        var playerMimeType: String? = "application/x-mpegURL"
        // Both HLS types map to "application/x-mpegURL". With no MIME type, a URL containing
        // "master.txt" also maps to HLS, and any other URL gets null so the player infers the
        // format from the URI. Any other MIME type is passed through lowercased.
        if (videoMimeType != "application/x-mpegurl" && videoMimeType != "application/vnd.apple.mpegurl") {
            playerMimeType = if (videoMimeType == null) {
                // This path requires videoInfo.url to be non-null when the MIME type is missing.
                if (videoInfo.url!!.contains("master.txt")) "application/x-mpegURL" else null
            } else {
                videoMimeType
            }
        }
        Logger2.d("ExoVideoPlayer", "ExoVideoPlayer: videoMimeType: $videoMimeType -> $playerMimeType")

        val mediaItemBuilder = MediaItem.Builder().setUri(videoInfo.url)
        if (playerMimeType != null) {
            Logger2.d("ExoVideoPlayer", "ExoVideoPlayer: setMimeType: $playerMimeType")
            mediaItemBuilder.setMimeType(playerMimeType)
        }
        if (adTagUri != null) {
            Logger2.d("ExoVideoPlayer", "ExoVideoPlayer: setAdsConfiguration: $adTagUri")
            // The tag URI doubles as the ads id. Media items with the same ads id share one ad
            // playback state.
            mediaItemBuilder.setAdsConfiguration(
                MediaItem.AdsConfiguration.Builder(adTagUri).setAdsId(adTagUri).build()
            )
        }
        exoPlayer.setMediaItem(mediaItemBuilder.build())
        // Preparation starts at creation, so loading begins before the view is attached.
        exoPlayer.prepare()
        exoPlayer
    }

    // Because the effect is keyed on volume, a change in volume, such as unmuting in
    // OutstreamVastPlayer, reaches the existing player without rebuilding it.
    LaunchedEffect(player, volume) {
        if (volume != null) {
            player.volume = volume
        }
    }
    // The position, the buffered position and the buffer ahead follow the player while it shows.
    LaunchedEffect(Unit) {
        // The loop polls every 500 ms and stops only when the effect is cancelled as the
        // composable leaves composition. recordLatency receives the buffered-ahead duration in
        // milliseconds.
        while (true) {
            viewModel.qualityMonitor.position.value = Duration.ofMillis(player.currentPosition)
            viewModel.qualityMonitor.bufferingPosition.value = Duration.ofMillis(player.bufferedPosition)
            viewModel.recordLatency(player.totalBufferedDuration)
            delay(500)
        }
    }
    // The view model's commands (play, pause, seek, speed, resolution, subtitles) go to this player.
    LaunchedEffect(player, lifecycleOwner) {
        // Collection restarts if the player or the lifecycle owner changes, so commands always go
        // to the current player.
        viewModel.eventFlow.collect(PlayerActionCollector(player, viewModel, videoInfo))
    }
    // The observer only pauses and never resumes playback on ON_RESUME. With pauseOnBackground set
    // to false, the player keeps playing in the background.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (pauseOnBackground && event == Lifecycle.Event.ON_PAUSE) {
                player.pause()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The steps run in order: stop observing, remove the listener, detach the loader from the
        // player, release the player, then release the loader.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            playerListener.value?.let { player.removeListener(it) }
            adsLoader?.setPlayer(null)
            player.release()
            adsLoader?.release()
        }
    }
    // The factory attaches the player to the remembered view, and update assigns it again on each
    // recomposition.
    AndroidView(
        factory = { playerView.also { it.player = player } },
        modifier = modifier.fillMaxSize(),
        update = { it.player = player },
    )
}

/**
 * Outstream video player with VAST player and custom icons
 */
@Composable
fun OutstreamAdBanner(
    helper: OutstreamVideoAdHelper,
    onClose: () -> Unit,
    modifier: Modifier,
) {
    val settings = helper.firebaseRemoteConfigUtil
    LaunchedEffect(Unit) {
        // The time is recorded on the banner's first composition. OutstreamVideoAdGate uses it to
        // enforce its frequency interval.
        helper.timeLastDisplayed = System.currentTimeMillis()
    }
    DisposableEffect(Unit) {
        onDispose { }
    }
    Column(modifier = modifier) {
        // The close button sits above the player, right-aligned, with rounded top corners. Any tap
        // on it calls onClose.
        Box(
            modifier = Modifier
                .align(Alignment.End)
                .background(
                    Color.Gray.copy(alpha = 0.9f),
                    RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
                )
                .padding(8.dp)
                .pointerInput(Unit) {
                    detectTapGestures { onClose() }
                },
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Rounded.Close,
                contentDescription = "Close",
                tint = Color.White
            )
        }
        // Widths and heights are held to at least 1 dp. For example, a config value of 0 gives
        // 1.dp.
        val width = settings.getInt(RemoteConfigKey.OUTSTREAM_VIDEO_WIDTH).coerceAtLeast(1).dp
        val contentUrl = settings.firebaseConfig.getString("outstream_content_video_url")
        val height = settings.getInt(RemoteConfigKey.OUTSTREAM_VIDEO_HEIGHT).coerceAtLeast(1).dp
        val vastTagUri = Uri.parse(settings.firebaseConfig.getString("outstream_vast_tag_url"))
        // An ad error or a playback error both close the banner through onClose. Ad events are
        // ignored here.
        OutstreamVastPlayer(
            contentUrl = contentUrl,
            vastTagUri = vastTagUri,
            appTracking = helper.appTracking,
            width = width,
            height = height,
            onAdError = { onClose() },
            onPlaybackError = { onClose() },
            onAdEvent = { },
        )
    }
}

/**
 * Decides whether the outstream banner appears and shows it while that decision and shouldShow()
 * both hold. Closing the banner sets the remembered flag to false, which hides it for as long as
 * this gate stays in composition.
 */
@Composable
fun OutstreamVideoAdGate(
    helper: OutstreamVideoAdHelper,
    modifier: Modifier,
    shouldShow: () -> Boolean,
) {

    // The checks run once, on first composition, and the first matching branch wins. Later changes
    // to VPN, config, pro status or time do not re-evaluate them.
    val isAdVisible = remember {
        val settings = helper.firebaseRemoteConfigUtil
        var showAdPlayer = true
        when {
            // VPN connected and active
            TunnelServer.PROXY_ACTIVE -> {
                Logger2.i("OutstreamVideoAdHelper", "VPN enabled")
                showAdPlayer = false
            }
            // App setup not eligible for outstream ads
            !settings.getBoolean(Feature.OUTSTREAM_ADS_ON) -> {
                Logger2.i("OutstreamVideoAdHelper", "Outstream ads are disabled")
                showAdPlayer = false
            }
            // User is pro
            (helper.billing.lazyStateFlow.value as StateFlow<Boolean>).value -> {
                Logger2.i("OutstreamVideoAdHelper", "User is pro, outstream ads are disabled")
                showAdPlayer = false
            }
            settings.firebaseConfig.getString("outstream_vast_tag_url").isEmpty() -> {
                Logger2.i("OutstreamVideoAdHelper", "VAST tag URL is empty, outstream ads are disabled")
                showAdPlayer = false
            }
            else -> {
                val trust = AppStartTracker.get().snapshot()
                val required = o1_2.A()
                // Both counts from the start tracker snapshot must reach the minClicks and minDays
                // values of the required object.
                if (trust.clickCount >= required.minClicks && trust.appStartDifferentDaysCount >= required.minDays) {
                    val currentTime = System.currentTimeMillis()

                    // The interval is in minutes. A config value of 30 gives 30 * 60 * 1000 =
                    // 1,800,000 ms, which must have passed since timeLastDisplayed.
                    val canShowTimeInterval = currentTime - helper.timeLastDisplayed >=
                        settings.getInt(RemoteConfigKey.OUTSTREAM_ADS_FREQ_MINUTES) * 60 * 1000L
                    // The delay after app start is clamped to 0..1440 minutes, so at most
                    // 86,400,000 ms is required.
                    val isWindowOpen = currentTime - OutstreamVideoAdHelper.appStartTime >=
                        settings.getInt(RemoteConfigKey.OUTSTREAM_ADS_SHOW_AFTER_MINUTES).coerceIn(0, 1440) * 60 * 1000L
                    showAdPlayer = canShowTimeInterval && isWindowOpen

                    Logger2.d("OutstreamVideoAdHelper", "Frequency cap ok: $canShowTimeInterval, Show after ok: $isWindowOpen -> canShow: $showAdPlayer")
                } else {
                    Logger2.i("OutstreamVideoAdHelper", "User is not trusted, outstream ads are disabled")
                    showAdPlayer = false
                }
            }
        }
        mutableStateOf(showAdPlayer)
    }

    // shouldShow() is checked on every recomposition, while the remembered decision is fixed.
    if (isAdVisible.value && shouldShow()) {
        OutstreamAdBanner(
            helper = helper,
            onClose = { isAdVisible.value = false },
            modifier = modifier
        )
    }
}

/**
 * Loading spinner shown while the player is buffering or idle, with a slow connection hint.
 */
@Composable
fun VideoLoadingOverlay(
    viewModel: VideoPlayerViewModel,
    modifier: Modifier,
) {
    val playbackState by viewModel.playbackState.collectAsState()
    val isLoading = viewModel.isLoading.collectAsState()
    val playerError by viewModel.playerError.collectAsState()
    val showSlowConnection = remember { mutableStateOf(false) }
    // The slow connection hint follows isLoading, updated after each change once the effect runs.
    LaunchedEffect(isLoading.value) {
        showSlowConnection.value = isLoading.value
    }
    // The first branch covers any state other than buffering or idle, and any case with an error.
    // Only buffering or idle without an error reaches the large spinner column.
    if ((playbackState != PlaybackState.STATE_BUFFERING && playbackState != PlaybackState.STATE_IDLE) || playerError != null) {
        AnimatedVisibility(
            visible = !isLoading.value && playbackState == PlaybackState.STATE_READY,
            modifier = modifier,
            enter = fadeIn(tween(durationMillis = 200, easing = LinearEasing)),
            exit = fadeOut(tween(durationMillis = 700, easing = LinearEasing)),
        ) {
            if (isLoading.value) {
                CircularProgressIndicator(color = Color.Red)
            }
        }
    } else {
        // Focus is disabled so the overlay never takes D-pad or keyboard focus from the player.
        Column(
            modifier = modifier.focusProperties { canFocus = false },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .focusProperties { canFocus = false }
                    .size(70.dp)
                    .alpha(0.8f),
                color = Color.Red,
            )
            LoadingText(Modifier.padding(top = 12.dp))
            // The bandwidth hint is added under the loading text only while the view model reports
            // loading.
            if (showSlowConnection.value) {
                SlowConnectionIndicator(viewModel, Modifier.padding(top = 8.dp))
            }
        }
    }
}

/**
 * Plays the outstream content video with the VAST ad tag; starts muted until tapped.
 */
@Composable
fun OutstreamVastPlayer(
    contentUrl: String,
    vastTagUri: Uri,
    appTracking: AnalyticsTracker,
    width: Dp,
    height: Dp,
    timeout: Duration = Duration.ofSeconds(20),
    onAdError: () -> Unit,
    onPlaybackError: () -> Unit,
    onAdEvent: ((AdEvent) -> Unit)?,
) {
    // restartCount keys the player subtree, adEventCount counts ad events, hasTimedOut marks a
    // restart caused by the timeout, and isMuted starts true.
    val restartCount = remember { mutableIntStateOf(0) }
    val adEventCount = remember { mutableIntStateOf(0) }
    val hasTimedOut = remember { mutableStateOf(false) }
    val isMuted = remember { mutableStateOf(true) }
    // A new view model (and player) is created whenever the restart counter changes
    key(restartCount.intValue) {
        val viewModel = viewModel<VideoPlayerViewModel>()
        val playbackState by viewModel.playbackState.collectAsState()
        val loadState by viewModel.isLoading.collectAsState()
        // Each new key pass clears the timeout flag.
        LaunchedEffect(Unit) {
            hasTimedOut.value = false
        }
        LaunchedEffect(playbackState) {
        }
        // The timer restarts whenever loadState changes. After the timeout (20000 ms by default),
        // a state other than READY bumps restartCount. That disposes the keyed content, which
        // releases the player, and builds a new one.
        LaunchedEffect(loadState) {
            delay(timeout.toMillis())
            if (viewModel.playbackState.value != PlaybackState.STATE_READY) {
                hasTimedOut.value = true
                restartCount.intValue++
            }
        }
        Box(
            modifier = Modifier.width(width).height(height),
            contentAlignment = Alignment.Center,
        ) {
            // A new VideoInfo is made on each recomposition. The player only reads the one present
            // when it was first built.
            val videoInfo = VideoInfo(contentUrl, null)
            // Volume is 0 while muted and 1 once unmuted.
            val volume = if (isMuted.value) 0f else 1f
            // Only the volume changes the running player later. The URL and the ad tag take effect
            // on the next restart.
            ExoVideoPlayer(
                modifier = Modifier.fillMaxSize().background(Color.Black, RectangleShape),
                viewModel = viewModel,
                videoInfo = videoInfo,
                onPlaybackError = { onPlaybackError() },
                onAdError = { onAdError() },
                adTagUri = vastTagUri,
                onAdsLoaded = {},
                onAdEvent = { event ->
                    adEventCount.intValue++
                    onAdEvent?.invoke(event)
                },
                volume = volume,
            )
            // While muted, a full-size layer catches taps. One tap unmutes and removes the layer,
            // and nothing shown here mutes again.
            if (isMuted.value) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .pointerInput(Unit) {
                            detectTapGestures { isMuted.value = false }
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.VolumeOff,
                        contentDescription = "muted",
                        modifier = Modifier.align(Alignment.BottomStart).padding(4.dp),
                        tint = Color.Gray,
                    )
                }
            }
        }
    }
}
