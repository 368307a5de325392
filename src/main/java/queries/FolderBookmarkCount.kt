package queries

import androidx.sqlite.SQLiteConnection

/**
 * Counts the bookmarks in one folder (ZeusAppViewModel.loadRecommendations seeds the shortcuts
 * only while this is 0).
 */
class FolderBookmarkCount(val folderId: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = (value as SQLiteConnection).let { db ->
        val st = db.prepare("SELECT count(*) FROM bookmarks WHERE folder_id = ?")
        try {
            st.bindLong(1, folderId.toLong())
            if (st.step()) st.getLong(0).toInt() else 0
        } finally {
            st.close()
        }
    }
}
