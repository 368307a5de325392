/*
 * Defines a base for descriptors holding offset and length. Subclasses implement execute, may
 * override resolve, and use companion helpers that build wq.b_2 values.
 */
package app.download2

import androidx.datastore.preferences.protobuf.k_2
import com.google.android.gms.internal.ads.e8_2
import i1.f2_2
import app.download2.k0_2

// The Byte parameter only gives the primary constructor a signature of its own.
abstract class Descriptor(val offset: Int, val length: Int, marker: Byte, var mode: Int) {

    /**
     * Bit 1 of flags zeroes offset and bit 2 zeroes length, so flags 3 gives 0 and 0. mode starts
     * at 0.
     */
    constructor(offsetA: Int, lengthA: Int, flags: Int) : this(
        if ((flags and 1) != 0) 0 else offsetA,
        if ((flags and 2) != 0) 0 else lengthA,
        0,
        0
    )

    open fun resolve(request: k_2): i1.a_2? = null

    abstract fun execute(
        request: k_2,
        writer: i1.c_2,
        buffer: f2_2,
        handler: e8_2,
        itemSource: k0_2
    )

    companion object {
        fun toRange(d: Descriptor): wq.b_2 = wq.b_2(d.offset + d.length, 1, 0, 1)
        fun defaultRange(): wq.b_2 = wq.b_2(0, 1, 0, 1)
    }

    /**
     * Mode 0 prints the simple class name.
     */
    override fun toString(): String = when (mode) {
        0 -> this::class.simpleName ?: ""
        else -> super.toString()
    }
}
