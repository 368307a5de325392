// Hand-on: o9.a_2 is androidx.sqlite.SQLiteConnection; its obfuscated members forward to the real ones
// (callers import o9.*).
@file:Suppress("ClassName", "NOTHING_TO_INLINE")
package o9

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

typealias a_2 = SQLiteConnection

/** prepare(sql) */
inline fun SQLiteConnection.q0(sql: String): SQLiteStatement = prepare(sql)
