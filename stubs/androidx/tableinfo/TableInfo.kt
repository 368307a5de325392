// Hand-on: tableinfo.* are androidx.room.util.TableInfo and its Column, ForeignKey and Index.
@file:Suppress("FunctionName")
package tableinfo

import androidx.room.util.TableInfo as RoomTableInfo

typealias TableInfo = RoomTableInfo
typealias ColumnInfo = RoomTableInfo.Column
typealias ForeignKeyInfo = RoomTableInfo.ForeignKey
typealias IndexInfo = RoomTableInfo.Index

/** The column in the argument order the callers use: key position and origin first. */
fun ColumnInfo(
    primaryKeyPosition: Int,
    createdFrom: Int,
    name: String,
    type: String,
    defaultValue: String?,
    notNull: Boolean,
): RoomTableInfo.Column = RoomTableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
