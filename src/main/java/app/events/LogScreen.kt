package app.events

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.core.Logger2
import app.main.getAppModule
import app.remote.ControlMode
import app.remote.CursorKind
import app.remote.SetControlModeEvent
import com.garralia.remote.events.AppScreen
import com.garralia.remote.events.TvEvent

/**
 * Tells the remote side which screen [name] shows, once per screen and mode as it comes into the
 * composition: the screen becomes the bridge's current screen (the one App reports on foreground
 * changes), and the phone is told the screen and whether it drives it by D-pad or by cursor.
 */
@Composable
fun LogScreen(mode: CursorKind, name: String, screen: AppScreen) {
    LaunchedEffect(mode, screen) {
        Logger2.d("LogScreen", "$name: screen=$screen, mode=$mode")
        val bridge = getAppModule().eventBridge.value
        bridge.currentScreen.value = screen
        bridge.send(TvEvent.AppState(true, screen), null)
        bridge.send(SetControlModeEvent(if (mode == CursorKind.Dpad) ControlMode.DPAD else ControlMode.CURSOR), null)
    }
}
