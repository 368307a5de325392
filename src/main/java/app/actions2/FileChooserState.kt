package app.actions2

import android.net.Uri
import android.webkit.ValueCallback
import androidx.compose.runtime.mutableStateOf

/** The page's pending file chooser: the WebView callback that waits for the pick, and whether the dialog shows. */
object FileChooserState {
    var callback: ValueCallback<Array<Uri>>? = null
    val visible = mutableStateOf(false)

    /** Whether the browser's file chooser takes the page's requests; while off, the WebView answers them. */
    var isEnabled = false
}
