package app.browser.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import analytics.AnalyticsTracker
import app.adapter.ScopedLoadState
import app.downloads.DownloadsLoader
import app.navigation.Destination
import app.ui7.OptionItem
import readability.Readability
import ui.BaseDialog

/**
 * The browser's menu dialog (written from its caller, the feed reader's address bar, which passes
 * the view model's tracker, downloads, favorites and reader, an optional header, the dialog's width
 * and the page's address): one row per screen the browser's own navigation opens
 * (app.navigation.Destination); a picked row hands the screen and the page's address to
 * [onItemClick], which closes the menu itself. Back or a click outside calls [onDismiss].
 */
@Composable
fun BrowserMenu(
    tracker: AnalyticsTracker,
    onShown: () -> Unit,
    downloads: DownloadsLoader,
    favorites: ScopedLoadState,
    readability: Readability,
    header: (@Composable () -> Unit)?,
    width: Dp,
    url: String,
    onDismiss: () -> Unit,
    onItemClick: (Destination, String) -> Unit,
) {
    BaseDialog(onDismissRequest = onDismiss, width = width) {
        header?.invoke()
        Destination.values().forEach { item ->
            OptionItem(title = item.name, icon = null, onClick = { onItemClick(item, url) })
        }
    }
}
