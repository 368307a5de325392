package app.exoplayer

import android.graphics.Bitmap
import kotlin.math.roundToInt

/**
 * Returns a blurred copy of this bitmap: a box blur of [radius] pixels, run across the rows and
 * then down the columns, on each ARGB channel. An empty bitmap gives null.
 */
fun Bitmap.blur(radius: Float): Bitmap? {
    val w = width
    val h = height
    if (w == 0 || h == 0) return null
    val r = radius.roundToInt().coerceAtLeast(1)
    val pixels = IntArray(w * h)
    getPixels(pixels, 0, w, 0, 0, w, h)
    val rows = IntArray(w * h)
    for (y in 0 until h) boxPass(pixels, rows, y * w, 1, w, r)
    val out = IntArray(w * h)
    for (x in 0 until w) boxPass(rows, out, x, w, h, r)
    val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    result.setPixels(out, 0, w, 0, 0, w, h)
    return result
}

/** Averages each of [count] pixels from [start] (step [step]) with its neighbours within [r], edges clamped. */
private fun boxPass(src: IntArray, dst: IntArray, start: Int, step: Int, count: Int, r: Int) {
    val span = 2 * r + 1
    var a = 0; var red = 0; var g = 0; var b = 0
    fun add(i: Int, sign: Int) {
        val p = src[start + i.coerceIn(0, count - 1) * step]
        a += sign * (p ushr 24); red += sign * ((p shr 16) and 0xff)
        g += sign * ((p shr 8) and 0xff); b += sign * (p and 0xff)
    }
    for (i in -r..r) add(i, 1)
    for (i in 0 until count) {
        dst[start + i * step] = ((a / span) shl 24) or ((red / span) shl 16) or ((g / span) shl 8) or (b / span)
        add(i - r, -1)
        add(i + r + 1, 1)
    }
}
