// R8-merged static holder com.google.android.gms.internal.measurement.u3_2: its Room members (column lookups
// on a statement). The Compose and GMS members of this holder belong to those stand-ins.
@file:Suppress("ClassName")
package com.google.android.gms.internal.measurement

import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

class u3_2 private constructor() {
    companion object {
        /** getColumnIndexOrThrow(statement, name) */
        @JvmStatic fun q(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)

        /** getColumnIndex(statement, name): -1 when the result has no such column */
        @JvmStatic fun i(statement: SQLiteStatement, name: String): Int = getColumnIndex(statement, name)
    }
}
