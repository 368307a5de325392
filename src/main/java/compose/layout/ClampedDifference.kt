/*
 * Measures the gap between two SizeMeasure operands: each width, height and minimum query asks
 * both operands with the same arguments, subtracts the second result from the first and clamps the
 * difference at zero.
 */
package compose.layout

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** Difference of two [SizeMeasure]s, each value clamped at zero. */
class ClampedDifference(
    val first: SizeMeasure,
    val second: SizeMeasure
) : SizeMeasure {

    /**
     * For example, a first width of 100 and a second width of 120 give -20, which is returned as
     * 0; layoutDirection is passed unchanged to both operands.
     */
    override fun getWidth(density: Density, layoutDirection: LayoutDirection): Int =
        (first.getWidth(density, layoutDirection) - second.getWidth(density, layoutDirection))
            .coerceAtLeast(0)

    override fun getHeight(density: Density): Int =
        (first.getHeight(density) - second.getHeight(density)).coerceAtLeast(0)

    override fun getMinWidth(density: Density, layoutDirection: LayoutDirection): Int =
        (first.getMinWidth(density, layoutDirection) - second.getMinWidth(density, layoutDirection))
            .coerceAtLeast(0)

    override fun getMinHeight(density: Density): Int =
        (first.getMinHeight(density) - second.getMinHeight(density)).coerceAtLeast(0)

    /**
     * Equality depends on operand order, so a - b never equals b - a unless the operands
     * themselves are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is ClampedDifference && other.first == first && other.second == second

    override fun hashCode(): Int = 31 * first.hashCode() + second.hashCode()

    override fun toString(): String = "($first - $second)"
}
