/*
 * Builds a mixed suggestion list for a search box and saves or deletes search queries.
 * fetchSuggestions adds matching visited pages, up to three bookmarks, saved queries and web
 * completions fetched over the network, in that order, then trending labels for an empty query.
 * Web completions are cached per query in memory and on disk, and trending labels are kept in
 * trendingCache and reused once it is filled.
 */
package app.search3

import app.db.entity.SearchQuery

import app.history.HistoryRepository
import prefs.AppPrefs
import app.search.SearchQueriesHolder
import app.sync.BookmarksRep
import app.util.hostOrNull
import com.mivodex.zeus.App
import cs.o_2
import cs.v_2
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.b0_2
import lt.d0
import org.json.JSONArray

class SuggestionRepository(
    app: App,
    val searchQueryRep: SearchQueriesHolder,
    private val rawAppPrefs: AppPrefs,
    private val historyRepository: HistoryRepository,
    bookmarksRepository: BookmarksRep,
) {
    private val scope = CoroutineScope(Dispatchers.IO)

    private val suggestionCache = SuggestionCache(app)

    private val okHttpClient by lazy {
        b0_2()
    }

    /**
     * Read once on first use, so later locale changes are not seen by this instance.
     */
    private val language by lazy {
        app.resources.configuration.locales[0].language
    }
    private val region by lazy {
        app.resources.configuration.locales[0].country
    }

    private val trendingCache = ArrayList<SourceLabel>()

    suspend fun fetchSuggestions(
        query: String,
        includeBookmarks: Boolean = true,
        includeTrending: Boolean = false,
        limit: Int = 5,
    ): List<SourceLabel> {
        val totalCount = 30

        // the longer the query, the fewer saved queries are shown
        val short = totalCount / (query.length + 1)

        // Clamped to 2..5: an empty query gives 30/1=30, so 5; 9 characters give 30/10=3; 20
        // characters give 1, raised to 2.
        val limit2 = short.coerceIn(2..5)

        val service = searchQueryRep.searchQueriesDao
        // Empty queries list recent saved queries; other queries match saved queries containing
        // the text.
        val suggestions = if (query.isEmpty()) {
            service.logQueryFlow(limit2)
        } else {
            service.doSuggestions("%$query%", limit2)
        }

        val list = suggestions.map { HistorySearchQuery(it) }

        val web2 = ArrayList<SourceLabel>()


        val suggestions2 = run fetch@{
            try {
                // Empty queries get no web completions and cause no network call.
                if (query.isEmpty()) return@fetch emptyList<String>()

                val cache = suggestionCache.memory
                val diskCache = suggestionCache.preferences
                // A query stored only on disk is copied into memory; the request below still runs
                // either way.
                if (cache.containsKey(query) || diskCache.value.contains(query)) {
                    if (!cache.containsKey(query)) {
                        diskCache.value.getStringSet(query, null)?.let { cache[query] = it.toList() }
                    }
                }

                val lang = language
                val country = region

                val url = "https://google.com/complete/search?client=chrome&hl=$lang&gl=$country&q=" +
                    URLEncoder.encode(query, "UTF-8")
                val request = d0()
                request.url(url)
                val twe = okHttpClient
                val client = twe;
                // A missing body becomes "[]", which has length 0 and so yields an empty list.
                val list1 = client.newCall(request.build()).execute().body?.string() ?: "[]"
                val str = JSONArray(list1)
                val jsonArray2 = if (str.length() >= 2) {
                    // the second element holds the suggested queries
                    str.getJSONArray(1)
                } else {
                    return@fetch emptyList<String>()
                }
                val list2 = ArrayList<String>()
                for (i3 in 0 until jsonArray2.length()) {
                    list2.add(jsonArray2.getString(i3))
                }

                // Memory keeps the response order; the disk copy is a set, which loses order and
                // duplicates.
                cache[query] = list2
                diskCache.value.edit().putStringSet(query, list2.toSet()).apply()
                list2
            } catch (e2: Exception) {
                emptyList<String>()
            }
        }

        suggestions2.forEach { web2.add(QuerySuggestion(it, false)) }

        val result = ArrayList<SourceLabel>()

        val set = LinkedHashSet<String>()

        // The limit parameter caps only these visited-page matches.
        if (query.isNotEmpty()) {
            val sugW = historyRepository.historyDao.getQuerySuggestions("%$query%", limit)
            sugW.forEach { result.add(WebsiteSuggestion(it.url, it.title)) }
            sugW.mapNotNull { it.url.hostOrNull() }.forEach { set.add(it) }
        }

        // Entries for which v_2.O or o_2.Z returns true against these strings are skipped.
        if (includeBookmarks) {
            historyRepository.historyDao.getBookmarksSuggestions("%$query%")
                .asSequence()
                .filterNot { v_2.O(it, "sample-shop.example", false) }
                .filterNot { o_2.Z(it, "google", false) }
                .filterNot { o_2.Z(it, "app-home", false) }
                .take(3)
                .forEach { result.add(WebsiteSuggestion(it, null)) }
        }

        result.addAll(list)
        result.addAll(web2)

        // Trending labels are added only for an empty query with includeTrending set.
        if (query.isNotEmpty()) return result

        if (!includeTrending) return result

        if (trendingCache.isEmpty()) {
            try {
                val request = d0()
                val url = "https://api.bing.com/osjson.aspx?query="
                request.url(url)
                val twe = okHttpClient
                val client = twe;
                val list1 = client.newCall(request.build()).execute().body?.string() ?: "[]"

                val str = JSONArray(list1)
                // A response with fewer than two elements returns without trending labels and
                // leaves the cache empty for a retry on the next call.
                val jsonArray2 = if (str.length() >= 2) str.getJSONArray(1) else return result

                val list2 = ArrayList<String>()
                for (i3 in 0 until jsonArray2.length()) {
                    list2.add(jsonArray2.getString(i3))
                }

                if (trendingCache.isEmpty())
                    list2.forEach { trendingCache.add(QuerySuggestion(it, true)) }
            } catch (e2: Exception) {
                // trending queries are optional, failures are ignored
            }
        }
        result.addAll(trendingCache)

        return result
    }

    /** Deletes a saved search the user removed from the suggestions. */
    fun deleteQuery(query: SearchQuery) {
        searchQueryRep.delete(query)
    }

    fun saveQuery(query: String) {
        // Trimmed first, so a query of only spaces is ignored.
        val trim = query.trim().toString()

        if (trim.isEmpty()) return
        // Nothing is stored while the saveSearchHistory preference is off.
        if (!rawAppPrefs.saveSearchHistory.value) return

        // Runs on the IO scope, so this returns before the query is stored.
        scope.launch { searchQueryRep.save(trim) }
    }
}
