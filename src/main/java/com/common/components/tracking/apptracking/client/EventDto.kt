/*
 * One tracked event with a key, optional properties, a numeric timestamp and an optional
 * persistence flag that may be null.
 */
package com.common.components.tracking.apptracking.client

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EventDto(
  @field:SerializedName("key")
  val key: String,
  @field:SerializedName("properties")
  val properties: Map<String, Any>?,
  @field:SerializedName("timestamp")
  val timestamp: Long,
  @field:SerializedName("is_persistent")
  val isPersistent: Boolean?,
)
