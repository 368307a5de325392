// R8-merged static holder com.google.ads.interactivemedia.v3.impl.u_2: its Compose members
// (painterResource s, icons p/m/o).
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package com.google.ads.interactivemedia.v3.impl

import androidx.compose.runtime.Composer

class u_2 private constructor() {
    companion object {
        /** painterResource(id, composer, changed) */
        @JvmStatic fun s(id: Int, composer: Composer, changed: Int): h2.b_2 = h2.b_2(id)
        @JvmStatic fun p(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun m(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun o(): i2.f_2 = i2.f_2("Icon")
    }
}
