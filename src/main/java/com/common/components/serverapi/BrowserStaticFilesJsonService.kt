/*
 * Fetches JSON lists from the static files host: main websites and recommendations per country,
 * then host configs and user agents shared by all.
 */
package com.common.components.serverapi

import androidx.annotation.Keep
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

@Keep
interface BrowserStaticFilesJsonService {
    /**
     * The country code becomes the file name, so "us" fetches us.json; Retrofit URL-encodes path
     * values by default.
     */
    @GET("files/main-websites-legacy/{countryCode}.json")
    suspend fun getMainWebsites(
        @Path("countryCode") countryCode: String
    ): Response<List<MainWebsiteRaw>>

    @GET("files/recommendations/{countryCode}.json")
    suspend fun getTopWebsites(
        @Path("countryCode") countryCode: String
    ): Response<List<TopWebsite>>

    @GET("files/host-configs/all_v2.json")
    suspend fun getHostConfigsV2(): Response<List<ConfigV2Raw>>

    @GET("files/user-agents/all.json")
    suspend fun getUserAgents(): Response<List<UserAgentEntry>>
}
