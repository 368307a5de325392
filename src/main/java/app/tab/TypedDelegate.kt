/*
 * Adapts one object to a large set of callback interfaces: the integer type picked at construction
 * fixes what target holds, and each override casts target to the class it needs, so only the
 * methods that match that object can be called on a given instance. The groups are delayed submenu
 * opening on a popup's handler, presenter menu callbacks, scroll and fling control on a
 * NestedScrollView, load callbacks and track-timing updates on an s6.r_2, latch release, an SQLite
 * driver bound to p9.c_2, and a billing activity result. Several methods share the s6.r_2 fields
 * W, V, X and e0 as pending positions checked across calls.
 */
package app.tab

import app.core.FetchTask
import app.core.Logger2 as Logger

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.widget.NestedScrollView

import aq.q0_2


import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.android.gms.internal.ads.k7_2
import com.google.android.gms.internal.ads.xv


import hk.l0_2

import i1.a0_2

import java.io.IOException
import java.net.BindException
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference


import q.d0

import r.d2_2

import runtime.x_2

import s6.b0_2

import store.StoreContextTask
import store.StoreFallback


import u2.y1_2

import u6.x0_2


import wi.f0_2
import wi.h0_2

/**
 * Delegate whose behaviour is selected by [type]; [target] holds the object it works on.
 */
