package app.feed.ui

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.browser.BrowserState
import app.loading.progress.CursorController
import app.main.ZeusAppViewModel
import app.ui.controls.ToolbarIconButton
import app.webview2.WebTab
import com.mivodex.zeus.R

// Parts of the feed reader's address bar (BrowserScreens.AddressBar), written from their callers.

/**
 * The security button, shown for web pages: while the page has a certificate (TabState.certificate)
 * a click shows it in a platform dialog titled with the page's address.
 */
@Composable
fun SecurityInfoButton(scroll: CursorController, tab: WebTab, context: Context) {
    val certificate = tab.state.certificate.collectAsState().value
    ToolbarIconButton(
        modifier = Modifier.padding(end = 8.dp).scrollFocusable(scroll),
        onClick = {
            certificate?.let {
                AlertDialog.Builder(context).setTitle(tab.getUrlString()).setView(it.inflateCertificateView(context)).show()
            }
        },
        enabled = certificate != null,
        content = BrowserScreens.iconPlaceholder,
    )
}

/**
 * The share dialog's content: the current tab's title and address; Share hands the address to the
 * platform's share chooser as plain text (a missing activity is ignored), then [onDismiss] runs;
 * Close only runs [onDismiss].
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ShareSheet(browser: BrowserState, zeus: ZeusAppViewModel, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val tab = browser.currentTab.value
    val title = tab?.state?.title?.collectAsState()?.value.orEmpty()
    val url = tab?.getUrlString().orEmpty()
    Column(Modifier.padding(16.dp)) {
        Text(title)
        Text(url)
        Row {
            Button(onClick = {
                val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, url).setType("text/plain")
                try {
                    context.startActivity(Intent.createChooser(intent, null))
                } catch (e: ActivityNotFoundException) {
                }
                onDismiss()
            }) { Text(stringResource(R.string.share)) }
            Button(onClick = onDismiss) { Text(stringResource(R.string.close)) }
        }
    }
}
