/*
 * Dispatches a single `invoke` entry point to one of several jobs picked by `caseIndex`. These are
 * offsetting a placeable by a clamped scroll, emitting a list of items, pruning stale entries from
 * a scope's instance map, replacing one element of an observer list, placing a placeable after a
 * scroller update, reading matching bookmark rows from SQLite, and delegating to suggestion
 * functions. Each branch casts `boundArg`, `boundTarget` and the argument `p` to its own types, so
 * they must match the chosen case or a ClassCastException is thrown. `intArg` changes role from
 * case to case.
 */
package app.data

import app.db.entity.Bookmark
import app.db.entity.HistoryEntry
import app.db.entity.SearchQuery
import app.database.BookmarkDao
import app.database.ScopedFeature
import app.database.ScopedService
import app.database.Converters
import app.browser2.SiteIssue
import app.ui.dialogs.ListItemContent
import com.google.android.gms.internal.measurement.u3_2
import java.util.ArrayList
import kotlin.math.roundToInt

/**
 * Function whose work is chosen by [caseIndex], so one class serves
 * several call sites.
 */
class LocalQueryFunction : (Any?) -> Any? {
    /**
     * Branch selector: 0 to 5 pick the matching case, 6 delegates to HistorySuggestions, and any
     * other value delegates to SearchQuerySuggestions.
     */
    val caseIndex: Int
    val boundArg: Any?
    val intArg: Int
    val boundTarget: Any?

    constructor(intArg: Int, caseIndex: Int, boundArg: Any?, boundTarget: Any?) {
        this.caseIndex = caseIndex
        this.boundArg = boundArg
        this.intArg = intArg
        this.boundTarget = boundTarget
    }

    /**
     * Builds the bookmark lookup of case 5: `intArg` is the folder id and `boundArg` the url bound
     * into the query, with the dao kept as `boundTarget`.
     */
    constructor(intArg: Int, boundArg: String, bookmarkDao: BookmarkDao) : this(intArg, caseIndex = 5, boundArg, bookmarkDao)

    /**
     * Builds the placement of case 4, where `intArg` is handed to the scroller call.
     */
    constructor(boundArg: o0.s1_2, boundTarget: s2.c1, intArg: Int) : this(intArg, caseIndex = 4, boundArg, boundTarget)

    override fun invoke(p: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val node = boundArg as a0.j2_2
                val placeable = boundTarget as s2.c1
                val scope = p as s2.b1
                // The scroll value is clamped at zero below and at `intArg` above, then negated;
                // for example 150 with a limit of 100 gives -100, and -5 gives 0.
                var scroll = node.X.a.g()
                if (scroll < 0) {
                    scroll = 0
                }
                val limit = intArg
                val downTo = -(if (scroll > limit) limit else scroll)
                // `Y` picks the axis: true applies the negative offset to y, false applies it to
                // x, and the other coordinate stays 0.
                val isVertical = node.Y
                // `f` is set only for the duration of the placement call and is cleared right
                // after it.
                scope.f = true
                val x = if (isVertical) 0 else downTo
                val y = if (isVertical) downTo else 0
                s2.b1.n(scope, placeable, x, y)
                scope.f = false
                Unit
            }

            1 -> {
                val list = boundArg as List<*>
                // Emits `list.size` items, each built by ListItemContent from `intArg`, the list
                // and the callback.
                val itemCallback =
                    boundTarget as (Any?) -> Any?
                ef.c0_2.j(
                    p as i0.g_2,
                    list.size,
                    null,
                    q1.b_2(
                        ListItemContent(intArg, list, itemCallback),
                        true,
                        2043319285
                    ),
                    6
                )
                Unit
            }

