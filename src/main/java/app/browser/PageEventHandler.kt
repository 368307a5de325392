package app.browser

import android.content.Context
import app.main.ZeusAppViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * BrowserContent's query handler: runs a typed query (the query, its raw text and the new-tab
 * flag) through BrowserScreen.handleQuery on the screen's coroutine scope.
 */
class PageEventHandler(
    private val scope: CoroutineScope,
    private val context: Context,
    private val viewModel: ZeusAppViewModel,
    private val state: BrowserState,
    private val kind: Int,
) : kp.o_2 {
    override fun invoke(query: Any?, queryRaw: Any?, newTab: Any?): Any? {
        scope.launch {
            BrowserScreen.handleQuery(context, viewModel, state, query as String, queryRaw as String?, newTab as Boolean)
        }
        return Unit
    }
}
