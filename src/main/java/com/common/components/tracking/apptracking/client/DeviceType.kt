package com.common.components.tracking.apptracking.client

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.Locale

@Keep
enum class DeviceType {
  @SerializedName("mobile")
  MOBILE,

  @SerializedName("tablet")
  TABLET,

  @SerializedName("desktop")
  DESKTOP,

  @SerializedName("tv")
  TV,
  /**
   * The semicolon ends the constant list so the companion object can follow.
   */
  ;

  companion object {
    /**
     * The device type a stored name stands for (case-insensitive "mobile" or "desktop"), null for
     * any other name. (Moved from app.bridge.TunnelBridge, where R8 had merged it; it hands on here.)
     */
    @JvmStatic
    fun parse(deviceType: String): DeviceType? {
      return when (deviceType.lowercase(Locale.ROOT)) {
        "mobile" -> MOBILE
        "desktop" -> DESKTOP
        else -> null
      }
    }
  }
}
