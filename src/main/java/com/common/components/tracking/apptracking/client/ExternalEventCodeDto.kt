/*
 * Wraps a single code string, which Gson serializes under the JSON key code.
 */
package com.common.components.tracking.apptracking.client

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ExternalEventCodeDto(
  @field:SerializedName("code")
  val code: String,
)
