package app.cleanup

import a.a_2
import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebStorage
import app.history.HistoryRepository
import app.search3.SearchStatements
import app.search3.SuggestionRepository
import app.video.repository.VideosRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Clears what is chosen of the browsing data (the clear-data dialog's DeleteDataConfig): history,
 * cookies, saved searches, web storage and the video history (favourites and downloads stay); the
 * caches always.
 */
suspend fun clearBrowsingData(
    context: Context,
    historyRepository: HistoryRepository,
    searchRepo: SuggestionRepository,
    videosRepository: VideosRepository,
    history: Boolean,
    cookies: Boolean,
    searchQ: Boolean,
    localStorage: Boolean,
    videos: Boolean) {
    if (history) historyRepository.clearHistory()
    if (cookies) {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    }
    if (searchQ) a_2.K(searchRepo.searchQueryRep.searchQueriesDao.database, false, true, SearchStatements(15))
    if (localStorage) WebStorage.getInstance().deleteAllData()
    if (videos) videosRepository.deleteVideos(context, false, false)
    withContext(Dispatchers.IO) { clearCaches(context) }
}

/** Empties the app's cache folder (the WebView's HTTP cache, cached images and pages). */
fun clearCaches(context: Context) {
    context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
}
