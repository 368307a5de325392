/*
 * Saves a browser tab as a bookmark: it looks up the target folder, inserts the tab's URL and
 * title, then shows a confirmation naming that folder on the main dispatcher. Failures other than
 * cancellation are printed and swallowed. The other two functions only delegate to the tracking
 * client and UDP server.
 */
package app.bookmarks2

import android.content.Context
import app.analytics.AnalyticsTracker
import app.core.Logger2
import app.database.BookmarkQuery
import app.dbutil.ConnectionInitializer
import app.server.UdpServer
import app.sync.BookmarksRep
import app.tracking2.AppTrackingClient
import app.ui.content.BrowserTaskLambda
import app.webview2.WebTab
import com.common.components.tracking.apptracking.client.EventDto
import com.mivodex.zeus.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal object RemoteTaskCoroutine {

    private const val MAX_BUFFER_SIZE = 2000

    suspend fun saveBookmark(
        repository: BookmarksRep,
        tab: WebTab,
        folderId: Int,
        context: Context,
        tracker: AnalyticsTracker,
        onClick: () -> Unit,

        ) {
        val bookmarkState = tab.state
        try {
            val dao = repository.bookmarksDao
            val query = BookmarkQuery(folderId, dao, 1)
            val parentNode = ConnectionInitializer.performQuery(dao.database, true, false, query)
            // A null lookup aborts before any insert, so nothing is written for a missing folder.
            val folderName = parentNode?.name ?: throw Exception("folder not found")
            repository.insert(
                folderId,
                bookmarkState.rawUrl.value.toString(),
                bookmarkState.title.value
            )

            // For a folder named "Work", this appends "  (Work)" with two spaces.
            val message =
                context.getString(R.string.bookmark_saved) + "  (${folderName})"
            // The caller may be running on a background dispatcher, so this step switches to Main.
            withContext(Dispatchers.Main) {

                BrowserTaskLambda(context, message, tracker, onClick)

            }

        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working, since the generic catch below would
            // otherwise swallow it.
            throw e
        } catch (e: Exception) {
            // Any other failure, including a missing folder, is only printed, and the caller gets
            // no signal.
            e.printStackTrace()
        }
    }

    /** Queues a tracking event, moved into AppTrackingClient (its buffer, flushed at retryLimit). */
    suspend fun trackEvent(ct: AppTrackingClient, event: EventDto) = ct.enqueue(event)

    /** The UDP server's loop, moved to [UdpServer.run]. */
    suspend fun runUdpServer(
        serve: UdpServer,
        port: Int,
        onServerReady: (port: Int) -> Unit,
    ) = serve.run(port, onServerReady)


}
