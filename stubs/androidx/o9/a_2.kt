// Hand-on: androidx.sqlite.SQLiteConnection's obfuscated members forward to the real ones
// (callers import o9.*).
@file:Suppress("ClassName", "NOTHING_TO_INLINE")
package o9

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** prepare(sql) */
inline fun SQLiteConnection.q0(sql: String): SQLiteStatement = prepare(sql)
