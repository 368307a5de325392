/*
 * Fetches recommended sites from the server and maps them to RecommendationSite values. Every
 * dependency is a lazy value. The ApiProvider chain and the ResourceSupplier country and language
 * are only built on the first fetchRecommendations call.
 */
package app.ixronia

import adblock.ResourceSupplier
import app.core.Logger2
import com.common.components.tvrecommendations.RecommendationItem
import com.common.components.tvrecommendations.ServerApiService
import com.mivodex.zeus.App
import retrofit2.Response

class RecommendationRepository(app: App) {
    val countryCode: Lazy<Any?> = lazy(ResourceSupplier(app, 21))
    val language: Lazy<Any?> = lazy(ResourceSupplier(app, 22))
    val httpClient: Lazy<Any> = lazy(ApiProvider(this, 0))
    val retrofit: Lazy<Any> = lazy(ApiProvider(this, 1))
    val apiService: Lazy<Any> = lazy(ApiProvider(this, 2))

    suspend fun fetchRecommendations(): List<RecommendationSite> {
        Logger2.d("OlimodoApiClient", "getRecommendations: countryCode: null")
        val service = apiService.value as ServerApiService
        // countryCode and language are cast to String, so a null from either lazy throws here.
        val response: Response<List<RecommendationItem>> =
            service.getRecommendations(countryCode.value as String, language.value as String, 127)
        // A response without a body, as Retrofit gives for an unsuccessful status, yields an empty
        // list instead of an error.
        val data = response.body() ?: return emptyList()
        return data.map { item: RecommendationItem ->
            Logger2.d(
                "OlimodoApiClient",
                "Recommendation: ${item.title} , imageUrl: ${item.imageUrl}"
            )
            // A null description becomes an empty string.
            RecommendationSite(
                weight = item.weight,
                title = item.title,
                description = item.description ?: "",
                url = item.url,
                imageUrl = item.imageUrl
            )
        }
    }

}
