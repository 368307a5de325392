package app.browser

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The browser's home menu (written from its callers, BrowserState.homeMenu and app.ui7.HomeScreen):
 * the menu dialog is on screen while [isVisible] holds, and only [hide] takes it away.
 */
class HomeMenuState {
    val isVisible: MutableState<Boolean> = mutableStateOf(false)

    suspend fun hide() {
        isVisible.value = false
    }
}
