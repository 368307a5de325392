package app.browser

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Button
import androidx.tv.material3.Text
import app.loading.progress.CursorController
import com.mivodex.zeus.R

/**
 * The fullscreen cursor bar's content (R8's merged content lambda, kind 1, written from its caller
 * BrowserScreen.CursorOverlay, which slides it in while the toolbar is hidden and the cursor is
 * in use): with the cursor near the top, where the toolbar would be, a button leaves fullscreen.
 */
class CursorBarContent(
    private val cursorController: CursorController,
    private val state: BrowserState,
    private val nearTop: Boolean,
) : kp.o_2 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        show()
        return Unit
    }

    @Composable
    private fun show() {
        if (nearTop) {
            Button(onClick = { state.fullscreen.value = false }) {
                Text(stringResource(R.string.leave_fullscreen))
            }
        }
    }
}
