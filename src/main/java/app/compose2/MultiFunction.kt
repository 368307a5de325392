/*
 * Runs one of several single-argument operations, chosen by the kind fixed at construction. Each
 * kind casts its argument to the type it expects. It then forwards the argument to another
 * callable, reads a field, runs SQL on an SQLite connection, or maps an adblock level to a number.
 * A wrong argument type fails with a cast exception. Kinds outside 0 to 28 fall to the last
 * branch.
 */
package app.compose2

import adblock.AdblockLevel
import android.view.MotionEvent
import android.webkit.WebView
import androidx.lifecycle.s0_2
import com.mivodex.zeus.screens.games.TvGame
import com.google.android.gms.internal.measurement.u3_2
import app.db.entity.SiteSetting
import app.db.entity.VideoSourceHost
import io.ktor.server.engine.internal.AutoReloadUtilsKt
import routing.RouteContext
import viewmodel.SavedStateViewModel

class MultiFunction(val kind: Int) : kp.k_2 {
    override fun invoke(value: Any?): Any? = when (kind) {
        // Kind 0 moved to HistoryEntryKey.
        0 -> HistoryEntryKey().invoke(value)
        1 -> AutoReloadUtilsKt.b(value as RouteContext)
        2 -> AutoReloadUtilsKt.c(value as RouteContext)
        3 -> AutoReloadUtilsKt.a(value as RouteContext)
        4 -> SavedStateViewModel(s0_2.b(value as t5.c_2))
        5 -> (value as o8.w_2).let { dest ->
            val parent = dest.z
            // Yields the parent only when its O.i equals this value's i.f; it yields null when
            // they differ or there is no parent.
            if (parent != null && parent.O.i == dest.i.f) parent else null
        }
        6 -> (value as o8.w_2).let { dest ->
            val parent = dest.z
            if (parent != null && parent.O.i == dest.i.f) parent else null
        }
        7 -> (value as o8.w_2).i.f
        // Example: ordinal 2 gives 34; kind 23 uses the same table.
        8 -> when ((value as AdblockLevel).ordinal) {
            0 -> 12
            1 -> 26
            2 -> 34
            3 -> 50
            4 -> 60
            else -> throw NoWhenBranchMatchedException()
        }
        9 -> s1.c_2(value as Map<*, *>)
        10 -> value
        11 -> {
            // Notifies every registered observer while holding the lock.
            synchronized(t1.l.c) {
                val observers = t1.l.i as List<*>
                // Every observer runs while the lock is held, so one that blocks delays anything
                // else waiting on that lock.
                for (index in 0 until observers.size) {
                    (observers[index] as kp.k_2).invoke(value)
                }
            }
            Unit
        }
        12 -> {
            value as t1.k_2
            t1.l.a
            Unit
        }
        13 -> app.history.HistoryClear().invoke(value)
        14 -> app.history.HistoryCount().invoke(value)
        15 -> (value as androidx.sqlite.SQLiteConnection).let { db ->
            val st = db.q0("DELETE FROM search_queries")
            // Closing in finally releases the statement even if stepping it throws.
            try { st.k0() } finally { st.close() }
            Unit
        }
        16 -> (value as androidx.sqlite.SQLiteConnection).let { db ->
            val st = db.q0("SELECT * FROM site_settings")
            // Column indexes are looked up by name once, before the loop, so the column order of
            // SELECT * does not matter (the row reader kind 17 shares).
            try { app.database.WhitelistedSitesQuery.readRows(st) } finally { st.close() }
        }
        17 -> app.database.WhitelistedSitesQuery().invoke(value)
        18 -> app.video.repository.VideosTrim().invoke(value)
        19 -> app.database.VideoSourceHostsQuery().invoke(value)
        20 -> app.database.VideoCountQuery().invoke(value as androidx.sqlite.SQLiteConnection)
        21 -> (value as androidx.sqlite.SQLiteConnection).let { db ->
            val st = db.q0("SELECT count(*) FROM videos")
            try {
                // An empty result gives 0; the Long count is narrowed to Int.
                if (st.k0()) st.getLong(0).toInt() else 0
            } finally { st.close() }
        }
        22 -> { value as MotionEvent; Unit }
        23 -> when ((value as AdblockLevel).ordinal) {
            0 -> 12
            1 -> 26
            2 -> 34
            3 -> 50
            4 -> 60
            else -> throw NoWhenBranchMatchedException()
        }
        24 -> { value as WebView; Unit }
        25 -> (value as r3.m_2).let { range ->
            // Both packed 32-bit halves are reduced by 10.
            val start = ((range.a shr 32).toInt() - 10).toLong()
            val end = ((range.a and 0xFFFFFFFFL).toInt() - 10).toLong()
            // Example: halves 30 and 15 become 20 and 5. The end is masked to 32 bits before the
            // OR so that a negative end cannot overwrite the start half.
            r3.m_2((start shl 32) or (end and 0xFFFFFFFFL))
        }
        26 -> (value as TvGame).getUrl()
        27 -> { (value as ht.h_2).let { it.b = true; it.a = false }; Unit }
        28 -> (value as TvGame).getUrl()
        else -> { (value as a2.o_2).e(false); Unit }
    }
}
