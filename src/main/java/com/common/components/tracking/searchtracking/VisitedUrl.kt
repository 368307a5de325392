package com.common.components.tracking.searchtracking

import Za.b_2
import androidx.annotation.Keep

/**
 * visitedAt is kept as a String, not a parsed time value.
 */
@Keep
data class VisitedUrl(
  @b_2("url") val url: String,
  @b_2("isRedirect") val isRedirect: Boolean,
  @b_2("visitedAt") val visitedAt: String
)
