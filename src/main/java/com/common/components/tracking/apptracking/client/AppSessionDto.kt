package com.common.components.tracking.apptracking.client

import androidx.annotation.Keep
import cn.b_2

/**
 * All three fields are non-null, unlike userId in AppStartDto.
 */
@Keep
data class AppSessionDto(
  @field:b_2("user_id")
  val userId: String,
  @field:b_2("session_id")
  val sessionId: String,
  @field:b_2("jwt")
  val jwt: String,
)
