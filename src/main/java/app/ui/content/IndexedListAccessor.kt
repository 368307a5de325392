/*
 * Gives `(Int) -> Any?` access to one list element's key, chosen by `variant`. An index outside
 * the list throws for every variant.
 */
package app.ui.content

import app.db.entity.HistoryEntry
import app.download3.ActiveDownload
import app.db.entity.Video
import java.io.File

class IndexedListAccessor(
    @JvmField val variant: Int,
    @JvmField val list: List<*>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        when (variant) {
            12 -> return (list[index] as HistoryEntry).id
            14 -> return (list[index] as File).absolutePath
            16 -> return (list[index] as Video).id
            18 -> return (list[index] as ActiveDownload).id
            else -> {
                list[index]
                return null
            }
        }
    }
}
