/*
 * A holder of five loosely typed fields whose meaning depends on the method that uses them. In
 * cancelToken and scheduleDelayed, state maps tokens to posted runnables, lock is the monitor,
 * handlerHolder carries the Handler and startTime is the delay. getOrCreate caches a c2.k0_2 keyed
 * by the four values stored by the four-argument constructor. tryAddEvent keeps an hourly batch of
 * events with their timestamps and a running size total. recordLastRun uses the three string keys
 * to update stored values.
 */
package app.ui

import android.os.Handler
import com.google.android.gms.internal.measurement.w2
import java.util.ArrayList

class DelayedActionQueue {
    var startTime: Long = 0
    var handlerHolder: Any? = null
    var cache: Any? = null
    var lock: Any? = null
    var state: Any? = null

    constructor() {}

    constructor(state: aj.x4_2) {
        this.state = state
    }

    constructor(
        style: c2.o0_2?,
        time: Long,
        direction: r3.n_2?,
        owner: u2.j0_2
    ) {
        handlerHolder = style
        startTime = time
        cache = direction
        lock = owner
    }

    /**
     * The map entry is removed under the lock, and the handler is touched only when a runnable was
     * actually registered for the token.
     */
    fun cancelToken(token: ja.i_2) {
        var removed: Runnable?
        synchronized(lock!!) {
            removed = (state as java.util.LinkedHashMap<ja.i_2, Runnable?>).remove(token)
        }
        if (removed != null) {
            ((handlerHolder as h6.d0).f as Handler)
                .removeCallbacks(removed!!)
        }
    }

    // The cursor's move queue (the no-argument form and its scheduleFlush) is
    // app.loading.progress.CursorMoveQueue.

    fun scheduleDelayed(token: ja.i_2) {
        // The runnable is put in the map before it is posted, so cancelToken can find it as soon
        // as it might run; it is delayed by startTime.
        val r = hm.b_2(6, this, token)
        synchronized(lock!!) {
            (state as java.util.LinkedHashMap<ja.i_2, Runnable>).put(token, r)
        }
        ((handlerHolder as h6.d0).f as Handler).postDelayed(r, startTime)
    }

    fun getOrCreate(
        style: c2.o0_2,
        time: Long,
        direction: r3.n_2,
        owner: u2.j0_2
    ): c2.k0_2 {
    	// Rebuilds the value when any key differs: time is compared by b2.e_2.a, direction by
    	// identity and owner by equals; with all keys matching, the stored value is returned
    	// without calling style.a.
    	if (state as c2.k0_2? == null ||
			style != handlerHolder as c2.o0_2? || !b2.e_2.a(
				time, startTime) ||
			direction !== cache as r3.n_2? ||
			!owner.equals(lock as u2.j0_2?)
		) {
            handlerHolder = style
            startTime = time
            cache = direction
            lock = owner
            state = style.a(time, direction, owner)
        }
        return state as c2.k0_2
    }

    /**
     * Returns false if the event was rejected, or if it was added and filled the batch, so callers
     * must not read false as "not added" alone.
     */
    fun tryAddEvent(timestamp: Long, event: w2): Boolean {
        if (lock == null) {
            lock = ArrayList<w2>()
        }
        if (cache == null) {
            cache = ArrayList<Long>()
        }
        val events = lock as ArrayList<w2>
        val times = cache as ArrayList<Long?>
        // Only events from the same hour are batched together.
        if (!events.isEmpty()) {
            val firstTime: Long = events.get(0).q()
            // Integer division puts milliseconds into whole-hour buckets: 7,200,000 and 10,799,999
            // both give 2, while 10,800,000 gives 3 and would be rejected.
            val hour: Long = firstTime / 1000 / 60 / 60
            val currentHour: Long = event.q() / 1000 / 60 / 60
            if (hour != currentHour) {
                return false
            }
        }
        // The total of event.d() values must stay below max(0, j); when the r1 flag is on, the
        // first event of an empty batch is accepted whatever its size.
        val newTotal = startTime + event.d()
        if ((state as aj.x4_2).h0().g1(null, aj.j0_2.r1)) {
            if (!events.isEmpty()) {
                (state as aj.x4_2).h0()
                val max = aj.j0_2.j.a(null) as Int
                val lowerBound = maxOf(0, max)
                if (newTotal >= lowerBound) {
                    return false
                }
            }
        } else {
            (state as aj.x4_2).h0()
            val max = aj.j0_2.j.a(null) as Int
            val lowerBound = maxOf(0, max)
            if (newTotal >= lowerBound) {
                return false
            }
        }
        // The batch is changed only after every rejection check has passed, so a rejected event
        // leaves it as it was.
        startTime = newTotal
        events.add(event)
        (times as MutableList<Long?>).add(timestamp)
        (state as aj.x4_2).h0()
        // The limit is at least 1; with k set to 3, adding the third event returns false even
        // though the event was stored.
        if (events.size
			>= maxOf(
				1, aj.j0_2.k.a(null) as Int)
        ) {
            return false
        }
        return true
    }

    /**
     * Removes the values under the keys held in cache and lock, then stores the current time under
     * the key held in handlerHolder.
     */
    fun recordLastRun() {
        with((state as aj.i1_2)) {
            T0()
            (f as aj.t1_2).W.javaClass
            val currentTime = System.currentTimeMillis()
            val editor = Y0().edit()
            editor.remove(cache as String?)
            editor.remove(lock as String?)
            editor.putLong(handlerHolder as String?, currentTime)
            editor.apply()
        }
    }
}
