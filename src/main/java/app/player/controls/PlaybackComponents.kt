/*
 * Builds the TV player's bottom control panel in Compose. PlayerBottomSheet opens a full-screen
 * dialog that holds an overlay and PlayerPanel. PlayerPanel stacks an invisible play/pause button,
 * a header row, a time row (buffered progress under a seek slider) and an optional row of
 * RecommendationCards. It reads duration, position, buffered position and the playing flag from
 * BottomPlayerController.videoState, and reports key presses, focus changes and seeks back to the
 * controller so it can show or auto-hide the controls. SeekSlider turns D-pad left/right into
 * short or held seeks; PlayerPanel runs a held seek as a 200 ms loop that moves a preview position
 * and commits it when the key is released.
 */
@file:JvmName("PlaybackComponents")

package app.player.controls

import androidx.activity.compose.BackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import androidx.tv.material3.Button
import androidx.tv.material3.ButtonDefaults
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.exoplayer.DurationFormatUtils.formatDuration
import app.exoplayer.SeekDirection
import app.ui.focus.initialFocus
import app.ui.focus.rememberInitialFocus
import com.common.videofinder.VideoRecommendation
import coil3.compose.AsyncImage
import java.time.Duration
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow

/**
 * Empty content for ActionButton's Button, so the button draws nothing but can still take focus
 * and clicks.
 */
private val placeholderContent: @Composable RowScope.() -> Unit = {
    Box(modifier = Modifier)
}

/**
 * Draws the buffered portion as a thin red bar under the seek slider. The fraction is
 * buffered/duration, with duration floored at 1 ms so a zero duration cannot divide by zero; for
 * example, 30 000 ms buffered of 120 000 ms gives 0.25. Both flows are read through .value when
 * the lambda runs, not collected as state.
 */
@Composable
fun ProgressBar(
    panelController: BottomPlayerController,
    modifier: Modifier,
) {
    val videoState = panelController.videoState
    val duration = videoState.duration as StateFlow<Duration>
    val bufferedPosition = videoState.bufferingPosition as StateFlow<Duration>
    LinearProgressIndicator(
        progress = {
            bufferedPosition.value.toMillis().toFloat() / duration.value.toMillis().coerceAtLeast(1L)
        },
        modifier = modifier
            .padding(horizontal = 12.dp)
            .height(4.dp)
            .fillMaxWidth(),
        color = Color.Red.copy(alpha = 0.65f),
        trackColor = Color.Transparent,
        drawStopIndicator = {},
    )
}

@Composable
fun PlayerBottomSheet(
    panelController: BottomPlayerController,
    getRecommendations: () -> List<VideoRecommendation>,
    onRecommendationClick: (VideoRecommendation) -> Unit,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    onSeekTo: (Long) -> Unit,
    onShortRewind: () -> Unit,
    onShortForward: () -> Unit,
    recommendationsTitle: (@Composable () -> Unit)?,
    header: @Composable RowScope.() -> Unit,
    overlay: @Composable BoxScope.() -> Unit,
    onDismissRequest: () -> Unit,
) {
    // Back reaches the BackHandler in PlayerPanel first; when that is disabled, the dialog is dismissed.
    // usePlatformDefaultWidth = false lets the content fill the screen.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // The overlay is composed first, so it sits under the panel, and the panel is pinned to
        // the bottom centre.
        Box(modifier = Modifier.fillMaxSize()) {
            overlay()
            PlayerPanel(
                modifier = Modifier.align(Alignment.BottomCenter),
                panelController = panelController,
                getRecommendations = getRecommendations,
                onRecommendationClick = onRecommendationClick,
                onPlay = onPlay,
                onPause = onPause,
                onSeekTo = onSeekTo,
                onShortRewind = onShortRewind,
                onShortForward = onShortForward,
                recommendationsTitle = recommendationsTitle,
                header = header,
            )
        }
    }
}

/**
 * The panel's height and vertical offset come from panelStateView. The held-seek state (direction,
 * start time, preview position) is shared between the key callbacks passed to SeekSlider and the
 * LaunchedEffect that steps the preview.
 */
