package app.ui.focus

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

// Initial focus of a screen's first element (the player panel's play/pause button). Written from
// its caller, app.player.controls.PlayerPanel.

/** Whether the element takes the focus as it comes in, kept for the caller's composition. */
@Composable
fun rememberInitialFocus(enabled: Boolean): MutableState<Boolean> = remember { mutableStateOf(enabled) }

/** While [enabled], the element asks for the focus once it is in the composition. */
fun Modifier.initialFocus(enabled: Boolean): Modifier = composed {
    val requester = remember { FocusRequester() }
    LaunchedEffect(enabled) {
        if (enabled) requester.requestFocus()
    }
    focusRequester(requester)
}
