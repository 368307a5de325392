package app.video.repository

/**
 * Start-up trim of the videos table: keeps the 2000 last played videos plus favorites and
 * downloads (kind 18 of app.compose2.MultiFunction, which hands it here).
 */
class VideosTrim : kp.k_2 {
    override fun invoke(value: Any?): Any? = (value as o9.a_2).let { db ->
        val st = db.prepare("DELETE FROM videos WHERE id NOT IN (SELECT id FROM videos ORDER BY last_played_at DESC LIMIT ?) AND is_favorite = 0 AND is_download = 0;")
        // The bind index is one-based and matches the single placeholder.
        try { st.bindLong(1, 2000L); st.step() } finally { st.close() }
        Unit
    }
}
