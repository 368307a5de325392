package app.main

import app.db.entity.Bookmark
import app.db.entity.HistoryEntry

// Passes a url taken from the argument on to the callback; mode tells the argument's type.
class UrlForwarder(
    private val mode: Int,
    private val callback: (String?, Boolean, Any?) -> Any?
) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // Only mode 0 accepts a null url; the last branch throws on null.
                val url = p1 as String?
                callback(url, false, null)
            }
            1 -> {
                val b = p1 as Bookmark
                callback(b.url, false, null)
            }
            2 -> {
                val entry = p1 as HistoryEntry
                callback(entry.url, false, null)
            }
            else -> {
                val url = p1 as String
                callback(url, false, null)
            }
        }
    }
}