@Composable
fun PlayerPanel(
    modifier: Modifier,
    panelController: BottomPlayerController,
    getRecommendations: () -> List<VideoRecommendation>,
    onRecommendationClick: (VideoRecommendation) -> Unit,
    onPlay: () -> Unit,
    onPause: () -> Unit,
    onSeekTo: (Long) -> Unit,
    onShortRewind: () -> Unit,
    onShortForward: () -> Unit,
    recommendationsTitle: (@Composable () -> Unit)?,
    header: @Composable RowScope.() -> Unit,
) {
    val videoState = panelController.videoState
    val panelState = panelController.panelStateView
    // getRecommendations is called on every recomposition; the list instance is used as the key
    // for the focus effect and the height remember, so a new list re-runs both.
    val recommendations = getRecommendations()
    val initialFocusState = rememberInitialFocus(true)
    val sliderFocusRequester = remember { FocusRequester() }
    val recommendationsFocusRequester = remember { FocusRequester() }

    // While the panel is in any state other than SearchIdle, Back hides it instead of reaching the
    // dialog.
    BackHandler(enabled = panelState.value != SearchIdle) {
        panelController.hidePanel()
    }

    // Hands both focus requesters to the controller for as long as the panel is composed; on
    // dispose only panelView is cleared.
    DisposableEffect(Unit) {
        panelController.panelView = sliderFocusRequester
        panelController.recommendationsFocus = recommendationsFocusRequester
        onDispose { panelController.panelView = null }
    }

    val duration = (videoState.duration as StateFlow<Duration>).collectAsState()
    val position = (videoState.position as StateFlow<Duration>).collectAsState()
    val isPlaying = (videoState.playing as StateFlow<Boolean>).collectAsState()
    val rowHeight = 60.dp
    val titleHeight = remember { mutableStateOf(0.dp) }
    // The recommendation area takes 200 dp when there are cards and nothing when there are none.
    val recommendationsHeight = remember(recommendations) {
        if (recommendations.isEmpty()) 0.dp else 200.dp
    }
    // The total height is the measured title, plus header and time rows of 60 dp each, plus the
    // recommendation area; for example, a 30 dp title with cards gives 30 + 120 + 200 = 350 dp.
    val panelHeight = titleHeight.value + (rowHeight + rowHeight) + recommendationsHeight

    val seekDirection = remember { mutableStateOf(SeekDirection.NONE) }
    val seekStartTime = remember { mutableLongStateOf(0L) }
    // Position shown while a long-press seek is in progress; null when not seeking.
    val seekPreviewPosition = remember { mutableStateOf<Long?>(null) }

    // Commits a held seek: the preview, if there is one, is clamped to 0..duration and sent to
    // onSeekTo. All seek state is then reset, which sets direction to NONE and stops the stepping
    // loop.
    val finishSeek: () -> Unit = {
        seekPreviewPosition.value?.let { target ->
            onSeekTo(target.coerceIn(0L, duration.value.toMillis()))
        }
        seekDirection.value = SeekDirection.NONE
        seekStartTime.longValue = 0L
        seekPreviewPosition.value = null
        panelController.onUserInteraction()
    }
    // Called by SeekSlider with pressed=true when a long press starts (eventTime is the original
    // key-down time) and with pressed=false on release, which finishes the seek.
    val onRewind: (Boolean, Long) -> Unit = { pressed, eventTime ->
        panelController.onUserInteraction()
        if (pressed) {
            seekDirection.value = SeekDirection.REWIND
            seekStartTime.longValue = eventTime
        } else {
            finishSeek()
        }
    }
    val onForward: (Boolean, Long) -> Unit = { pressed, eventTime ->
        panelController.onUserInteraction()
        if (pressed) {
            seekDirection.value = SeekDirection.FORWARD
            seekStartTime.longValue = eventTime
        } else {
            finishSeek()
        }
    }

    // Tells the controller after each panel state change, once the new state has been composed.
    LaunchedEffect(panelState.value) {
        panelController.onPanelStateChanged()
    }

    // Restarts whenever the direction or start time changes, which cancels any loop already
    // running; with NONE it simply ends.
    LaunchedEffect(seekDirection.value, seekStartTime.longValue) {
        val direction = seekDirection.value
        if (direction == SeekDirection.NONE) return@LaunchedEffect
        // Continues from an existing preview if there is one, so a new press resumes from where
        // the last preview stopped.
        var target = seekPreviewPosition.value ?: position.value.toMillis()
        while (true) {
            // seekStartTime comes from System.currentTimeMillis in SeekSlider, so both times use
            // the same clock. Steps are 10 s, or 30 s once the key has been held more than 3 s.
            // The first step is applied at once: holding forward from 60 000 ms shows 70 000, then
            // 80 000 about 200 ms later.
            val heldMillis = System.currentTimeMillis() - seekStartTime.longValue
            val step = if (heldMillis > 3000L) 30_000L else 10_000L
            target += if (direction == SeekDirection.FORWARD) step else -step
            target = target.coerceIn(0L, duration.value.toMillis())
            seekPreviewPosition.value = target
            delay(200)
        }
    }

    // When the recommendations change (a new video), focus goes to the cards if there are any and
    // the panel is shown; otherwise it goes to the slider.
    LaunchedEffect(recommendations) {
        if (recommendations.isNotEmpty() && panelState.value != SearchIdle) {
            recommendationsFocusRequester.requestFocus()
        } else {
            sliderFocusRequester.requestFocus()
        }
    }

    // SearchIdle pushes the panel 800 dp down. SearchResult and ActiveStatus lower it by 60% of
    // the recommendation height (120 dp when there are cards), leaving part of the card row
    // visible; other states show it fully. Changes animate with the default spec.
    val panelOffset by animateDpAsState(
        targetValue = when (panelState.value) {
            SearchIdle -> 800.dp
            SearchResult, ActiveStatus -> recommendationsHeight * (1 - 0.4f)
            else -> 0.dp
        },
        label = "",
    )

    Column(
        modifier = modifier
            .height(panelHeight)
            .offset(y = panelOffset)
            .background(Color.Black.copy(alpha = 0.5f))
            .onPreviewKeyEvent {
                // Every key event that passes through the panel counts as user interaction.
                // Returning false lets the focused child still handle it.
                panelController.onUserInteraction()
                false
            },
    ) {
        // Invisible button that receives the initial focus and toggles playback.
        ActionButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .onFocusChanged { if (it.isFocused) panelController.showControls() }
                .onKeyEvent { event ->
                    if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                    // Only KeyDown is handled. Left/right seek a short step and are consumed, so
                    // focus does not leave the button; other keys fall through to normal focus
                    // handling and click.
                    when (event.key) {
                        Key.DirectionLeft -> {
                            onShortRewind()
                            panelController.showControls()
                            true
                        }
                        Key.DirectionRight -> {
                            onShortForward()
                            panelController.showControls()
                            true
                        }
                        else -> false
                    }
                }
                .initialFocus(initialFocusState.value),
            onClick = {
                if (isPlaying.value) onPause() else onPlay()
                panelController.showControls()
            },
        )
        // A focus group, so D-pad moves stay among the header items; focus anywhere inside counts
        // as interaction.
        Row(
            modifier = Modifier
                .focusGroup()
                .onFocusChanged { if (it.hasFocus) panelController.onUserInteraction() }
                .fillMaxWidth()
                .height(rowHeight),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            header()
        }
        Column(modifier = Modifier.height(rowHeight)) {
            // During a held seek the preview replaces the player position, so the time label and
            // slider follow the preview.
            val positionMillis = seekPreviewPosition.value ?: position.value.toMillis()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 20.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                val positionFloat = positionMillis.toFloat()
                // Whole seconds, truncated: 65 400 ms shows as 65 s. The label is transparent
                // until the duration is known (greater than zero), so it keeps its width but shows
                // nothing.
                Text(
                    text = formatDuration(Duration.ofSeconds((positionFloat / 1000f).toLong())),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = if (duration.value.toMillis() / 1000f > 0.0) Color.White else Color.Transparent,
                )
                Box(modifier = Modifier.weight(1f)) {
                    ProgressBar(panelController, Modifier.align(Alignment.Center))
                    // The slider progress is position/duration, with duration floored at 1 ms. In
                    // the slider's onSeekTo the fraction is scaled back to milliseconds, a seek is
                    // sent only if it differs from the shown position, and focus then returns to
                    // the slider.
                    val durationMillis = duration.value.toMillis().coerceAtLeast(1L)
                    SeekSlider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .zIndex(1f)
                            .focusRequester(sliderFocusRequester),
                        progress = positionFloat / durationMillis,
                        onRewind = onRewind,
                        onForward = onForward,
                        onShortSeek = { forward -> if (forward) onShortForward() else onShortRewind() },
                        onFocusChange = { focused -> if (focused) panelController.showControls() },
                        onPlayPause = {
                            panelController.showControls()
                            if (isPlaying.value) onPause() else onPlay()
                        },
                        onMovement = { panelController.onUserInteraction() },
                        onSeekTo = { fraction ->
                            val target = (duration.value.toMillis() * fraction).toLong()
                            if (target != positionMillis) onSeekTo(target)
                            sliderFocusRequester.requestFocus()
                        },
                    )
                }
                Text(
                    text = formatDuration(duration.value),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = if (duration.value.toMillis() > 0.0) Color.White else Color.Transparent,
                )
            }
        }

        if (recommendations.isNotEmpty()) {
            val density = LocalDensity.current
            // The title's measured height is written into titleHeight, which feeds panelHeight.
            // Because of this, the panel height is settled only after the title has been laid out
            // once.
            Box(modifier = Modifier.onGloballyPositioned { titleHeight.value = with(density) { it.size.height.toDp() } }) {
                recommendationsTitle?.invoke()
            }
            // A tap anywhere on the card area shows the controls; size changes animate over 600
            // ms.
            Box(
                modifier = Modifier
                    .animateContentSize(tween<IntSize>(durationMillis = 600, easing = LinearOutSlowInEasing))
                    .fillMaxWidth()
                    .height(recommendationsHeight)
                    .pointerInput(Unit) {
                        detectTapGestures { panelController.showControls() }
                    },
            ) {
                // The requester attached here is the one the recommendations effect and the
                // controller use to move focus into the cards.
                LazyRow(
                    modifier = Modifier
                        .focusRequester(recommendationsFocusRequester)
                        .height(200.dp),
                ) {
                    items(recommendations) { video ->
                        RecommendationCard(
                            video = video,
                            onFocusChange = { focused -> if (focused) panelController.onUserInteraction() },
                            onClick = { onRecommendationClick(video) },
                        )
                    }
                }
            }
        }
    }

    // wasPlaying is remembered across recompositions. Controls appear only on a change from playing to
    // paused, not when the panel opens already paused.
    var wasPlaying by remember { mutableStateOf(false) }
    // Runs after the panel content on every change of the playing flag. wasPlaying is updated only
    // after the check, so the check compares against the previous value.
    LaunchedEffect(isPlaying.value) {
        if (wasPlaying && !isPlaying.value) panelController.showControls()
        wasPlaying = isPlaying.value
    }
    // Re-runs only when the panel state changes and schedules auto-hide only if playback is on at
    // that moment.
    LaunchedEffect(panelState.value) {
        if (isPlaying.value) panelController.scheduleAutoHide()
    }
}

