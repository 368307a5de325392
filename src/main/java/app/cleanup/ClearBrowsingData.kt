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
    if (searchQ) a_2.K(searchRepo.store.dao.database, false, true, SearchStatements(15))
    if (localStorage) WebStorage.getInstance().deleteAllData()
    if (videos) VideosRepository.deleteVideos(videosRepository, context, false, false)
    withContext(Dispatchers.IO) { clearCaches(context) }
}
