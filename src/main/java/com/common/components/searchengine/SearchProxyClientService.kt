package com.common.components.searchengine

import androidx.annotation.Keep
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

@Keep
interface SearchProxyClientService {
    /**
     * The path is relative to the Retrofit base URL. Response exposes the HTTP status, and body()
     * is null on error responses.
     */
    @GET("search")
    suspend fun search(
        @Query("q") query: String,
        @Query("se") searchEngine: String,
        @Query("cc") countryCode: String?,
        @Query("lc") langCode: String,
        @Query("vc") versionCode: Int,
        @Query("app") appId: String,
        @Query("device") device: String,
        @Query("os") os: String,
    ): Response<PreprocessQueryResponse>
}
