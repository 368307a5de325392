package app.ui7

import app.compose2.DateHeader
import app.compose2.HistoryScreen
import app.compose2.HistoryViewModel
import app.db.entity.HistoryEntry
import java.util.Date

/**
 * One row of the history list (a lazy item's content, by index): a date header where a new day
 * starts, then the entry's row unless the entry was removed. Kind 0 of the R8-merged
 * app.ui7.DateHeaderContent, which hands it on; historyItems builds it.
 */
class HistoryRowContent(
    val historyList: List<*>,
    val previousList: List<*>,
    val filter: HistoryViewModel,
    val onItemClick: (Any?) -> Unit,
    val viewModel: HistoryViewModel,
) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val scope = p1 as i0.b_2
        val index = (p2 as Number).toInt()
        val composer = p3 as i1.r_2
        val changed = (p4 as Number).toInt()
        val onOpen = onItemClick
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.d(index)) 32 else 16)
        }
        var isFirstInDay = true
        if (composer.S(dirty and 1, (dirty and 0x93) != 146)) {
            val entry = historyList[index] as HistoryEntry
            // For index > 0, previousList must hold at least index entries, because entry
            // index - 1 is read.
            composer.b0(808948583)
            // A date header starts the list and every new day.
            if (index != 0 && (index <= 0 ||
                    isSameDate(entry.visitedAt, (previousList[index - 1] as HistoryEntry).visitedAt))
            ) {
                composer.b0(809075434)
                composer.p(false)
            } else {
                composer.b0(809027384)
                val dateHeader = entry.visitedAt
                composer.b0(2031833681)
                DateHeader(dateHeader, composer, 0)
                composer.p(false)
                composer.p(false)
            }
            composer.b0(591714830)
            // Entries whose id is in selectedItems still get their date header but no row.
            if (!filter.selectedItems.contains(entry.id)) {
                composer.b0(-176593473)
                // Only index 0 is passed true, so later entries that start a new day are
                // passed false.
                if (index != 0) {
                    isFirstInDay = false
                }
                val invalid = composer.f(onOpen) or composer.h(entry)
                var cb = composer.P()
                if (invalid || cb === i1.m_2.a) {
                    cb = HistoryOpenAction(onOpen, entry)
                    composer.m0(cb)
                }
                HistoryScreen(
                    null, isFirstInDay, entry, true, cb as () -> Unit,
                    viewModel, null, composer, 3584, 65
                )
                composer.p(false)
            }
            composer.p(false)
            composer.p(false)
        } else {
            composer.V()
        }
        return Unit
    }
}

/**
 * This compares calendar fields in the default time zone. The 1900 year offset and the zero-based
 * month cancel out, so entries a minute apart across midnight get separate headers.
 */
private fun isSameDate(first: Date, second: Date): Boolean =
    first.year == second.year && first.month == second.month && first.date == second.date
