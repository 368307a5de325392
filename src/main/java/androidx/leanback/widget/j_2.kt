/*
 * An integer holder shared by several unrelated interfaces: i carries the value, and f, fixed by
 * the constructor, selects what b and k do. For failed loads it answers retry questions: c picks a
 * fallback for a few HTTP codes and g computes a retry delay. It also supplies a default per track
 * type, reads an indexed element for a delegated property, and acts as an animation that holds
 * start until i times 1000000 nanoseconds and then jumps to end. Several other interface methods
 * just return i or a constant.
 */
package androidx.leanback.widget

import android.content.Context
import androidx.media3.common.ParserException
import androidx.media3.datasource.DataSourceException
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.Loader
import com.google.android.gms.internal.ads.a30
import com.google.android.gms.internal.ads.a70
import com.google.android.gms.internal.ads.fc1
import com.google.android.gms.internal.ads.gc1
import com.google.android.gms.internal.ads.k7_2
import com.google.android.gms.internal.ads.li_2
import java.io.FileNotFoundException
import java.io.IOException
import y.z1_2

open class j_2 : a30, a70, ri.c_2, np.b_2, ws.f_2, z1_2 {
    @JvmField
    val f: Int

    @JvmField
    var i: Int = 0

    /**
     * f records which constructor was used: 4 here, 5 for the copy, and 8, 7 and 9 for the fc1
     * forms. Only the two-int form lets the caller set it.
     */
    constructor() {
        f = 4
    }

    constructor(value: Int, variant: Int) {
        f = variant
        i = value
    }

    constructor(other: j_2) {
        f = 5
        i = other.i
    }

    /**
     * owner, time, first and second are not stored; only value reaches i.
     */
    constructor(owner: fc1?, value: Int) {
        f = 8
        i = value
    }

    constructor(owner: fc1?, value: Int, time: Long) {
        f = 7
        i = value
    }

    constructor(owner: fc1?, value: Int, first: li_2?, second: li_2?) {
        f = 9
        i = value
    }

    override fun a(): Boolean {
        return false
    }

    /**
     * An f of 14 picks the "at least" prefix and every other f picks "at most". The count i and "
     * digits" are then passed to ef.c0_2.r together with the builder.
     */
    override fun b(): String {
        when (f) {
            14 -> {
                val builder = StringBuilder("expected at least ")
                return ef.c0_2.r(i, " digits", builder)
            }
            else -> {
                val builder = StringBuilder("expected at most ")
                return ef.c0_2.r(i, " digits", builder)
            }
        }
    }

    open fun c(options: rh.l, errorInfo: com.google.android.gms.internal.play_billing.t_2): k7_2? {
        val error = errorInfo.M as IOException?
        if (error is HttpDataSource.InvalidResponseCodeException) {
            val code = error.M
            // Only these six codes get a fallback: k7_2(1, 300000) when options.a(1) holds,
            // otherwise k7_2(2, 60000) when options.a(2) holds. Any other error or code gives
            // null.
            if (code == 403 || code == 404 || code == 410 || code == 416 || code == 500 || code == 503) {
                if (options.a(1)) {
                    return k7_2(1, 300000L)
                }
                if (options.a(2)) {
                    return k7_2(2, 60000L)
                }
            }
        }
        return null
    }

    override fun d(context: Context?, name: String?, flag: Boolean): Int {
        return 0
    }

    override fun e(context: Context?, name: String?): Int {
        return i
    }

    open fun f(trackType: Int): Int {
        val configured = i
        // -1 means unset. Track type 7 then gets 6 and every other type gets 3; any other i is
        // returned as is.
        if (configured == -1) {
            if (trackType == 7) {
                return 6
            }
            return 3
        }
        return configured
    }

    /**
     * The whole cause chain is searched. Any listed type, or DataSourceException with f equal to 2008, returns
     * one above Long.MIN_VALUE. Otherwise the delay grows by 1000 per count after the first,
     * capped at 5000: a count of 3 gives 2000, and 7 gives 5000.
     */
    open fun g(errorInfo: com.google.android.gms.internal.play_billing.t_2): Long {
        var error: Throwable? = errorInfo.M as IOException?
        while (error != null) {
            // Errors that are never retried.
            if (error is ParserException || error is FileNotFoundException || error is HttpDataSource.CleartextNotPermittedException ||
                error is Loader.UnexpectedLoaderException ||
                (error is DataSourceException && error.f == 2008)
            ) {
                return -9223372036854775807L
            }
            error = error.cause
        }
        // A count of 1 gives 0, and a count of 0 gives -1000, since nothing bounds the result from
        // below.
        return Math.min((errorInfo.i - 1) * 1000, 5000).toLong()
    }

    override fun getValue(thisRef: Any?, property: rp.u_2): Any? {
        val owner = thisRef as wr.d_2
        // i indexes into the owner's f, so every property using a delegate with the same i reads
        // the same element.
        return owner.f.get(i)
    }

    override fun h(playTimeNanos: Long, start: y.p_2, end: y.p_2, velocity: y.p_2): y.p_2 {
        // With i = 300 the switch comes at 300000000 ns: earlier times return start, and that time
        // or later returns end. r reports this same figure as the duration.
        if (playTimeNanos < i * 1000000L) {
            return start
        }
        return end
    }

    override fun k(target: Any?) {
        // The constructor decides the call: 3 goes to rh.k_2.O2, 7 and 8 go to gc1's H and d, and
        // every other value, including 4, 5 and 9, goes to gc1's n. Each call receives i.
        when (f) {
            3 -> (target as rh.k_2).O2(i)
            7 -> (target as gc1).H(i)
            8 -> (target as gc1).d(i)
            else -> (target as gc1).n(i)
        }
    }

    /**
     * Velocity passes through unchanged, here and in q.
     */
    override fun m(playTimeNanos: Long, start: y.p_2, end: y.p_2, velocity: y.p_2): y.p_2 {
        return velocity
    }

    override fun n(): Int {
        return i
    }

    override fun q(start: y.p_2, end: y.p_2, velocity: y.p_2): y.p_2 {
        return velocity
    }

    override fun r(start: y.p_2, end: y.p_2, velocity: y.p_2): Long {
        return n() * 1000000L
    }

    override fun t(): Int {
        return 0
    }
}