class TypedDelegate(val type: Int, var target: Any?) :
    d2_2,
    q.w_2,
    r.n_2,
    o9.b_2,
    h.b_2,
    xv,
    ej.e_2,
    ej.d_2,
    ej.b_2,
    z6.h_2,
    x0_2,
    q0_2,
    sq.m_2,
    ym.b_2,
    h0_2,
    fk.c_2,
    f0_2,
    s4.h_2,
    x6.d_2,
    y.q_2 {

    /**
     * The target comes from initialTarget. For example, type 10 gets a new CountDownLatch(1) that
     * V, c and t count down, and any type not listed there starts with a null target.
     */
    constructor(type: Int) : this(type, initialTarget(type))

    constructor(source: a0_2) : this(type = 7, target = source.i)

    /**
     * Only uuid is kept as the target; value, data and ids are discarded.
     */
    constructor(uuid: UUID, value: Int, data: ByteArray, ids: Array<UUID>) : this(27, uuid)

    constructor(openHelper: p9.c_2) : this(6, openHelper)

    /**
     * Type 28 holds rows built up front by buildRows from the three parallel arrays.
     */
    constructor(modes: IntArray, positions: FloatArray, points: Array<FloatArray>) : this(
        28,
        buildRows(modes, positions, points),
    )

    /**
     * Only one delayed task can be pending: every callback is cleared, then the menu's entry in
     * popup.Q is found by identity, and a FetchTask is scheduled with the entry after it. If the
     * menu is not in the list, nothing new is posted.
     */
    override fun A(menu: q.l?, item: q.n_2?) {
        val popup = target as q.f_2
        val handler: Handler = popup.O
        handler.removeCallbacksAndMessages(null as Any?)
        val list = popup.Q
        val size = list.size

        // Linear search that leaves -1 when the loop runs out. With three entries and a match at
        // index 1, next is list[2]; with a match at index 2, next is null.
        var index = 0
        while (true) {
            if (index >= size) {
                index = -1
                break
            }
            if (menu === (list[index] as q.e_2).b) break
            index++
        }

        if (index == -1) return
        // the task is posted with the menu as token so it can be cancelled on hover exit
        val next: q.e_2? = if (index + 1 < list.size) list[index + 1] as q.e_2 else null
        val task = FetchTask(15, this, next, item, menu, false)
        // The time is based on uptimeMillis because postAtTime measures against that clock, so the
        // task runs 200 ms after now.
        handler.postAtTime(task, menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun B() {
        val period = target as s6.r_2
        // The work is posted to the handler in period.i rather than run on the calling thread.
        period.i.post(s6.o_2(period, 1))
    }

    override fun C(owner: zq.b_2?, key: zq.f_2?): sq.m_2? = null

    override fun isEnabled(): Boolean = true

    /**
     * All arguments are ignored; the only effect is calling d0 on M when M is not null.
     */
    override fun E(message: String?, code: Int, detail: String?, flag: Boolean) {
        val callback = (target as rh.h_2).M
        callback?.d0()
    }

    override fun F(): Float = -((target as NestedScrollView).getVerticalScrollFactorCompat())

    override fun G() {
        (target as NestedScrollView).M.abortAnimation()
    }

    /**
     * Returns false for the presenter's own menu z without asking the callback. Otherwise the
     * answer is N's, or false when N is null.
     */
    override fun H(menu: q.l?): Boolean {
        val presenter = target as r.k_2
        if (menu === presenter.z) return false
        val callback = presenter.N
        val opened = callback?.H(menu)
        return opened ?: false
    }

    /**
     * The node is added after the r2.a_2.b report returns, so an unattached node is still passed
     * to add.
     */
    fun addNode(node: u2.h0_2) {
        if (!node.I()) {
            r2.a_2.b("DepthSortedSet.add called on an unattached node")
        }
        (target as y1_2).add(node)
    }

    /**
     * When period.t() is 0, this may call s6.r_2.e (only if e0 is false) and returns before M.X is
     * set. Otherwise it calls a() on the first holder in N whose a.b is this same loadable, and
     * sets M.X to 1 even if no holder matched.
     */
    override fun J(loadable: z6.j_2?, time: Long, elapsed: Long) {
        val source = loadable as s6.e_2?
        val period = target as s6.r_2
        val pending = period.t()
        val list = period.N
        if (pending == 0L) {
            if (!period.e0) {
                s6.r_2.e(period)
            }
            return
        } else {
            var index = 0
            while (index < list.size) {
                if ((list[index] as s6.q_2).a.b === source) {
                    val holder = list[index] as s6.q_2
                    holder.a()
                    break
                } else index++
            }
        }
        period.M.X = 1
    }

    /**
     * An o_2 is added as is and an f_2 is flattened, with each element cast to o_2. Any other kind
     * of item is silently ignored.
     */
    fun addItem(item: us.k_2) {
        val list = target as ArrayList<Any?>
        if (item is us.o_2) {
            list.add(item)
        } else if (item is us.f_2) {
            val iterator = item.a.iterator()
            while (iterator.hasNext()) {
                list.add(iterator.next() as us.o_2)
            }
        }
    }

    /**
     * Does nothing when target is null; flag 0 passes no hide options.
     */
    fun hideKeyboard() {
        (target as View?)?.let { view ->
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * An s6.t_2 error triggers s6.r_2.e and is not stored when e0 is false. Every other value,
     * including null, replaces U.
     */
    fun setPlaybackError(error: androidx.datastore.preferences.protobuf.l?) {
        val period = target as s6.r_2
        if (error is s6.t_2 && !period.e0) {
            s6.r_2.e(period)
            return
        }
        period.U = error
    }

    override fun q(loadable: z6.j_2?, time: Long, elapsed: Long, count: Int) {}

    /**
     * Each timing must have a Uri with a path, because path!! throws on null.
     */
    fun onTracksChanged(position: Long, timings: l0_2) {
        val paths = ArrayList<String>(timings.size)
        for (index in 0 until timings.size) {
            val timing = timings[index] as b0_2
            val uri: Uri = timing.c
            paths.add(uri.path!!)
        }
        var index = 0
        // For each entry in O whose path is absent from the new timings, the reader is reset. When
        // f() holds, W, V and X are also set back to the marker value that the checks below treat
        // as empty.
        while (index < (target as s6.r_2).O.size) {
            if (!paths.contains(((target as s6.r_2).O[index] as s6.p_2).b.i.b.path)) {
                val reader = (target as s6.r_2).P.i as s6.u_2
                reader.m = false
                reader.t()
                if ((target as s6.r_2).f()) {
                    val period = target as s6.r_2
                    period.Z = true
                    period.W = -9223372036854775807L
                    period.V = -9223372036854775807L
                    period.X = -9223372036854775807L
                }
            }
            index++
        }
        for (timingIndex in 0 until timings.size) {
            val timing = timings[timingIndex] as b0_2
            val owner = target as s6.r_2

            // Finds the first holder in N not flagged d whose Uri equals the timing's Uri. Timings
            // with no such holder are skipped.
            var match: s6.e_2? = null
            var entryIndex = 0
            val uri: Uri = timing.c
            val entries = owner.N
            while (true) {
                if (entryIndex >= entries.size) break
                if (!(entries[entryIndex] as s6.q_2).d) {
                    val entry = (entries[entryIndex] as s6.q_2).a
                    if (entry.b.i.b == uri) {
                        match = entry.b
                        break
                    }
                }
                entryIndex++
            }

            if (match != null) {
                val timestamp = timing.a
                if (timestamp != -9223372036854775807L) {
                    val info = match.Q
                    // Q.i and Q.j are only written while Q.h is false, and a marker timestamp
                    // leaves Q.i unchanged.
                    if (!info.h) {
                        match.Q.i = timestamp
                    }
                }
                val sequence = timing.b
                val info = match.Q
                if (!info.h) {
                    match.Q.j = sequence
                }
                if ((target as s6.r_2).f()) {
                    val period = target as s6.r_2
                    // The start position and timestamp are recorded only while W equals V.
                    if (period.W == period.V) {
                        val startTimestamp = timing.a
                        match.T = position
                        match.U = startTimestamp
                    }
                }
            }
        }

        if ((target as s6.r_2).f()) {
            val period = target as s6.r_2
            val pendingTime = period.W
            val requestedTime = period.V
            // Example: W=5000 and V=8000 gives W cleared and h(8000); if both are equal, both are
            // cleared and no call is made.
            if (pendingTime == requestedTime) {
                period.W = -9223372036854775807L
                period.V = -9223372036854775807L
                return
            } else {
                period.W = -9223372036854775807L
                period.h(requestedTime)
                return
            }
        }

        val period = target as s6.r_2
        val queuedTime = period.X
        // A queued X is used only once e0 is true. It is then passed to h and cleared, so it
        // cannot be used twice.
        if (queuedTime != -9223372036854775807L) {
            if (period.e0) {
                period.h(queuedTime)
                (target as s6.r_2).X = -9223372036854775807L
            }
        }
    }

    /**
     * Replaces any earlier T with a new IOException, chaining cause only when one is given.
     */
    fun setLoadError(message: String, cause: IOException?) {
        (target as s6.r_2).T =
            if (cause == null) {
                IOException(message)
            } else {
                IOException(message, cause)
            }
    }

    /**
     * The result is whatever the set's remove reports. Unattached nodes are reported first, as in
     * addNode.
     */
    fun removeNode(node: u2.h0_2): Boolean {
        if (!node.I()) {
            r2.a_2.b("DepthSortedSet.remove called on an unattached node")
        }
        return (target as y1_2).remove(node)
    }

    /**
     * A view in edit mode or a text editor takes focus itself. Otherwise the window's focused view
     * is used, falling back to the content root. Nothing is posted unless that view has window
     * focus.
     */
    fun focusView() {
        (target as View?)?.let { view ->
            val closestView =
                if (view.isInEditMode || view.onCheckIsTextEditor()) {
                    view.requestFocus()
                    view
                } else {
                    view.rootView.findFocus()
                }
            val focusView = closestView ?: view.rootView.findViewById<View>(android.R.id.content)
            if (focusView != null && focusView.hasWindowFocus()) {
                focusView.post(x_2(focusView, 0))
            }
        }
    }

    /**
     * V, c and t all count down the same latch, so with the count of 1 from type 10, the first of
     * them releases the waiters and later calls have no effect.
     */
    override fun V(error: Exception?) {
        (target as CountDownLatch).countDown()
    }

    /**
     * For d0 menus, z.k().c(false) runs before the presenter callback N is notified. N may be
     * null.
     */
    override fun b(menu: q.l?, allClosing: Boolean) {
        if (menu is d0) {
            (menu as d0).z.k().c(false)
        }
        val callback = (target as r.k_2).N
        callback?.b(menu, allClosing)
    }

    override fun c(result: Any?) {
        (target as CountDownLatch).countDown()
    }

    override fun onClosed() {}

    override fun f(key: zq.f_2?, owner: zq.b_2?, entry: zq.f_2?) {}

    override fun g(loadable: z6.j_2?, time: Long, elapsed: Long, released: Boolean) {}

    /**
     * The index is ignored; the target itself is returned.
     */
    override fun get(index: Int): y.a0_2 = target as y.a0_2

    /**
     * Builds new objects on every call from the Context held in the target's f, together with the
     * StoreFallback singleton.
     */
    override fun get(): Any = f5.f_2.a(pm.c_2(StoreFallback.INSTANCE), StoreContextTask((((target as ym.c_2).f) as Context), 0))

    /**
     * Removes only callbacks posted with this menu as token, which cancels the delayed task
     * scheduled in A.
     */
    override fun h(menu: q.l?, item: MenuItem?) {
        (target as q.f_2).O.removeCallbacksAndMessages(menu)
    }

    /**
     * Any result code other than -1 (Activity.RESULT_OK) adds error reason 134 and a detail
     * message to the extras, creating a bundle if none came back. The code from u_2.e is sent to
     * k0, and nonzero codes are logged. The activity finishes on every path.
     */
    override fun i(output: Any?) {
        val activity = target as ProxyBillingActivityV2
        val result = output as h.a_2
        val data: Intent? = result.i
        val resultCode = result.f
        var bundle: Bundle? = if (data == null) null else data.extras

        if (resultCode != -1) {
            val bundle2: Bundle = bundle ?: Bundle()
            com.google.android.gms.internal.play_billing.u_2.h(
                "ProxyBillingActivityV2",
                "External offer flow finished with resultCode: $resultCode",
            )
            bundle2.putInt("INTERNAL_LOG_ERROR_REASON", 134)
            bundle2.putString(
                "INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS",
                "External offer flow finished with error resultCode: $resultCode",
            )
            bundle = bundle2
        }

        val code = com.google.android.gms.internal.play_billing.u_2.e(data, "ProxyBillingActivityV2").a
        val receiver: ResultReceiver? = activity.k0
        if (receiver != null) {
            receiver.send(code, bundle)
        } else {
            com.google.android.gms.internal.play_billing.u_2.h(
                "ProxyBillingActivityV2",
                "External offer flow result receiver is null",
            )
        }
        if (code != 0) {
            com.google.android.gms.internal.play_billing.u_2.h(
                "ProxyBillingActivityV2",
                "External offer flow finished with billing responseCode: $code",
            )
        }
        activity.finish()
    }

    override fun j(key: zq.f_2?, value: er.f_2?) {}

    override fun l(key: zq.f_2?, value: Any?) {}

    /**
     * Each call overwrites the value held by the AtomicReference.
     */
    override fun o(value: wi.g_2?) {
        (target as AtomicReference<wi.g_2?>).set(value)
    }

    /**
     * With no configured name, only ":memory:" is accepted. Otherwise the requested name must
     * equal the configured one or give the same cs.o_2.H0 result with '/'. For example, configured
     * "app.db" and requested "other.db" throws unless those results match.
     */
    override fun p(fileName: String): androidx.sqlite.SQLiteConnection {
        val helper = target as p9.c_2
        val databaseName = helper.databaseName

        // only the configured database, or an in-memory one when none is configured, may be opened
        if (databaseName == null) {
            if (fileName != ":memory:") {
                throw IllegalArgumentException("This driver is configured to open an in-memory database but a file-based named '$fileName' was requested.")
            }
        } else if (databaseName != fileName && cs.o_2.H0('/', databaseName, databaseName) != cs.o_2.H0('/', fileName, fileName)) {
            throw IllegalArgumentException("This driver is configured to open a database named '" + helper.databaseName + "' but '" + fileName + "' was requested.")
        }

        return r9.a_2(helper.P())
    }

    /**
     * A new tq.c_2 wrapping this delegate is returned only for key "b"; any other key gives null.
     */
    override fun s(key: zq.f_2): sq.n_2? =
        if ("b" == key.b()) {
            tq.c_2(this, 2)
        } else {
            null
        }

    override fun t() {
        (target as CountDownLatch).countDown()
    }

    override fun zza_2(): Any? =
        when (type) {
            21 -> {
                val holder = target as wi.b_2
                tq.e_2(holder.f as wi.b_2)
            }
            else -> {
                // Any type other than 21 expects a target that implements h0_2, which this class
                // does too.
                val application = (target as h0_2).zza_2() as Application
                wi.l(application)
            }
        }

    override fun toString(): String {
        return when (type) {
            // Type 15 prints the scope followed by the keys of the map read from R; type 18 uses
            // the set's own text.
            15 -> {
                val scope = target as nq.r_2
                "$scope: ${(ra.f_2.z(scope.R, nq.r_2.V[0]) as Map<*, *>).keys}"
            }
            18 -> (target as y1_2).toString()
            else -> super.toString()
        }
    }

    /**
     * Zero velocity returns false without stopping a running scroll. Otherwise the current
     * animation is aborted first and the velocity truncated, so 1250.7f flings at 1250.
     */
    override fun x(velocity: Float): Boolean {
        if (velocity == 0.0f) return false
        G()
        (target as NestedScrollView).j(velocity.toInt())
        return true
    }

    override fun z(loadable: z6.j_2, time: Long, elapsed: Long, error: IOException, count: Int): k7_2 {
        val source = loadable as s6.e_2
        val period = target as s6.r_2

        // When b0 is false, the error is stored in T. A BindException cause increments d0 and
        // returns z6.m_2.d while the old count is below 3, so the first three such failures get d
        // and the fourth falls through to z6.m_2.e.
        if (!period.b0) {
            period.T = error
        } else if (error.cause is BindException) {
            val attempts = period.d0
            period.d0 = attempts + 1
            if (attempts < 3) {
                return z6.m_2.d
            }
        } else {
            // Any other error is wrapped with the source's Uri text and stored in U.
            period.U = androidx.datastore.preferences.protobuf.l(source.i.b.toString(), error)
        }

        return z6.m_2.e
    }

    companion object {
        private fun initialTarget(type: Int): Any? =
            when (type) {
                10 -> CountDownLatch(1)
                18 -> y1_2(u2.f_2.b)
                19 -> ArrayList<Any>()
                26 -> tc.s_2(3)
                14 -> null
                else -> null
            }

        /**
         * Builds one row per gap between consecutive positions, so n positions give n-1 rows. Row
         * i uses points[i] and points[i+1] with positions[i] and positions[i+1].
         */
        private fun buildRows(modes: IntArray, positions: FloatArray, points: Array<FloatArray>): Array<Array<y.r_2?>?> {
            val count = positions.size - 1
            val rows = arrayOfNulls<Array<y.r_2?>>(count)
            var lastMode = 1
            var mode = 1
            var next: Int
            var index = 0

            while (index < count) {
                val kind = modes[index]
                next = 3
                // Only kinds 1, 2 and 3 update lastMode. Kind 0 sets mode 3, kinds 4 and 5 set
                // themselves, and other kinds keep the previous mode. Example: kinds 3,3,0,3
                // starting from lastMode 1 give modes 2,1,3,2.
                when (kind) {
                    0 ->
                        mode = next
                    1 -> {
                        next = 1
                        lastMode = next
                        mode = next
                    }
                    2 -> {
                        next = 2
                        lastMode = next
                        mode = next
                    }
                    3 -> {
                        // alternates with the previous mode
                        next = if (lastMode == 1) 2 else 1
                        lastMode = next
                        mode = next
                    }
                    4 ->
                        mode = 4
                    5 ->
                        mode = 5
                }

                val start = points[index]
                next = index + 1
                val end = points[next]
                val from = positions[index]
                val to = positions[next]
                // Each row gets one entry per coordinate pair. Entry j takes start[2j],
                // start[2j+1], end[2j] and end[2j+1], so four values per point give two entries.
                val rowsLength = start.size / 2
                val rowIndex = rowsLength + start.size % 2
                val arr = arrayOfNulls<y.r_2>(rowIndex)
                var j = 0

                while (j < rowIndex) {
                    val offset = j * 2
                    arr[j] = y.r_2(mode, from, to, start[offset], start[offset + 1], end[offset], end[offset + 1])
                    ++j
                }
                rows[index] = arr
                index = next
            }
            return rows
        }
    }
}
