package com.common.components.tracking.apptracking.client

import androidx.annotation.Keep
import cn.b_2

/**
 * Wraps a single non-null code string and nothing else.
 */
@Keep
data class ExternalEventCodeDto(
  @field:b_2("code")
  val code: String,
)
