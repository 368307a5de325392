/*
 * Sends a search query to a remote proxy through a Retrofit service that is built lazily on first
 * use. Each request carries the stored country code and language code. The OkHttp client and the
 * service both come from SearchProxyClientProvider. The service reads baseUrl only when it is
 * first created, so baseUrl has to be settled before the first search.
 */
package app.search2

import app.ads2.ServerApi
import app.background.SearchProxyCountryBlock
import app.core.Logger2
import app.core2.WebUtils
import com.common.components.searchengine.PreprocessQueryResponse
import com.common.components.searchengine.SearchProxyClientService
import com.mivodex.zeus.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchProxyClient(app: App, val serverApi: ServerApi) {
    /**
     * Declared var, so the value can be replaced after construction; each search sends its current
     * value.
     */
    var countryCode: String? = WebUtils.getCountryCode(app)
    private val installId = WebUtils.getLanguageCode(app)
    val lazyClient = lazy(SearchProxyClientProvider(this, 0))
    var baseUrl: String = "https://" + hosts[0]

    init {
        @Suppress("UNCHECKED_CAST")
        CoroutineScope(Dispatchers.IO).launch(block = SearchProxyCountryBlock(null, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Built by provider variant 1 the first time search runs; it captures baseUrl and the shared
     * lazyClient at that moment.
     */
    private val lazyService = lazy(SearchProxyClientProvider(this, 1))

    suspend fun search(query: String, source: String?): PreprocessQueryResponse {
        val searchRequestStart = System.currentTimeMillis()
        val response = (lazyService.value as SearchProxyClientService).search(query, source, countryCode, installId, 127, "com.example.browser")
        val requestDuration = System.currentTimeMillis() - searchRequestStart
        Logger2.d("SearchProxyClient", "Search response code: ${response.code()} in ${requestDuration}ms", null)
        // A non-2xx code and a 2xx with a null body both throw, and SearchEngineManager turns
        // either into its local fallback URL.
        return if (response.isSuccessful){
            response.body()
                ?: throw Exception("Failed to parse response body")
        } else {
            throw Exception("response code: ${response.code()}")
        }
    }

    companion object {
        /**
         * Hosts of the search proxy; the one with the lowest latency becomes the base URL.
         */
        val hosts = arrayOf(
            "de-01.search.example",
            "sg-01.search.example",
            "us-01.search.example",
            "search.example"
        )
    }
}
