// Stand-in: mn.b_2 is ZXing's BitMatrix as the app's inlined QR writer uses it. The writer sizes it by
// setting the fields itself (f width, i height, z row size in 32-bit words, M the words), which the real,
// final BitMatrix does not allow; a(x, y) reads a bit as BitMatrix.get does.
@file:Suppress("ClassName", "PropertyName")
package mn

class b_2 {
    @JvmField var f: Int = 0
    @JvmField var i: Int = 0
    @JvmField var z: Int = 0
    @JvmField var M: IntArray = IntArray(0)

    fun a(x: Int, y: Int): Boolean = ((M[y * z + x / 32] ushr (x and 0x1f)) and 1) != 0
}
