package com.common.components.tracking.apptracking.client

import androidx.annotation.Keep
import cn.b_2

/**
 * userId may be null here, though session and batch DTOs require it.
 */
@Keep
data class AppStartDto(
  @field:b_2("user_id")
  val userId: String?,
  @field:b_2("is_tester")
  val isTester: Boolean,
  @field:b_2("language_code")
  val languageCode: String,
  @field:b_2("properties")
  val properties: Map<String, Any>,
  @field:b_2("app_id")
  val appId: String,
  @field:b_2("version_code")
  val versionCode: Int,
  @field:b_2("os")
  val os: String,
  @field:b_2("os_version")
  val osVersion: String,
  @field:b_2("device_manufacturer")
  val deviceManufacturer: String,
  @field:b_2("device_model")
  val deviceModel: String,
  @field:b_2("device_type")
  val deviceType: DeviceType,
)
