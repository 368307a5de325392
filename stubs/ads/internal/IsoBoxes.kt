// Stand-in for the MP4 (ISO base media) box reader inside the Mobile Ads SDK
// (com.google.android.gms.internal.ads): reads the box tree of a buffer, with movie (moov)
// containers and movie headers (mvhd: timescale and duration); other boxes are skipped.
package com.google.android.gms.internal.ads

import java.nio.ByteBuffer

/** The bytes that boxes are read from. */
class yt_2(@JvmField val buffer: ByteBuffer)

/** The box factory: which box class a type gets. */
class zt_2 {
    fun make(type: String): Any = when (type) {
        "moov" -> x8()
        "mvhd" -> y8_2()
        else -> OtherBox(type)
    }

    companion object {
        @JvmField val c = zt_2()
    }
}

class OtherBox(val type: String)

/** A container box: its children [O], read at once, so no source [i] is left to read lazily. */
open class n91 {
    @JvmField var i: yt_2? = null
    @JvmField var z: Any? = P
    @JvmField val O: MutableList<Any> = ArrayList()

    /** Reads the boxes of [data] (from its position to its limit) as children. */
    protected fun readChildren(data: ByteBuffer, factory: zt_2) {
        while (data.remaining() >= 8) {
            val start = data.position()
            var size = data.int.toLong() and 0xffffffffL
            val type = String(ByteArray(4).also { data.get(it) }, Charsets.ISO_8859_1)
            if (size == 1L) size = data.long
            if (size == 0L) size = (data.limit() - start).toLong()
            val end = start + size
            require(size >= data.position() - start && end <= data.limit()) { "bad box size $size for $type" }
            val payload = data.duplicate().apply { limit(end.toInt()) }
            val box = factory.make(type)
            when (box) {
                is n91 -> box.readChildren(payload, factory)
                is y8_2 -> box.read(payload)
            }
            O.add(box)
            data.position(end.toInt())
        }
    }

    companion object {
        /** Marks a container with nothing left to read. */
        @JvmField val P = Any()
    }
}

/** The file: the top-level boxes of a buffer. */
class v8_2(source: yt_2, factory: zt_2) : n91() {
    init {
        readChildren(source.buffer.duplicate(), factory)
    }
}

/** The movie box. */
class x8 : n91()

/** The movie header box: timescale [U] (units a second) and duration [V]. */
class y8_2 {
    @JvmField var U = 0L
    @JvmField var V = 0L

    fun read(data: ByteBuffer) {
        val version = data.get().toInt()
        data.position(data.position() + 3)  // flags
        if (version == 1) {
            data.position(data.position() + 16)  // creation and modification times
            U = data.int.toLong() and 0xffffffffL
            V = data.long
        } else {
            data.position(data.position() + 8)
            U = data.int.toLong() and 0xffffffffL
            V = data.int.toLong() and 0xffffffffL
        }
    }
}

/** The children of a container still being read lazily; here all are read, so it is the list. */
class q91(private val children: List<Any>, private val owner: n91) : Iterable<Any> {
    override fun iterator() = children.iterator()
}
