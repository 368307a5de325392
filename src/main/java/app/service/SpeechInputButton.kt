package app.service

import android.Manifest
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.async.SpeechPermissionStartTask
import app.compose4.ToggleLambda
import app.core2.SpeechController
import app.permissions.PermissionGranted
import app.speech.SpeechButtonIcon
import kotlinx.coroutines.CoroutineScope
import permissions.rememberPermissionRequest
import speech.SpeechCallbacks

// The voice-search button and its level ring, moved out of the R8-merged holder
// SpeechComposablesKt; R8 named the button v0.e_2.f, as the search bar called it.

@Composable
fun DrawRmsIndicator(customSpeechRecognizer: SpeechController, size: Float) {
    // The level is multiplied by 4 and floored at 1.5, so a quiet input still shows a ring. A
    // level of 0.2 gives 0.8, raised to 1.5 dp, and a level of 2 gives an 8 dp border.
    val scale = (customSpeechRecognizer.rmsLevel.floatValue * 4f).coerceAtLeast(1.5f)
    // Each new width eases in over 80 ms, so the ring does not jump with every level update.
    val borderWidth by animateDpAsState(scale.dp, tween(80), "")
    Box(
        Modifier.size(size.dp).border(
            borderWidth,
            if (customSpeechRecognizer.listeningState.value as Boolean) Color.Red else Color.Transparent,
            CircleShape
        )
    )
}

@Composable
fun SpeechInputButton(
    modifier: Modifier,
    onFinished: () -> Unit,
    colors: aa.e_2? = null,
    onResult: (String) -> Unit,
    style: aa.l = aa.f_2.c(29, 1.3f),
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The microphone's permission, asked for through the activity as the download dialog asks for storage.
    val permissionRequest = rememberPermissionRequest(listOf(Manifest.permission.RECORD_AUDIO))
    val permissionState = permissionRequest.states[0]
    val permissionRequested = remember { mutableStateOf(false) }
    // The recognizer is created once per context, so it reaches permission state through these
    // updated holders instead of capturing stale lambdas.
    val hasPermission = rememberUpdatedState<() -> Boolean> { permissionState.status == PermissionGranted }
    val requestPermission = rememberUpdatedState<(Boolean) -> Unit> {
        permissionRequested.value = true
        permissionRequest.listener?.u(arrayOf(permissionState.permission))
    }
    // A new context builds a new recognizer. The old one is still destroyed only by the
    // DisposableEffect below.
    val recognizer = remember(context) {
        SpeechController(context, { hasPermission.value() }, { requestPermission.value(it) })
    }
    // Starts listening once a permission asked for on the user's behalf has been granted.
    // Only a request made through this button starts listening. The flag is cleared first, so
    // a later status change does not start listening again.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(permissionState.status, SpeechPermissionStartTask(permissionState, recognizer, permissionRequested)
        as suspend CoroutineScope.() -> Unit)
    // The recognizer is destroyed when this leaves composition or when the lifecycle owner
    // or the recognizer changes.
    DisposableEffect(lifecycleOwner, recognizer) {
        onDispose { recognizer.destroy() }
    }
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // Callbacks are reattached on every resume, so the recognizer uses the onResult and
        // onFinished of the latest composition.
        recognizer.resultCallback = SpeechCallbacks(onResult, onFinished)
    }
    LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
        // Listening stops on pause and does not restart by itself on resume.
        recognizer.stopListening()
    }
    Box(modifier) {
        // The round icon button, as the search bar's others (up.q1_2.c); a click toggles listening.
        up.q1_2.c(
            Modifier.align(Alignment.Center), ToggleLambda(recognizer, 1), false, false, false, null,
            Color.Transparent, Color.Transparent, colors ?: app.ui.j0_2.b(), false, Color.Transparent, style,
        ) {
            SpeechButtonIcon(recognizer)
        }
        // The indicator is drawn after the button, so the ring lies over it.
        DrawRmsIndicator(recognizer, 44f)
    }
}
