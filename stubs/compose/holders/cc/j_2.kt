// R8 outline holder cc.j_2: its Compose member v(hash), the 32-bit fold of a 64-bit composite key.
@file:Suppress("ClassName", "unused")
package cc

class j_2 private constructor() {
    companion object {
        @JvmStatic fun v(hash: Long): Int = (hash xor (hash ushr 32)).toInt()
    }
}
