package app.flow

import app.browser.PopUpWebChromeClient
import app.webview2.WebTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs a tab's popup block on the main thread (was kind 2 of ConfigLoader). */
class PopUpTask(val source: Any?) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        val tab = source as WebTab
        // The popup block runs on the main thread, and its result becomes this task's
        // result.
        return withContext(
            Dispatchers.Main,
            PopUpWebChromeClient(tab, null, 1) as suspend CoroutineScope.() -> Any?
        )
    }
}
