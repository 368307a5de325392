/*
 * Pairs a user id and session id with a JWT, mapped by Gson to snake_case JSON keys.
 */
package com.common.components.tracking.apptracking.client

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppSessionDto(
  @field:SerializedName("user_id")
  val userId: String,
  @field:SerializedName("session_id")
  val sessionId: String,
  @field:SerializedName("jwt")
  val jwt: String,
)
