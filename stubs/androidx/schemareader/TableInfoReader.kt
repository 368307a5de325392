// Hand-on: schemareader.TableInfoReader.readTableInfo is androidx.room.util.TableInfo.read(connection, table).
package schemareader

import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection

object TableInfoReader {
    fun readTableInfo(connection: SQLiteConnection, tableName: String): TableInfo =
        TableInfo.read(connection, tableName)
}
