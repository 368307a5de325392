// R8-merged static holder com.google.android.gms.internal.play_billing.o1_2: its Room member
// (appendPlaceholders). Its Compose members belong to that stand-in.
@file:Suppress("ClassName")
package com.google.android.gms.internal.play_billing

import androidx.room.util.appendPlaceholders

class o1_2 private constructor() {
    companion object {
        /** appendPlaceholders(builder, count): count "?" separated by commas */
        @JvmStatic fun h(count: Int, builder: StringBuilder) = appendPlaceholders(builder, count)
    }
}
