package feed

import app.feed.ui.FeedScreenState
import app.rss.ParsedEntry
import feeds.FeedParser
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Reads the feed at [url] for the feed reader's [reader] (kind 3 of the task R8 calls FeedLoadTask;
 * its one caller is FeedScreenState.loadFeed, which stores the result as the shown feed): the text
 * is fetched on the IO dispatcher and parsed by feeds.FeedParser (RSS, Atom or RSS 1.0), and kept in
 * the reader's cache, which answers a URL read before. A failed fetch or parse throws to the caller.
 * Written from its caller, which passes no continuation.
 */
@Suppress("UNUSED_PARAMETER")
class FeedLoadTask(
    val reader: FeedScreenState,
    val url: String,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> ParsedEntry? {
    override suspend fun invoke(scope: CoroutineScope): ParsedEntry? {
        reader.cache.get(url)?.let { return it }
        val text = withContext(Dispatchers.IO) {
            OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        }
        return FeedParser().parse(text).also { reader.cache.put(url, it) }
    }
}
