package app.browser

import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.fullscreen.FullscreenHelper
import app.webview2.TabWebView
import com.mivodex.zeus.R
import prefs.AppPrefs

/**
 * The page's popup window in its dialog (R8's merged content lambda, kind 2, written from its
 * caller showCustomPopUp): the popup's own web view, and a button that closes the popup.
 * [onDismiss] is the dialog's back path (the popup's history first); [rawAppPrefs] comes along
 * with it.
 */
class PopUpContent(
    private val popUp: TabWebView,
    private val rawAppPrefs: AppPrefs,
    private val popUpHost: FullscreenHelper,
    private val onDismiss: () -> Any?,
    val kind: Int,
) : kp.o_2 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        show()
        return Unit
    }

    @Composable
    private fun show() {
        Button(onClick = { popUpHost.closePopUp() }) {
            Text(stringResource(R.string.close))
        }
        AndroidView(
            factory = { _ ->
                // A web view still held by an earlier host is taken out of it first.
                (popUp.parent as? ViewGroup)?.removeView(popUp)
                popUp
            },
            modifier = Modifier.fillMaxWidth().height(400.dp),
        )
    }
}
