package com.common.components.tracking.apptracking.client

import androidx.annotation.Keep
import cn.b_2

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

  companion object
}