@Composable
fun ActionButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The colours are transparent both focused and unfocused and the content is empty, so the
    // button is invisible. The caller's height(1.dp) comes first in the chain and sets the size;
    // the inner height(10.dp) cannot exceed it.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(10.dp),
        colors = ButtonDefaults.colors(
            containerColor = Color.Transparent,
            focusedContainerColor = Color.Transparent,
        ),
        content = placeholderContent,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SeekSlider(
    modifier: Modifier,
    progress: Float,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    colors: SliderColors = SliderDefaults.colors(
        thumbColor = Color.White,
        activeTrackColor = Color.Red,
        activeTickColor = Color.White,
        inactiveTrackColor = Color.White.copy(alpha = 0.5f),
        inactiveTickColor = Color.White,
        disabledThumbColor = Color.White,
        disabledActiveTrackColor = Color.Red,
        disabledInactiveTrackColor = Color.White.copy(alpha = 0.5f),
    ),
    onRewind: (Boolean, Long) -> Unit,
    onForward: (Boolean, Long) -> Unit,
    onShortSeek: (Boolean) -> Unit,
    onFocusChange: (Boolean) -> Unit,
    onPlayPause: () -> Unit,
    onMovement: () -> Unit,
    onSeekTo: (Float) -> Unit,
) {
    // keyDownTime is 0 while no left/right key is held. isLongPress marks a press that has
    // auto-repeated. keyHandled records that Center/Enter went down on this slider. isSeeking
    // stops the slider from following playback.
    var keyDownTime by remember { mutableStateOf(0L) }
    var isLongPress by remember { mutableStateOf(false) }
    var lastRepeatTime by remember { mutableStateOf(0L) }
    var keyHandled by remember { mutableStateOf(false) }
    var isFocused by remember { mutableStateOf(false) }
    var isSeeking by remember { mutableStateOf(false) }
    val sliderPosition = remember { mutableFloatStateOf(progress) }
    val focusManager = LocalFocusManager.current
    val lastMovementTime = remember { mutableLongStateOf(0L) }

    // snapshotFlow emits the current value first and then each change, so onMovement fires once on
    // start and whenever sliderPosition changes, including changes made by the progress-following
    // effect below.
    LaunchedEffect(Unit) {
        snapshotFlow { sliderPosition.floatValue }.collect {
            lastMovementTime.longValue = System.currentTimeMillis()
            onMovement()
        }
    }

    // Routes a held seek to onForward or onRewind, passing the press state and time through
    // unchanged.
    val seek: (Boolean, Boolean, Long) -> Unit = { forward, pressed, eventTime ->
        if (forward) onForward(pressed, eventTime) else onRewind(pressed, eventTime)
    }

    // Follow the playback position unless the user is moving the slider.
    LaunchedEffect(progress) {
        // Skipped while isSeeking, so progress updates from playback do not move the slider during
        // a long press or drag.
        if (!isSeeking) sliderPosition.floatValue = progress
    }

    DisposableEffect(Unit) {
        onDispose { }
    }

    val sliderModifier = modifier
        .fillMaxWidth()
        .onPreviewKeyEvent { event ->
            when (event.key) {
                Key.DirectionLeft, Key.DirectionRight -> {
                    val forward = event.key == Key.DirectionRight
                    when (event.type) {
                        KeyEventType.KeyDown -> {
                            // The first KeyDown only records the time. A second KeyDown before
                            // KeyUp is an auto-repeat, so the press becomes a long press and
                            // starts a held seek timed from the first press. lastRepeatTime is
                            // refreshed on each KeyDown.
                            if (keyDownTime == 0L) {
                                keyDownTime = System.currentTimeMillis()
                            } else if (!isLongPress) {
                                isLongPress = true
                                isSeeking = true
                                seek(forward, true, keyDownTime)
                            }
                            lastRepeatTime = System.currentTimeMillis()
                        }
                        // On release, a long press ends the held seek and a plain press is a short
                        // seek; a KeyUp with no recorded KeyDown also counts as a short seek. Both
                        // keys are always consumed, so left/right never move focus off the slider.
                        KeyEventType.KeyUp -> {
                            if (isLongPress) {
                                seek(forward, false, lastRepeatTime)
                            } else {
                                onShortSeek(forward)
                            }
                            isLongPress = false
                            isSeeking = false
                            keyDownTime = 0L
                        }
                    }
                    true
                }
                // Play/pause fires on KeyUp, and only if the KeyDown also arrived here, so a press
                // that began on another element does not toggle playback. Both events are
                // consumed.
                Key.DirectionCenter, Key.Enter -> {
                    if (event.type == KeyEventType.KeyDown) {
                        keyHandled = true
                    } else if (event.type == KeyEventType.KeyUp && keyHandled) {
                        keyHandled = false
                        onPlayPause()
                    }
                    true
                }
                // Up is consumed and focus is moved up explicitly on KeyDown; keys not listed here
                // go to normal handling.
                Key.DirectionUp -> {
                    if (event.type == KeyEventType.KeyDown) focusManager.moveFocus(FocusDirection.Up)
                    true
                }
                else -> false
            }
        }
        .onFocusChanged {
            // Local focus drives the thicker track and larger thumb; the caller is told too.
            isFocused = it.isFocused
            onFocusChange(it.isFocused)
        }
        .pointerInput(Unit) {
            detectTapGestures {
                // A tap marks the slider as focused for styling and tells the caller, without
                // requesting real focus.
                isFocused = true
                onFocusChange(true)
            }
        }
        .height(if (isFocused) 8.dp else 4.dp)

    // The slider is drawn as disabled; position changes come from the key handling above and from
    // progress. valueRange 0..1 matches the fraction used for progress and onSeekTo.
    Slider(
        value = sliderPosition.floatValue,
        onValueChange = {
            isSeeking = true
            sliderPosition.floatValue = it
        },
        modifier = sliderModifier,
        enabled = false,
        onValueChangeFinished = { onSeekTo(sliderPosition.floatValue) },
        colors = colors,
        thumb = {
            SliderDefaults.Thumb(
                interactionSource = interactionSource,
                colors = colors,
                enabled = false,
                thumbSize = if (isFocused) DpSize(16.dp, 16.dp) else DpSize(8.dp, 8.dp),
            )
        },
        track = { sliderState ->
            SliderDefaults.Track(
                sliderState = sliderState,
                modifier = Modifier.height(if (isFocused) 8.dp else 4.dp),
                colors = colors,
                enabled = false,
            )
        },
        valueRange = 0f..1f,
    )
}

