/*
 * Retrofit interface that POSTs a page's HTML to readability/{encodedUrl}, sends api_key as a
 * query parameter, and returns the parsed NewsArticle inside a Response.
 */
package com.common.components.readability

import androidx.annotation.Keep
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@Keep
interface NewsApiService {
    @POST("readability/{encodedUrl}")
    suspend fun getArticle(
            @Path("encodedUrl") encodedUrl: String,
            @Query("api_key") apiKey: String,
            @Body html: String
    ): Response<NewsArticle>
}
