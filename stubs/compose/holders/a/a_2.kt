// R8-merged class a.a_2: androidx.room.EntityInsertAdapter, whose bind is m, createQuery t and
// insertAndReturnId D. Its Compose members (statics) belong to that stand-in.
@file:Suppress("ClassName")
package a

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

abstract class a_2 : EntityInsertAdapter<Any?>() {
    abstract fun m(statement: SQLiteStatement, entity: Any?)
    abstract fun t(): String

    override fun bind(statement: SQLiteStatement, entity: Any?) = m(statement, entity)
    override fun createQuery(): String = t()

    fun D(connection: SQLiteConnection, entity: Any?): Long = insertAndReturnId(connection, entity)
}
