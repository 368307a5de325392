package app.speech

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.Icon
import app.ui.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.core2.SpeechController

/** The voice button's microphone, white while the recognizer listens (as the merged host's renderMicrophoneButton draws it). */
@Composable
fun SpeechButtonIcon(speech: SpeechController) {
    val tint = if (speech.listeningState.value as Boolean) Color.White else LocalContentColor.current
    Icon(Icons.Filled.Mic, "Microphone", tint = tint)
}
