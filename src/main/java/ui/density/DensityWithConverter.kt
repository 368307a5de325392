/*
 * Implements Density with px and dp converted linearly through density, while sp goes through the
 * ScaleConverter by way of dp.
 */
package ui.density

import fontscale.ScaleConverter

data class DensityWithConverter(
  override val density: Float,
  override val fontScale: Float,
  val converter: ScaleConverter
) : Density {

    override fun toSp(px: Float): TextUnit = converter.convertDpToSp(toDp(px).value).sp

    /**
     * With density 2, 10 px becomes 5 dp.
     */
    override fun toDp(px: Float): Dp = (px / density).dp

    override fun toDp(px: Int): Dp = (px / density).dp

    override fun toPx(dp: Dp): Float = dp.value * density

    override fun toDp(sp: TextUnit): Dp {
        // Units other than Sp fail this check with IllegalStateException.
        check(sp.type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return converter.convertSpToDp(sp.value).dp
    }
}
