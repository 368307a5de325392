package browser

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

/** Shows [tab]'s page; the activity hosts the engine's views. */
@Composable
fun BrowserScreen(engine: BrowserEngine, activity: Activity, tab: BrowserTab) {
    AndroidView(factory = { tab.webView })
}
