/*
 * Pairs a width and a height Dimension; ZERO sets both to Unset.
 */
package geometry

data class Size2(
    val width: Dimension,
    val height: Dimension,
) {
    override fun toString(): String = "Size(width=$width, height=$height)"

    companion object {
        val ZERO = Size2(Dimension.Unset, Dimension.Unset)
    }
}
