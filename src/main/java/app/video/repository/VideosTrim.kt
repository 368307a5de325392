package app.video.repository

import o9.*

/**
 * Keeps the 2000 last played videos plus favorites and downloads, deleting the rest.
 * (Body of the merged app.compose2.MultiFunction, kind 18, moved into its own class.)
 */
class VideosTrim : kp.k_2 {
    override fun invoke(value: Any?): Any? = (value as androidx.sqlite.SQLiteConnection).let { db ->
        val st = db.q0("DELETE FROM videos WHERE id NOT IN (SELECT id FROM videos ORDER BY last_played_at DESC LIMIT ?) AND is_favorite = 0 AND is_download = 0;")
        // The bind index is one-based and matches the single placeholder.
        try { st.d(1, 2000L); st.k0() } finally { st.close() }
        Unit
    }
}
