package app.browser

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The page video's player overlay over the browser (written from its caller,
 * app.ui.content.CursorVisibilityEffect, which takes it away when the page's custom fullscreen
 * shows): on screen while [isShown] holds.
 */
class PlayerOverlayState {
    val isShown: MutableState<Boolean> = mutableStateOf(false)
}
