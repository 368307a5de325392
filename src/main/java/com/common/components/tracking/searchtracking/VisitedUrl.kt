/*
 * Describes one visited URL for Gson mapping, flagged when it was reached by redirect.
 */
package com.common.components.tracking.searchtracking

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * visitedAt is kept as a plain string, not a parsed time value.
 */
@Keep
data class VisitedUrl(
  @SerializedName("url") val url: String,
  @SerializedName("isRedirect") val isRedirect: Boolean,
  @SerializedName("visitedAt") val visitedAt: String
)
