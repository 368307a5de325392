/*
 * Wraps a four-argument function whose behavior is fixed by the constructor used. Kind 0 holds
 * history list data and hands every call to a fresh HistoryRowContent. Kind 1 stores unrelated
 * objects in the same five fields. When invoked, it decides whether the entry passed as p2 still
 * gets content, using a flag and a list read from those holders. Both paths of kind 1 end in the
 * same closing call on the composer.
 */
package app.ui7

import app.compose2.HistoryViewModel
import com.google.android.gms.internal.measurement.x4_2
import i1.p2_2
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
     * Field names do not match content here: historyList gets currentState, previousList the
     * entry, filter the stateHolder, viewModel the skip flag and onItemClick the entries list, and
     * invoke casts them back to these types.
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
            // Kind 0 moved to HistoryRowContent.
            0 -> return HistoryRowContent(
                historyList as List<*>, previousList as List<*>, filter as HistoryViewModel,
                onItemClick as (Any?) -> Unit, viewModel as HistoryViewModel
            ).invoke(p1, p2, p3, p4)
            else -> {
                val scope = p1 as x.j_2
                var entry = p2 as o8.j_2?
                val composer = p3 as i1.r_2
                // True when the current state's value equals the entry captured at construction,
                // not the p2 entry.
                val isCurrent = (historyList as a1).z.value == previousList
                if (!((viewModel as i1.a1<Any?>).value as Boolean) && !isCurrent) {
                    // Use the last matching entry of the list, or none.
                    val entries = (onItemClick as p2_2<Any?>).value as List<*>
                    // Scans from the end, and the found element always equals p2, so p2 survives
                    // only if the entries list contains it. Example: list [A, B] with p2 = C
                    // leaves entry null and draws nothing.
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
                // Reached from both branches, after either b0 call.
                composer.p(false)
                return Unit
            }
        }
    }
}
