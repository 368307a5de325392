// tv-foundation's PivotOffsets under R8's name ce.d_2 (defaults mask, parent fraction): a plain
// value, since nothing scrolls here.
@file:Suppress("ClassName", "unused")
package ce

class d_2(@JvmField val mask: Int, @JvmField val parentFraction: Float)
