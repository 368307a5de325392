package app.ui7

import app.compose2.DateHeader
import app.compose2.HistoryScreen
import app.compose2.HistoryViewModel
import app.db.entity.HistoryEntry
import app.ui.ClickCallback
import com.google.android.gms.internal.measurement.x4_2
import i1.p2_2
import java.util.Date
import y.a1

// Kind 0 is the history list item content; the other kind shows a back stack entry
// and keeps its navigation state in the same fields.
class DateHeaderContent : (Any?, Any?, Any?, Any?) -> Any? {
    val kind: Int
    val historyList: Any?
    val previousList: Any?
    val filter: Any?
    val onItemClick: Any?
    val viewModel: Any?

    constructor(
        historyList: List<*>,
        previousList: List<*>,
        filter: HistoryViewModel,
        onItemClick: (Any?) -> Unit,
        viewModel: HistoryViewModel
    ) {
        kind = 0
        this.historyList = historyList
        this.previousList = previousList
        this.filter = filter
        this.onItemClick = onItemClick
        this.viewModel = viewModel
    }

    /**
     * This reuses the kind-0 fields with other types: historyList holds an a1, previousList an
     * o8.j_2, filter an s1.c_2, viewModel an i1.a1 and onItemClick a p2_2. Kind 1 casts them back.
     */
    constructor(currentState: a1, entry: o8.j_2, stateHolder: s1.c_2, skipLookup: i1.a1<Any?>, entriesState: p2_2<Any?>) {
        kind = 1
        historyList = currentState
        previousList = entry
        filter = stateHolder
        viewModel = skipLookup
        onItemClick = entriesState
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as i0.b_2
                val index = (p2 as Number).toInt()
                val composer = p3 as i1.r_2
                val changed = (p4 as Number).toInt()
                val onOpen = onItemClick as (Any?) -> Unit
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
                    val entry = (historyList as List<*>)[index] as HistoryEntry
                    // For index > 0, previousList must hold at least index entries, because entry
                    // index - 1 is read.
                    composer.b0(808948583)
                    // A date header starts the list and every new day.
                    if (index != 0 && (index <= 0 ||
                            isSameDate(entry.visitedAt, ((previousList as List<*>)[index - 1] as HistoryEntry).visitedAt))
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
                    if (!(filter as HistoryViewModel).selectedItems.contains(entry.id)) {
                        composer.b0(-176593473)
                        // Only index 0 is passed true, so later entries that start a new day are
                        // passed false.
                        if (index != 0) {
                            isFirstInDay = false
                        }
                        val invalid = composer.f(onOpen) or composer.h(entry)
                        var cb = composer.P()
                        if (invalid || cb === i1.m_2.a) {
                            cb = ClickCallback(10, onOpen, entry)
                            composer.m0(cb)
                        }
                        HistoryScreen(
                            null, isFirstInDay, entry, true, cb as () -> Unit,
                            viewModel as HistoryViewModel, null, composer, 3584, 65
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
            else -> {
                val scope = p1 as x.j_2
                var entry = p2 as o8.j_2?
                val composer = p3 as i1.r_2
                val isCurrent = (historyList as a1).z.value == previousList
                // When the flag is true, or this entry is the current one, p2 is used as it is.
                if (!((viewModel as i1.a1<Any?>).value as Boolean) && !isCurrent) {
                    // Use the last matching entry of the list, or none.
                    val entries = (onItemClick as p2_2<Any?>).value as List<*>
                    // Starting at size makes previous() walk from the end. An empty list leaves
                    // entry null, so nothing is drawn.
                    val iterator = entries.listIterator(entries.size)
                    var match: Any? = null
                    while (iterator.hasPrevious()) {
                        val candidate = iterator.previous()
                        if (entry == candidate) {
                            match = candidate
                            break
                        }
                    }
                    entry = match as o8.j_2?
                }
                if (entry == null) {
                    composer.b0(105930796)
                } else {
                    composer.b0(-1520603531)
                    x4_2.a(
                        entry,
                        filter as s1.b_2,
                        q1.c_2.e(-1263531443, cr.b_2(13, entry, scope), composer),
                        composer,
                        384
                    )
                }
                composer.p(false)
                return Unit
            }
        }
    }
}

/**
 * This compares calendar fields in the default time zone. The 1900 year offset and the zero-based
 * month cancel out, so entries a minute apart across midnight get separate headers.
 */
private fun isSameDate(first: Date, second: Date): Boolean =
    first.year == second.year && first.month == second.month && first.date == second.date
