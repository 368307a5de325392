/*
 * Carries an app's identity, build, device, locale and search-engine details as a Gson-mapped
 * payload, with each JSON key spelled exactly like its Kotlin property.
 */
package com.common.components.tracking.searchtracking

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from stripping or renaming the class; only advertisingId, searchEngine
 * and defaultSearchEngine may hold null.
 */
@Keep
data class UpsertUserDto(
  @SerializedName("appId") val appId: String,
  @SerializedName("advertisingId") val advertisingId: String?,
  @SerializedName("deviceType") val deviceType: String,
  @SerializedName("versionCode") val versionCode: Int,
  @SerializedName("versionName") val versionName: String,
  @SerializedName("os") val os: String,
  @SerializedName("osVersion") val osVersion: String,
  @SerializedName("countryCode") val countryCode: String,
  @SerializedName("languageCode") val languageCode: String,
  @SerializedName("searchEngine") val searchEngine: String?,
  @SerializedName("defaultSearchEngine") val defaultSearchEngine: String?,
)
