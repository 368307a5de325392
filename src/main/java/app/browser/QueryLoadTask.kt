package app.browser

import app.webview2.WebTab
import com.common.components.searchengine.PreprocessQueryResponse

/**
 * handleQuery's page load: loads the preprocessed query's url in the tab (was label 12 of the
 * merged app.measurement.SuspendTask, which hands it on). Run with (scope, continuation) as a
 * coroutine block.
 */
class QueryLoadTask(private val tab: WebTab, private val response: PreprocessQueryResponse) : kp.n_2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        tab.loadUrl(response.url)
        return Unit
    }
}
