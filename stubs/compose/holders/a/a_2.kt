// R8-merged class a.a_2: androidx.room.EntityInsertAdapter, whose bind is m, createQuery t and
// insertAndReturnId D; Room's performSuspending K; and its Compose members (border n, icons B/x,
// icon cache N).
@file:Suppress("ClassName", "unused", "UNUSED_PARAMETER")
package a

import androidx.compose.ui.Modifier
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

abstract class a_2 : EntityInsertAdapter<Any?>() {
    abstract fun m(statement: SQLiteStatement, entity: Any?)
    abstract fun t(): String

    override fun bind(statement: SQLiteStatement, entity: Any?) = m(statement, entity)
    override fun createQuery(): String = t()

    fun D(connection: SQLiteConnection, entity: Any?): Long = insertAndReturnId(connection, entity)

    companion object {
        @JvmField var N: i2.f_2? = null
        @JvmStatic fun B(): i2.f_2 = i2.f_2("Icon")
        @JvmStatic fun x(): i2.f_2 = i2.f_2("Icon")

        /** Room's performSuspending(db, isReadOnly, inTransaction, block). */
        @JvmStatic suspend fun K(db: androidx.room.RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
            androidx.room.util.performSuspending(db, isReadOnly, inTransaction) { block(it) }

        /** border(modifier, width, color, shape) */
        @JvmStatic fun n(modifier: Modifier?, vararg v: Any?): v1.p_2 = v1.a_2.wrap(modifier ?: Modifier)
    }
}
