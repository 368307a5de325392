/*
 * Describes an app start for tracking: an optional user id, a tester flag, language, free-form
 * properties, app id, version code, and operating system and device details.
 */
package com.common.components.tracking.apptracking.client

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep holds class and field names through shrinking, as Gson maps fields by reflection; device
 * type uses DeviceType's lowercase serialized names.
 */
@Keep
data class AppStartDto(
  @field:SerializedName("user_id")
  val userId: String?,
  @field:SerializedName("is_tester")
  val isTester: Boolean,
  @field:SerializedName("language_code")
  val languageCode: String,
  @field:SerializedName("properties")
  val properties: Map<String, Any>,
  @field:SerializedName("app_id")
  val appId: String,
  @field:SerializedName("version_code")
  val versionCode: Int,
  @field:SerializedName("os")
  val os: String,
  @field:SerializedName("os_version")
  val osVersion: String,
  @field:SerializedName("device_manufacturer")
  val deviceManufacturer: String,
  @field:SerializedName("device_model")
  val deviceModel: String,
  @field:SerializedName("device_type")
  val deviceType: DeviceType,
)
