// Stand-in for an R8 outline under the restorer's name app.outlines.hashing.HashOutlines: folds a
// 64-bit composite key hash into 32 bits by XOR of its halves, as Long.hashCode does.
package app.outlines.hashing

object HashOutlines {
    @JvmStatic fun foldHash(hash: Long): Int = (hash xor (hash ushr 32)).toInt()
}
