/*
 * Declares the Retrofit endpoints of the tracking backend as suspend functions that return raw
 * responses, so callers check the status and body themselves. Every call sends an API key header,
 * and the three calls other than app start also send an Authorization header.
 */
package com.common.components.tracking.apptracking.client

import androidx.annotation.Keep
import network.SendResult
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

@Keep
interface TrackingApiService {

    /**
     * This is the only call without an Authorization header. Its leading-slash path resolves from
     * the host root.
     */
    @POST("/v1/app-start")
    suspend fun appStart(
        @Header("X-API-Key") apiToken: String,
        @Body appStartDto: AppStartDto
    ): Response<AppSessionDto>

    @POST("/v1/events")
    suspend fun sendEventsBatch(
        @Header("X-API-Key") apiToken: String,
        @Header("Authorization") jwtToken: String,
        @Body body: EventsBatchDto
    ): Response<SendResult>

    @GET("/v1/ext-event/code")
    suspend fun getExternalTrackingCode(
        @Header("X-API-Key") apiToken: String,
        @Header("Authorization") jwtToken: String
    ): Response<ExternalEventCodeDto>

    @POST("/v1/feedback")
    suspend fun sendFeedback(
        @Header("X-API-Key") apiToken: String,
        @Header("Authorization") jwtToken: String,
        @Body body: FeedbackDto
    ): Response<SendResult>
}
