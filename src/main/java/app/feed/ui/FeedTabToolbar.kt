package app.feed.ui

import androidx.compose.foundation.focusGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MenuBook
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.Icon
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import analytics.AnalyticsTracker
import app.ui.controls.LongPressIconButton
import app.ui.controls.ToolbarIconButton
import app.webview2.WebTab
import kotlinx.coroutines.launch
import readability.Readability

/**
 * The feed reader's side toolbar for a tab (moved out of BrowserScreens), beside the tab in
 * BrowserScreens.TabsSheet: close, back, forward and reader mode.
 */
object FeedTabToolbar {

    @Composable
    fun TabToolbar(
        tab: WebTab,
        appTracking: AnalyticsTracker,
        readability: Readability,
        enabled: Boolean,
        close: () -> Unit,
    ) {
        val url by tab.state.currentUri.collectAsState()
        // Keyed on url so readability is re-evaluated for each document loaded in the tab.
        val tabState = remember(url) { derivedStateOf { tab.isReadable() } }
        val scope = rememberCoroutineScope()
        val context = LocalContext.current

        Column(Modifier.padding(16.dp).fillMaxHeight().focusGroup()) {
            ToolbarIconButton(Modifier.padding(vertical = 4.dp), onClick = close, content = BrowserScreens.closeIcon)
            LongPressIconButton(
                Modifier.padding(vertical = 4.dp),
                onClick = { tab.goBack() },
                onLongClick = { _, _ -> tab.showBackHistory() },
                content = BrowserScreens.backIcon,
            )
            LongPressIconButton(
                Modifier.padding(vertical = 4.dp),
                onClick = { tab.goForward() },
                onLongClick = { _, _ -> tab.showForwardHistory() },
                selected = enabled,
                content = BrowserScreens.forwardIcon,
            )
            ToolbarIconButton(
                Modifier.padding(vertical = 4.dp),
                onClick = {
                    if (tabState.value) {
                        appTracking.trackReaderOpened()
                        scope.launch { readability.open(context, tab) }
                    }
                },
                content = { ReaderModeIcon(tabState.value) },
            )
        }
    }
}

/** The reader button's icon (written from its caller): grey while the page can't be read. */
@Composable
fun ReaderModeIcon(enabled: Boolean) {
    Icon(Icons.Default.MenuBook, contentDescription = null, tint = if (enabled) Color.Unspecified else Color.Gray)
}
