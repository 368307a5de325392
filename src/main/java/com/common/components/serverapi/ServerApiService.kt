/*
 * Retrofit endpoints for the video player blacklist, geolocation and main websites. The leading
 * slash in /geo-location makes Retrofit resolve it against the host root instead of the base URL
 * path.
 */
package com.common.components.serverapi

import androidx.annotation.Keep
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

@Keep
interface ServerApiService {

    @GET("videoplayer-blacklist")
    suspend fun getVideoPlayerBlacklist(): Response<BaseResponse<List<VideoPlayerBlacklistItem>>>

    @GET("/geo-location")
    suspend fun getLocation(): Response<Location>

    @GET("main-websites?appRecommendations=true")
    suspend fun getMainWebsites(@Query("countryCode") countryCode: String): Response<BaseResponse<List<MainWebsiteRaw>>>
}
