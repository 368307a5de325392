package app.history

/** Counts the history rows (case 14 of app.compose2.MultiFunction, which hands it here). */
class HistoryCount : kp.k_2 {
    override fun invoke(value: Any?): Any? = (value as androidx.sqlite.SQLiteConnection).let { db ->
        val st = db.prepare("SELECT count(*) FROM history")
        // count(*) always yields one row. The 0 only covers a missing row, and the count is
        // narrowed to Int.
        try { if (st.step()) st.getLong(0).toInt() else 0 } finally { st.close() }
    }
}
