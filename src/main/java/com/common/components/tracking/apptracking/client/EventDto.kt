package com.common.components.tracking.apptracking.client

import androidx.annotation.Keep
import cn.b_2

/**
 * Only properties and isPersistent may be null; key and timestamp may not.
 */
@Keep
data class EventDto(
  @field:b_2("key")
  val key: String,
  @field:b_2("properties")
  val properties: Map<String, Any>?,
  @field:b_2("timestamp")
  val timestamp: Long,
  @field:b_2("is_persistent")
  val isPersistent: Boolean?,
)
