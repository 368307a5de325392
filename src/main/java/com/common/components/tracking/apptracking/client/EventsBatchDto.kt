package com.common.components.tracking.apptracking.client

import androidx.annotation.Keep
import cn.b_2

/**
 * The batch timestamp is separate from each event's own timestamp.
 */
@Keep
data class EventsBatchDto(
  @field:b_2("app_id")
  val appId: String,
  @field:b_2("version_code")
  val versionCode: Int,
  @field:b_2("user_id")
  val userId: String,
  @field:b_2("session_id")
  val sessionId: String,
  @field:b_2("events")
  val events: List<EventDto>,
  @field:b_2("timestamp")
  val timestamp: Long,
)
