/*
 * Holds a search-engine choice and a light-mode flag for Gson mapping.
 */
package com.common.components.tracking.searchtracking

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Both fields are nullable, so either may be absent.
 */
@Keep
data class UserTargetSearchEngineDto(
  @SerializedName("searchEngine") val searchEngine: String?,
  @SerializedName("lightMode") val lightMode: Boolean?,
)
