package com.common.components.searchengine

import android.os.Build
import androidx.annotation.Keep
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

@Keep
interface SearchProxyClientService {
    /**
     * The path is relative to the Retrofit base URL. Response exposes the HTTP status, and body()
     * is null on error responses. A null searchEngine or countryCode leaves its parameter out;
     * device and os default to the running device's model and "android", as the app's ad requests
     * do.
     */
    @GET("search")
    suspend fun search(
        @Query("q") query: String,
        @Query("se") searchEngine: String?,
        @Query("cc") countryCode: String?,
        @Query("lc") langCode: String,
        @Query("vc") versionCode: Int,
        @Query("app") appId: String,
        @Query("device") device: String = Build.MODEL,
        @Query("os") os: String = "android",
    ): Response<PreprocessQueryResponse>
}
