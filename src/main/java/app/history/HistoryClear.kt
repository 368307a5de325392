package app.history

/** Deletes every history row (case 13 of app.compose2.MultiFunction, which hands it here). */
class HistoryClear : kp.k_2 {
    override fun invoke(value: Any?): Any? = (value as androidx.sqlite.SQLiteConnection).let { db ->
        val st = db.prepare("DELETE FROM history")
        // The statement is closed in finally, so it is released even when stepping throws.
        try { st.step() } finally { st.close() }
        Unit
    }
}
