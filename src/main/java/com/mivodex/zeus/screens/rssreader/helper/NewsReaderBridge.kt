/*
 * Lets a web page manage RSS feeds through the "NewsReaderBridge" JavaScript interface and stores
 * each feed as a bookmark in the RSS folder. The folder is loaded once on the IO dispatcher when
 * the bridge is built. Until that finishes, adds are dropped, deletes return early and feedSaved
 * answers false. Inserts run in a coroutine, while deletes and lookups run on the thread of the
 * JavaScript call. setupWebView must be called before any page can reach these methods.
 */
package com.mivodex.zeus.screens.rssreader.helper

import analytics.AnalyticsTracker
import android.content.Context
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.annotation.Keep
import app.core.Logger2
import app.db.entity.BookmarksFolder
import app.sync.BookmarkFolderRequest
import app.sync.BookmarksRep
import bn.l
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Keep
class NewsReaderBridge(
    private val context: Context,
    private val bookmarksRepository: BookmarksRep,
    private val appTracking: AnalyticsTracker
) {

    private val coroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Null until the init coroutine's load finishes.
     */
    private var rssFolder: BookmarksFolder? = null

    init {
        coroutineScope.launch {
            rssFolder = bookmarksRepository.getOrStartLoader(BookmarkFolderRequest.RSS_FEEDS)
        }
    }

    @JavascriptInterface
    fun addRssFeed(json: String) {
        Logger2.d(TAG, "addRssFeed: $json")
        // Parsed on the calling thread before the coroutine starts, so the JSON must carry the
        // title and feedUrl fields of NewsFeed.
        val feed = l().b(NewsFeed::class.java, json) as NewsFeed
        coroutineScope.launch {
            // Checked when the coroutine runs, so a feed added before the folder loads is silently
            // lost.
            val folder = rssFolder ?: return@launch
            bookmarksRepository.insert(folder.id, feed.feedUrl, feed.title)
            appTracking.sendCustom(
                "rss_new_feed", mapOf(
                    "title" to feed.title, "url" to feed.feedUrl
                )
            )
        }
    }

    @JavascriptInterface
    fun deleteRssFeed(url: String) {
        Logger2.d(TAG, "deleteRssFeed: $url, thread: ${Thread.currentThread().name}")
        val folder = rssFolder ?: return
        // Removes every bookmark in the folder that matches url. A null result returns before the
        // count log and the analytics event.
        bookmarksRepository.findBookmarks(folder.id, url)?.forEach {
            bookmarksRepository.remove(it)
        } ?: return

        // Only logs how many feeds remain, taking the folder's first emitted list.
        coroutineScope.launch(Dispatchers.Main) {
            bookmarksRepository.observeFolder(folder.id).first().let {
                Logger2.d(TAG, "deleteRssFeed: remaining feed count: ${it.size}")
            }
        }

        appTracking.sendCustom(
            "rss_feed_deleted", mapOf(
                "url" to url
            )
        )
    }

    @JavascriptInterface
    fun feedSaved(url: String): Boolean {
        Logger2.d(TAG, "feedExists: $url")
        // False while the folder is not yet loaded.
        return rssFolder?.let {
            bookmarksRepository.findBookmarks(it.id, url).isNotEmpty()
        } ?: false
    }

    fun setupWebView(webView: WebView) {
        Logger2.d(TAG, "setupWebView")
        webView.addJavascriptInterface(
            this, BRIDGE_NAME
        )
    }

    companion object {
        private const val BRIDGE_NAME = "NewsReaderBridge"
        private const val TAG = "NewsReaderBridge"
    }
}
