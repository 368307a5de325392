/*
 * Holds one feedback submission, sent as the JSON body of a feedback request with snake_case keys.
 */
package com.common.components.tracking.apptracking.client

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Keep stops the shrinker from removing or renaming this class, since Gson reaches its fields by
 * reflection. Only email, issues and properties may be null.
 */
@Keep
data class FeedbackDto(
    @field:JsonKey("app_id") val appId: String,
    @field:JsonKey("version_code") val versionCode: Int,
    @field:JsonKey("user_id") val userId: String,
    @field:JsonKey("session_id") val sessionId: String,
    @field:JsonKey("source") val source: String,
    @field:JsonKey("message") val message: String,
    @field:JsonKey("email") val email: String?,
    @field:JsonKey("issues") val issues: List<String>?,
    @field:JsonKey("is_paid_user") val isPaidUser: Boolean,
    @field:JsonKey("properties") val properties: Map<String, Any?>?
)
