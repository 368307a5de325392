package com.common.components.tracking.searchtracking

import Za.b_2
import androidx.annotation.Keep

/**
 * Only uuid and versionCode are non-null; the other three fields may be absent.
 */
@Keep
data class UserDto(
  @b_2("uuid")
  val uuid: String,
  @b_2("versionCode")
  val versionCode: Int,
  @b_2("advertisingId")
  val advertisingId: String?,
  @b_2("searchEngine")
  val searchEngine: String?,
  @b_2("defaultSearchEngine")
  val defaultSearchEngine: String?,
)
