// Stand-in for Play Billing's ProductDetailsParams.Builder under R8's merged name ra.r_2 (kind 21):
// the product details (i) and the offer token (z).
package ra

class r_2(private val kind: Int, private val flag: Boolean) {
    @JvmField var i: Any? = null
    @JvmField var z: String? = null
}
