package com.common.components.tracking.apptracking.client

import androidx.annotation.Keep
import cn.b_2
import java.util.Locale

@Keep
enum class DeviceType {
  @b_2("mobile")
  MOBILE,

  @b_2("tablet")
  TABLET,

  @b_2("desktop")
  DESKTOP,

  @b_2("tv")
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
