@file:JvmName("CursorOverlayKt")
package app.loading.progress

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.webview2.TabWebView
import com.mivodex.zeus.R

/**
 * The cursor over a page (the browser's and the fullscreen player's, written from their callers):
 * the cursor moves over the host view's area, and while [controller] shows its cursor, the pointer
 * is drawn at the cursor's place. A click on it
 * runs [onClick] and then clicks the page under the cursor, as the controller's centre key does.
 * [tabWebView] is the page the player's overlay lies over.
 */
@Composable
fun CursorOverlay(
    controller: CursorController,
    tabWebView: TabWebView? = null,
    onClick: (() -> Unit)? = null,
) {
    // The cursor moves over the screen the overlay covers, the host view: its size, taken when it
    // is laid out, is the controller's bounds, and the cursor starts at their centre.
    val view = LocalView.current
    DisposableEffect(view) {
        val sizeListener = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            val size = (v.width.toLong() shl 32) or v.height.toLong()
            if (controller.bounds != size) {
                controller.bounds = size
                controller.centerCursor()
            }
        }
        view.addOnLayoutChangeListener(sizeListener)
        if (view.width > 0) sizeListener.onLayoutChange(view, 0, 0, 0, 0, 0, 0, 0, 0)
        onDispose { view.removeOnLayoutChangeListener(sizeListener) }
    }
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
