/*
 * Maps font sizes between sp and dp through two parallel lookup tables. Each direction goes
 * through MathUtils.lookupAndInterpolate, with the tables swapped for the reverse direction.
 * Equality, hashing and printing use the array contents rather than identity.
 */
package fontscale

import mathutil.MathUtils

/**
 * Immutable converter for font-scale aware sp-to-dp conversions.
 *
 * For a conversion, the only valid input and output units are SP and DP.
 */
class FontScaleConverter(
    val fromSpValues: FloatArray,
    val toDpValues: FloatArray,
) : ScaleConverter {

    init {
        // Index i pairs fromSpValues[i] with toDpValues[i], so both arrays must have the same
        // nonzero length; otherwise construction throws IllegalArgumentException.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun convertSpToDp(sp: Float): Float {
        return MathUtils.lookupAndInterpolate(sp, fromSpValues, toDpValues)
    }

    override fun convertDpToSp(dp: Float): Float {
        return MathUtils.lookupAndInterpolate(dp, toDpValues, fromSpValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontScaleConverter) return false

        return fromSpValues.contentEquals(other.fromSpValues) &&
            toDpValues.contentEquals(other.toDpValues)
    }

    /**
     * Combines the two content hashes with the 31 multiplier, so converters that are equal under
     * equals also hash alike.
     */
    override fun hashCode(): Int {
        var result = fromSpValues.contentHashCode()
        result = 31 * result + toDpValues.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "FontScaleConverter{" +
            "fromSpValues=${fromSpValues.contentToString()}, " +
            "toDpValues=${toDpValues.contentToString()}" +
            "}"
    }
}
