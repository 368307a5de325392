package app.database

import androidx.sqlite.SQLiteConnection

/**
 * The number of rows in the videos table. (Body of the merged app.compose2.MultiFunction, kind 20,
 * moved into its own class; MultiFunction hands that kind on to it.)
 */
class VideoCountQuery : (SQLiteConnection) -> Int {
    override fun invoke(connection: SQLiteConnection): Int {
        val st = connection.prepare("SELECT count(*) FROM videos")
        try {
            return if (st.step()) st.getLong(0).toInt() else 0
        } finally { st.close() }
    }
}
