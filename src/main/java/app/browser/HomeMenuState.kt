package app.browser

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.navigation.Destination

/**
 * The browser menu (written from its callers, BrowserState.history/homeMenu, the browser's menu
 * actions and app.ui7.HomeScreen): the menu dialog is on screen while [isVisible] holds, opened by
 * [navigate] on the route of [destination], and only [hide] takes it away.
 */
class HomeMenuState {
    val isVisible: MutableState<Boolean> = mutableStateOf(false)

    /** The route the menu opened on. */
    val destination: MutableState<Destination> = mutableStateOf(Destination.More)

    fun navigate(destination: Destination) {
        this.destination.value = destination
        isVisible.value = true
    }

    suspend fun hide() {
        isVisible.value = false
    }
}
