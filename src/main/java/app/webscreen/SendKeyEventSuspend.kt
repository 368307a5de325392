package app.webscreen

import app.loading.progress.CursorController
import app.pdf.PdfCore
import com.common.components.webviewdialog.WebViewDialogController
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Sends a key event to the page in the webview and waits until the script has run.
 */
suspend fun WebViewDialogController.sendKeyEvent(key: Int, mode: Int): Unit =
    suspendCoroutine { continuation ->
        _webView?.evaluateJavascript("sendKeyEvent($key, $mode)") {
            // With a web view, resumes from the script callback, so the caller continues after the page has
            // run sendKeyEvent.
            continuation.resume(Unit)
        } ?: continuation.resume(Unit)
    }

suspend fun CursorController.moveWithAnimation(interaction: Int, player: Int) {
    val from = getCursorPosition()
    animateCursor(from, interaction, player) { position ->
        setCursorPosition(position)
    }
}

/**
 * Renders every page that is not in [PdfCore.renderedPages] yet.
 */
suspend fun PdfCore.fillMissing() {
    val count = pageCount()

    for (i in 0 until count) {
        // Pages already present are skipped; the page count is read once, so pages added later are
        // not covered.
        if (!renderedPages.containsKey(i)) {
            renderPage(i) { bitmap ->
                renderedPages[i] = bitmap
            }
        }
    }
}
