/*
 * Groups EventDto items for one user and session under an app id and version code, with a batch
 * timestamp apart from each event's own.
 */
package com.common.components.tracking.apptracking.client

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EventsBatchDto(
  @field:SerializedName("app_id")
  val appId: String,
  @field:SerializedName("version_code")
  val versionCode: Int,
  @field:SerializedName("user_id")
  val userId: String,
  @field:SerializedName("session_id")
  val sessionId: String,
  @field:SerializedName("events")
  val events: List<EventDto>,
  @field:SerializedName("timestamp")
  val timestamp: Long,
)
