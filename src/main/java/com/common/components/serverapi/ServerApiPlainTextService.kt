/*
 * Retrofit call to v2/host-configs that returns the raw body as a String for the caller to parse.
 */
package com.common.components.serverapi

import androidx.annotation.Keep
import retrofit2.Response
import retrofit2.http.GET

@Keep
interface ServerApiPlainTextService {

    @GET("v2/host-configs")
    suspend fun getHostConfigs(): Response<String>
}