            2 -> {
                val scope = boundArg as i1.s1_2
                val instances = boundTarget as v.b0_2<*>
                val composition = p as i1.t_2
                val currentToken = scope.e
                // Pruning runs only when the scope's token `e` equals `intArg`, the map equals
                // `scope.f` and the composition is an `i1.x_2`; otherwise nothing changes.
                if (currentToken == intArg && instances == scope.f && (composition is i1.x_2)) {
                    // Walks the occupied slots encoded in the map's metadata words.
                    val metadata = instances.a
                    // lastIndex is the final metadata word scanned, and a map with fewer than two
                    // words is skipped entirely.
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var index = 0
                        while (true) {
                            var word = metadata[index]
                            if ((((word.inv() shl 7) and word) and -9187201950435737472L) != -9187201950435737472L) {
                                // This is 1 only on the last word, because the inverse of a zero
                                // difference is -1 and its top bit shifts down to 1, while earlier
                                // words give 0. The last word therefore scans 7 slots and the
                                // others 8; with three words, word 0 covers entries 0-7 and word 1
                                // entries 8-14.
                                val partial = (index - lastIndex).inv() ushr 31
                                for (slot in 0 until (8 - partial)) {
                                    // A clear high bit in the low byte marks an occupied slot, and
                                    // the right shift by 8 at the end of each pass brings the next
                                    // slot's byte down.
                                    if ((word and 0xffL) < 128L) {
                                        // Each word covers 8 slots, so slot 3 of word 2 is entry
                                        // 19.
                                        val entry = (index shl 3) + slot
                                        val instance = instances.b[entry]
                                        // An entry whose recorded token differs from `intArg` is
                                        // stale. It is reported through `f9.x_2.W`; an `i1.f0_2`
                                        // instance is also passed to `X` when `P` does not report
                                        // it via `c`, and to the scope's `g` when that is set. The
                                        // entry is then removed from the map.
                                        val stale = instances.c[entry] != intArg
                                        if (stale) {
                                            val impl = composition as i1.x_2
                                            val observed = impl.P
                                            f9.x_2.W(observed, instance, scope)
                                            if (instance is i1.f0_2) {
                                                if (!observed.c(instance)) {
                                                    f9.x_2.X(impl.S, instance)
                                                }
                                                val tracked = scope.g
                                                tracked?.k(instance)
                                            }
                                        }
                                        if (stale) {
                                            instances.g(entry)
                                        }
                                    }
                                    word = word shr 8
                                }
                                // The walk ends after the shortened last word; if that word was
                                // skipped, the index check below ends it instead.
                                if (partial != 0) {
                                    break
                                }
                            }
                            if (index == lastIndex) {
                                break
                            }
                            index++
                        }
                    }
                }
                Unit
            }

            3 -> {
                val observerList = boundArg as t1.p_2<Any?>
                val siteIssue = boundTarget as SiteIssue
                val selected = p as Boolean
                // Replaces the element at position `intArg` with the value SiteIssue.getSelected
                // returns for the new selection.
                observerList.set(intArg, SiteIssue.getSelected(siteIssue, selected))
                Unit
            }

            4 -> {
                val layoutState = boundArg as o0.s1_2
                val placeable = boundTarget as s2.c1
                val scope = p as s2.b1
                val query = layoutState.i
                val scroller = layoutState.f
                val compiledRegex = layoutState.z
                // `M` is invoked on every call, and a null result passes null on to the rect
                // computation.
                val indexGroups = layoutState.M.invoke() as o0.k1_2?
                val rect = o0.k0_2.k(scope, query, compiledRegex, indexGroups?.a, false, placeable.f)
                scroller.a(
                    c0.a1.Vertical,
                    rect,
                    intArg,
                    placeable.i
                )
                // The placeable's y is the scroller value negated and rounded, for example 12.6
                // gives -13; x stays 0.
                s2.b1.j(scope, placeable, 0, (-scroller.a.g()).roundToInt())
                Unit
            }

            5 -> {
                val SQL = "SELECT * FROM bookmarks WHERE folder_id = ? AND url = ?"
                val sqLiteConnection = p as androidx.sqlite.SQLiteConnection
                // The statement is closed in the finally block, also when a row conversion throws.
                val statement = sqLiteConnection.q0(SQL)
                try {
                    // Parameters are 1-based: position 1 takes the folder id from `intArg` and
                    // position 2 the url string.
                    statement.d(1, intArg.toLong())
                    statement.D(2, boundArg as String)
                    // Column positions are looked up by name once, before any row is read.
                    val idIndex = u3_2.q(statement, "id")
                    val folderIdIndex = u3_2.q(statement, "folder_id")
                    val titleIndex = u3_2.q(statement, "title")
                    val urlIndex = u3_2.q(statement, "url")
                    val lastVisitAtIndex = u3_2.q(statement, "last_visit_at")
                    val visitsIndex = u3_2.q(statement, "visits")
                    val positionIndex = u3_2.q(statement, "position")
                    val createdAtIndex = u3_2.q(statement, "created_at")
                    val updatedAtIndex = u3_2.q(statement, "updated_at")
                    val bookmarks = ArrayList<Bookmark>()
                    while (statement.k0()) {
                        // Integer columns are read as Long and narrowed with toInt, so values
                        // outside the Int range wrap.
                        val id = statement.getLong(idIndex).toInt()
                        val folderId = statement.getLong(folderIdIndex).toInt()
                        val title = statement.V(titleIndex)
                        val url = statement.V(urlIndex)
                        val lastVisitAtValue =
                            if (statement.isNull(lastVisitAtIndex)) null else statement.getLong(lastVisitAtIndex)
                        val dateConverters = (boundTarget as BookmarkDao).dateConverters
                        // If Converters.toDate returns null, the whole read aborts with
                        // IllegalStateException and no list is returned; created_at and updated_at
                        // follow the same rule.
                        val lastVisitAt = Converters.toDate(lastVisitAtValue)
                            ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        val visits = statement.getLong(visitsIndex).toInt()
                        val position = statement.getLong(positionIndex).toInt()
                        val createdAt = Converters.toDate(
                            if (statement.isNull(createdAtIndex)) null else statement.getLong(
                                createdAtIndex
                            )
                        ) ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        val updatedAtValue =
                            if (statement.isNull(updatedAtIndex)) null else statement.getLong(updatedAtIndex)
                        val updatedAt = Converters.toDate(updatedAtValue)
                            ?: throw IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.")
                        bookmarks.add(
                            Bookmark(
                                id = id,
                                folderId = folderId,
                                title = title,
                                url = url,
                                lastVisitAt = lastVisitAt,
                                visits = visits,
                                position = position,
                                createdAt = createdAt,
                                updatedAt = updatedAt
                            )
                        )
                    }
                    // A query with no matching rows yields an empty list.
                    bookmarks
                } finally {
                    statement.close()
                }
            }

            else -> {
                // 6 uses HistorySuggestions, and any other unlisted value, negatives included,
                // uses SearchQuerySuggestions. Each is built fresh from the same three bound
                // values and applied to `p`.
                if (caseIndex != 6) {
                    app.database.SearchQuerySuggestions(boundArg, boundTarget, intArg).invoke(p)
                } else {
                    app.database.HistorySuggestions(boundArg, boundTarget, intArg).invoke(p)
                }
            }
        }
    }
}
