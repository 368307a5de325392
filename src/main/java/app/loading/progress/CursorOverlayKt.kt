@file:JvmName("CursorOverlayKt")
package app.loading.progress

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.webview2.TabWebView
import com.mivodex.zeus.R

/**
 * The cursor over a page (the browser's and the fullscreen player's, written from their callers):
 * while [controller] shows its cursor, the pointer is drawn at the cursor's place. A click on it
 * runs [onClick] and then clicks the page under the cursor, as the controller's centre key does.
 * [tabWebView] is the page the player's overlay lies over.
 */
@Composable
fun CursorOverlay(
    controller: CursorController,
    tabWebView: TabWebView? = null,
    onClick: (() -> Unit)? = null,
) {
    val shown = controller.cursorVisible.collectAsState()
    if (shown.value as Boolean) {
        val x = controller.cursorX.g().toInt()
        val y = controller.cursorY.g().toInt()
        Image(
            painterResource(R.drawable.cursor_windows),
            "Cursor",
            Modifier.offset { IntOffset(x, y) }.size(24.dp).clickable {
                onClick?.invoke()
                controller.performClick()
            },
        )
    }
}
