/*
 * Prepares sql on the connection, binds each number in args at positions 1, 2, 3 and so on, calls
 * k0 once, and closes the statement even when binding throws. Both kind branches do the same work,
 * so the sql must hold exactly args.size placeholders.
 */
package app.database

import androidx.sqlite.SQLiteConnection
import callback.Callback2
import o9.*

class IdListStatementAction(val kind: Int, val sql: String, val args: ArrayList<Number>) : Callback2 {
    override fun invoke(connection: Any) {
        when (kind) {
            0 -> {
                val command = connection as SQLiteConnection
                val stmt = command.q0(sql)
                try {
                    var index = 1
                    args.forEach { id ->
                        stmt.d(index, id.toInt().toLong())
                        index++
                    }
                    stmt.k0()
                } finally {
                    stmt.close()
                }
            }
            else -> {
                val command = connection as SQLiteConnection
                val stmt = command.q0(sql)
                try {
                    var index = 1
                    args.forEach { id ->
                        stmt.d(index, id.toInt().toLong())
                        index++
                    }
                    stmt.k0()
                } finally {
                    stmt.close()
                }
            }
        }
    }
}
