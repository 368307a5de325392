package app.browser.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.FullscreenExit
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.material.icons.filled.ZoomOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.IconButton
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import app.browser.BrowserMenuActions
import app.browser.BrowserState
import app.ui2.StateSetterHandler
import app.webview2.WebTab

/**
 * The fullscreen bar's content (the dialog showFullscreenBar opens over the page in fullscreen):
 * the address field, then Home, LeaveFullscreen, Back, Forward, Reload, ZoomOut and ZoomIn. The
 * control named by [keyboardAction] takes focus when the bar opens; a control that gains focus
 * writes its ControlMode there (StateSetter kinds 0-6, StateSetterHandler's ZoomIn branch).
 * (Written from its caller and those setters; the tab actions as NavigationAction does them: the
 * tab first, then the bar closes.)
 */
@Composable
fun ColumnScope.SearchDialogContent(
    browserState: BrowserState,
    keyboardAction: MutableState<ControlMode>,
    goHome: () -> Unit,
    onDismissRequest: () -> Unit,
    canGoBack: Boolean,
    webTab: WebTab,
    canGoForward: Boolean,
) {
    val requesters = remember { ControlMode.entries.associateWith { FocusRequester() } }
    val mode = keyboardAction as i1.a1<Any?>
    val dismiss = kp.a_2 { onDismissRequest() }
    fun focus(control: ControlMode): Modifier {
        val setter = if (control == ControlMode.ZoomIn) StateSetterHandler(mode, 29) else StateSetter(mode, control.ordinal)
        return Modifier.focusRequester(requesters.getValue(control))
            .onFocusChanged(setter as (FocusState) -> Unit)
    }
    val url = webTab.state.hostText.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Surface(
            onClick = {
                onDismissRequest()
                BrowserMenuActions(browserState, 12).invoke()
            },
            modifier = focus(ControlMode.Searchbar).fillMaxWidth(),
        ) {
            Row(Modifier.padding(8.dp)) {
                Icon(Icons.Filled.Search, contentDescription = null)
                Text(url.value.orEmpty(), modifier = Modifier.padding(start = 8.dp))
            }
        }
        Row(Modifier.padding(top = 12.dp)) {
            BarButton(focus(ControlMode.Home), Icons.Filled.Home, "Home", true) {
                goHome()
                onDismissRequest()
            }
            BarButton(focus(ControlMode.LeaveFullscreen), Icons.Filled.FullscreenExit, "LeaveFullscreen", true) {
                browserState.fullscreen.value = false
                onDismissRequest()
            }
            BarButton(focus(ControlMode.Back), Icons.Filled.ArrowBack, "Back", canGoBack) {
                NavigationAction(webTab, dismiss, 0).invoke()
            }
            BarButton(focus(ControlMode.Forward), Icons.Filled.ArrowForward, "Forward", canGoForward) {
                webTab.goForward()
                onDismissRequest()
            }
            BarButton(focus(ControlMode.Reload), Icons.Filled.Refresh, "Reload", true) {
                NavigationAction(webTab, dismiss, 2).invoke()
            }
            BarButton(focus(ControlMode.ZoomOut), Icons.Filled.ZoomOut, "ZoomOut", true) { webTab.zoomOut() }
            BarButton(focus(ControlMode.ZoomIn), Icons.Filled.ZoomIn, "ZoomIn", true) { webTab.zoomIn() }
        }
    }
    LaunchedEffect(Unit) {
        requesters.getValue(keyboardAction.value as ControlMode).requestFocus()
    }
}

@Composable
private fun BarButton(modifier: Modifier, icon: ImageVector, label: String, enabled: Boolean, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier.padding(horizontal = 4.dp), enabled = enabled) {
        Icon(icon, contentDescription = label)
    }
}
