/*
 * Declares the Retrofit call that fetches recommendations, sending country, language and vc as
 * query parameters.
 */
package com.common.components.tvrecommendations

import androidx.annotation.Keep
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

@Keep
interface ServerApiService {

    /**
     * The path has no leading slash, so Retrofit resolves it relative to the base URL's path.
     */
    @GET("api/recommendations")
    suspend fun getRecommendations(
        @Query("countryCode") countryCode: String,
        @Query("langCode") langCode: String,
        @Query("vc") vc: Int
    ): Response<List<RecommendationItem>>
}
