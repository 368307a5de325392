/*
 * Runs a suspend cleanup sequence. Mode 0 clears browsing data and then switches to the main
 * dispatcher for PostCleanupTask. Any other mode shuts down the ad blocker's engine and then runs
 * DownloadsCleanup on the main dispatcher.
 */
package app.main

import android.content.Context
import app.cleanup.PostCleanupTask
import app.cleanup.clearBrowsingData
import app.downloads.DownloadsCleanup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// One class serves two tasks; mode picks the one that runs.
class EngineSetup(
    private val viewModel: ZeusAppViewModel,
    private val context: Context,
    private val mode: Int
) {
    suspend fun run() {
        when (mode) {
            0 -> {
                // All five trailing flags are passed as true, and the follow-up task starts only
                // after this call returns.
                clearBrowsingData(
                    context,
                    viewModel.historyRepository,
                    viewModel.suggestionsApi,
                    viewModel.videosRepository,
                    true,
                    true,
                    true,
                    true,
                    true
                )
                withContext(Dispatchers.Main, PostCleanupTask(viewModel, context, null, 3))
            }
            else -> {
                viewModel.adBlocker.getEngine().killEngine()
                withContext(Dispatchers.Main, DownloadsCleanup(context, null, 6))
            }
        }
    }
}
