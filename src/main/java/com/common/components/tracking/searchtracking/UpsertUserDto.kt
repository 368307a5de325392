package com.common.components.tracking.searchtracking

import Za.b_2
import androidx.annotation.Keep

@Keep
data class UpsertUserDto(
  @b_2("appId") val appId: String,
  @b_2("advertisingId") val advertisingId: String?,
  @b_2("deviceType") val deviceType: String,
  @b_2("versionCode") val versionCode: Int,
  @b_2("versionName") val versionName: String,
  @b_2("os") val os: String,
  @b_2("osVersion") val osVersion: String,
  @b_2("countryCode") val countryCode: String,
  @b_2("languageCode") val languageCode: String,
  @b_2("searchEngine") val searchEngine: String?,
  @b_2("defaultSearchEngine") val defaultSearchEngine: String?,
)
