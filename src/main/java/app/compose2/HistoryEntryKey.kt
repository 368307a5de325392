package app.compose2

import app.db.entity.HistoryEntry

/**
 * A history entry's list key, its id (was kind 0 of the R8-merged app.compose2.MultiFunction, which
 * hands it on; the history loader keeps it as its mapper).
 */
class HistoryEntryKey : kp.k_2 {
    override fun invoke(value: Any?): Any? = (value as HistoryEntry).id
}
