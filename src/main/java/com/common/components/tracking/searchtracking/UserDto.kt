/*
 * Maps a user record keyed by uuid to JSON through Gson, along with its version code and
 * search-engine choices.
 */
package com.common.components.tracking.searchtracking

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only the advertising id and both search-engine fields accept null.
 */
@Keep
data class UserDto(
  @SerializedName("uuid")
  val uuid: String,
  @SerializedName("versionCode")
  val versionCode: Int,
  @SerializedName("advertisingId")
  val advertisingId: String?,
  @SerializedName("searchEngine")
  val searchEngine: String?,
  @SerializedName("defaultSearchEngine")
  val defaultSearchEngine: String?,
)
