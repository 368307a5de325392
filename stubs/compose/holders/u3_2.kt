// R8-merged static holder com.google.android.gms.internal.measurement.u3_2: its Compose members
// (stringResource S/T, icons v/t, icon caches b/c/f) and its Room members (column lookups q/i).
// Its GMS members belong to the services stand-ins.
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

class u3_2 private constructor() {
    companion object {
        @JvmField var b: i2.f_2? = null
        @JvmField var c: i2.f_2? = null
        @JvmField var f: i2.f_2? = null

        /** stringResource(id, composer) */
        @JvmStatic fun S(id: Int, composer: Composer): String =
            composer.consume(AndroidCompositionLocals_androidKt.c).getString(id)

        /** stringResource(id) in a plain call */
        @JvmStatic fun S(id: Int): String = S(id, Composer.current())

        /** stringResource(id, formatArgs, composer) */
        @JvmStatic fun T(id: Int, formatArgs: Array<Any?>, composer: Composer): String =
            composer.consume(AndroidCompositionLocals_androidKt.c).getString(id, *formatArgs)

        @JvmStatic fun v(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun t(): i2.f_2 = i2.f_2("Icon")

        /** getColumnIndexOrThrow(statement, name) */
        @JvmStatic fun q(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

        /** getColumnIndex(statement, name): -1 when the result has no such column */
        @JvmStatic fun i(statement: SQLiteStatement, name: String): Int = getColumnIndex(statement, name)
    }
}
