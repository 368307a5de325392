// Hand-on: androidx.sqlite.SQLiteStatement's obfuscated members forward to the real ones
// (callers import o9.*).
@file:Suppress("ClassName", "NOTHING_TO_INLINE")
package o9

import androidx.sqlite.SQLiteStatement

/** bindLong(index, value) */
inline fun SQLiteStatement.d(index: Int, value: Long) = bindLong(index, value)

/** bindNull(index) */
inline fun SQLiteStatement.f(index: Int) = bindNull(index)

/** bindText(index, value) */
inline fun SQLiteStatement.D(index: Int, value: String) = bindText(index, value)

/** step() */
inline fun SQLiteStatement.k0(): Boolean = step()

/** getText(index) */
inline fun SQLiteStatement.V(index: Int): String = getText(index)
