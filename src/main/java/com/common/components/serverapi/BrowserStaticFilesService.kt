package com.common.components.serverapi

import androidx.annotation.Keep
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

@Keep
interface BrowserStaticFilesService {
    /**
     * filename is URL-encoded, so a slash in it cannot add path segments.
     */
    @GET("files/scripts/{filename}")
    suspend fun getScript(
        @Path("filename") filename: String
    ): Response<String>

    /**
     * An absolute url replaces the base URL entirely.
     */
    @GET
    suspend fun getScriptFromUrl(
        @Url url: String
    ): Response<String>

    @GET("files/host-configs/vp-bl.txt")
    suspend fun getVideoPlayerBlacklist(): Response<String>

    /** The TV web games the Games tab lists, as JSON (the view model reads it with its TvGame serializer). */
    @GET("files/tv-games.json")
    suspend fun getTvGames(): Response<String>
}
