package com.common.components.tracking.searchtracking

import Za.b_2
import androidx.annotation.Keep

/**
 * Both fields are nullable, so an instance may carry neither value.
 */
@Keep
data class UserTargetSearchEngineDto(
  @b_2("searchEngine") val searchEngine: String?,
  @b_2("lightMode") val lightMode: Boolean?,
)
