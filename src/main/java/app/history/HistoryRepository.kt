/*
 * Provides read and delete access to the history table, running each query as a transaction on
 * historyDao's database. getHistory caches only the first page (offset 0, limit 20). Deleting a
 * host, or the case 0 ClearHistoryCoroutine, resets that cache. Deletes also reset pendingRequest.
 * The HttpServiceConnection is built by InitLambda on the first getLazyStore call and is then
 * reused. Host deletes trigger its flush and trim the saved recommendations.
 */
@file:Suppress("UNCHECKED_CAST")

package app.history

import apk.install.ApkInstallUtils
import app.ads2.ServerApi
import app.core.Logger2
import app.core2.UrlHostUtils
import app.data.DatabaseQuery
import app.database.ScopedFeature
import app.db.entity.HistoryEntry
import app.dbaccess.ConnectionInitializer
import app.dispatch3.HistoryQuery
import prefs.AppPrefs
import app.core3.ImageRequester
import com.common.videofinder.VideoRecommendation
import android.content.Context
import cs.o_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HistoryRepository(
    app: Context?,
    val historyDao: ScopedFeature,
    val serverApi: ServerApi,
    val rawAppPrefs: AppPrefs
) {
    /**
     * Holds only the page for offset 0 and limit 20; null means that no cached page is available.
     */
    var cachedHistory: List<*>? = null

    var pendingRequest: HistoryEntry? = null
    @JvmField
    val lazyStore: Lazy<HttpServiceConnection>
    val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    /**
     * Kotlin's lazy defaults to synchronized mode, so InitLambda runs at most once, on the first
     * lazyStore.value read.
     */
    init {
        @Suppress("UNCHECKED_CAST")
        lazyStore = lazy(InitLambda(this, 0) as () -> HttpServiceConnection)
    }

    fun countHistory(): Int? {
        // Read transaction (true, false); a null result makes the !! below throw
        // NullPointerException.
        val result = ConnectionInitializer.runTransaction(
            historyDao.database,
            true,
            false,
            HistoryCount()
        ) as Number?
        return result!!.toInt()
    }


    /** Deletes the whole history (rows, the most visited hosts and the cached first page), on the IO scope. */
    fun clearHistory() {
        pendingRequest = null
        // Launched on the IO scope and not awaited, so this returns before the work runs.
        scope.launch(block = ReleaseCoroutine(0, this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun deleteHostFromHistory(host: String) {
        // The delete below matches on this root domain, while the recommendation filter further
        // down compares against the raw host argument.
        val rootDomain = UrlHostUtils.getRootDomain(host, true)
        Logger2.debug(
            "HistoryRepository",
            "deleteHostFromHistory: host: ${rootDomain} (" + host + ")",
            null
        )
        pendingRequest = null
        val query = "%" + rootDomain
        val dao = historyDao

        ConnectionInitializer.runTransaction(
            dao.database,
            false,
            true,
            DatabaseQuery(query, 9)
        )

        val store = getLazyStore()
        // Flush runs on the store's own scope and is not awaited.
        store.scope.launch(
            block = HistoryFlushCoroutine(store, null, 1) as suspend CoroutineScope.() -> Unit
        )
        val requester: ImageRequester = rawAppPrefs.imageRequester
        val previousEntries: List<*> = requester.state.value as List<*>
        if (!previousEntries.isEmpty()) {
            val filtered = ArrayList<VideoRecommendation>()
            // Entries for which the o_2.Z check of their url's host against host is false are
            // kept.
            for (entry in previousEntries) {
                if (!o_2.Z(ApkInstallUtils.getHostFromUrl((entry as VideoRecommendation).url), host, false)) {
                    filtered.add(entry)
                }
            }
            // Writes only when something was removed: with 5 entries, 2 of them dropped, state
            // becomes the remaining 3 and those are saved in the background.
            if (filtered.size != previousEntries.size) {
                requester.state.value = filtered
                CoroutineScope(Dispatchers.IO).launch(
                    block = RecommendationsSave(null, requester, filtered) as suspend CoroutineScope.() -> Unit
                )
            }
        }
        // Done last, so the next first-page read reloads from the database.
        cachedHistory = null
    }

    fun getHistory(offset: Int, limit: Int): List<*>? {
        Logger2.debug(
            "HistoryRepository",
            "getHistory: offset: " + offset + ", limit: " + limit,
            null
        )
        // getHistory(0, 20) may use and fill the cache, while (20, 20) or (0, 50) always query and
        // never store.
        val useCache = offset == 0 && limit == 20
        val cached = cachedHistory
        if (useCache && cached != null) {
            Logger2.debug("HistoryRepository", "getHistory: using cache", null)
            return cached
        }
        val dao = historyDao
        val queryFn = HistoryQuery(limit, offset, dao)
        val result: List<*>? =
            ConnectionInitializer.runTransaction(dao.database, true, false, queryFn) as List<*>?
        if (useCache) {
            // A null result is stored too, and because null means no cache, the next first-page
            // call queries again.
            cachedHistory = result
        }
        return result
    }

    fun getLazyStore(): HttpServiceConnection {
        return lazyStore.value
    }
}