@Composable
fun RecommendationCard(
    video: VideoRecommendation,
    onFocusChange: (Boolean) -> Unit,
    onClick: () -> Unit,
) {
    // Local focus flag that drives the title's marquee, colour, size and weight.
    var focused by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .width(260.dp)
            .height(200.dp),
    ) {
        // Only the 130 dp image surface is focusable and clickable; the text below it is not.
        Surface(
            modifier = Modifier
                .wrapContentSize(Alignment.TopStart, unbounded = true)
                .fillMaxWidth()
                .height(130.dp)
                .onFocusChanged {
                    focused = it.isFocused
                    onFocusChange(it.isFocused)
                },
            onClick = onClick,
        ) {
            AsyncImage(model = video.imageUrl, contentDescription = null, modifier = Modifier.fillMaxSize())
        }
        Column(modifier = Modifier.padding(start = 6.dp, top = 8.dp, end = 6.dp)) {
            val titleStyle = MaterialTheme.typography.titleSmall
            // When focused, the title scrolls as a marquee, turns white and bold, and grows by 1.2
            // times; for example, 14 sp becomes 16.8 sp.
            Text(
                text = video.title,
                modifier = if (focused) Modifier.basicMarquee() else Modifier,
                maxLines = 1,
                style = titleStyle.copy(
                    color = if (focused) Color.White else Color(0xFFE0E0E0),
                    fontSize = if (focused) {
                        (MaterialTheme.typography.titleSmall.fontSize as TextUnit?)?.times(1.2f)
                    } else {
                        MaterialTheme.typography.titleSmall.fontSize
                    },
                    fontWeight = if (focused) FontWeight.Bold else FontWeight.SemiBold,
                ),
            )
            // The duration line appears only when the recommendation has a duration.
            if (video.duration != null) {
                Text(
                    video.duration,
                    modifier = Modifier.padding(top = 4.dp),
                    color = Color.White,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
