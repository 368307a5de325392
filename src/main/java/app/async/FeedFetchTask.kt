package app.async

import com.mivodex.zeus.screens.rssreader.helper.NewsFeed

/**
 * Fetches a news feed with the callback's string.
 * (Body of the merged app.async.SuspendTask, kind 25, moved into its own class.)
 */
class FeedFetchTask(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
) : suspend (Any?) -> Any? {

    override suspend fun invoke(receiver: Any?): Any? {
        run()
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(): Any? {
        val feedElement = arg1 as NewsFeed?
        if (feedElement != null) {
            val repository = arg2 as o8.b0_2
            val fetchLock = arg3 as (NewsFeed, Boolean) -> Any?
            o8.b0_2.c(repository, fetchLock(feedElement, false) as String)
        }
        return Unit
    }
}
