// R8-merged static holder com.google.android.gms.internal.measurement.x4_2: its SQLite member (execSQL).
// Its Compose and app members belong to those stand-ins.
@file:Suppress("ClassName")
package com.google.android.gms.internal.measurement

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

class x4_2 private constructor() {
    companion object {
        /** execSQL(connection, sql) */
        @JvmStatic fun i(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)
    }
}
