/*
 * Declares Retrofit calls for ads, intro config, the home video, movies and location. Each is a
 * suspend function returning the raw Response, so callers check the status and body themselves.
 */
package com.common.components.serverapi

import androidx.annotation.Keep
import com.common.components.ads.custom.AdRequest
import com.common.components.ads.custom.CustomAd
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.POST
import retrofit2.http.Query
import uo.e0_2

@Keep
interface BrowserApiService {
    /**
     * A leading slash resolves from the host root of the base URL and drops any base path;
     * "TryRoom" below resolves relative to the base path instead.
     */
    @POST("/ads/request")
    suspend fun requestAd(@Body adRequest: AdRequest): Response<CustomAd>

    @POST("TryRoom")
    suspend fun requestTestAd(@Body adRequest: AdRequest): Response<CustomAd>

    /**
     * A HEAD reply carries headers and no body; ts goes out as the timestamp query parameter.
     */
    @HEAD("TryRoom")
    suspend fun getTestAdsEtag(@Query("timestamp") ts: Long): Response<e0_2>

    @GET("/intro-config")
    suspend fun getIntroConfig(
        @Query("package_id") packageId: String,
        @Query("version_code") versionCode: String
    ): Response<IntroConfig>

    @GET("/home-video")
    suspend fun getHomeVideo(
        @Query("package_id") packageId: String,
        @Query("version_code") versionCode: String,
        @Query("cc") cc: String,
        @Query("lc") lc: String
    ): Response<HomeVideo>

    /**
     * Full URLs override the base URL, so this call and getLocation go to other hosts.
     */
    @GET("https://movies.example/api/movies/top")
    suspend fun getMovies(): Response<List<Movie>>

    @GET("https://geo.example/geo-location")
    suspend fun getLocation(): Response<Location>
}
