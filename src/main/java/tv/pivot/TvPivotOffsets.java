/*
 * Value type for a pivot fraction; childFraction is fixed at 0.0 in equality, hash and text.
 */
package tv.pivot;

public final class TvPivotOffsets {
    public final float parentFraction;

    public TvPivotOffsets(int i, float f) {
        // When bit 0 of i is set, the default 0.3 is used and f is ignored.
        this.parentFraction = (i & 1) != 0 ? 0.3f : f;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TvPivotOffsets) {
                TvPivotOffsets tvPivotOffsets = (TvPivotOffsets) obj;
                // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0,
                // which matches the floatToIntBits hash.
                return Float.compare(this.parentFraction, tvPivotOffsets.parentFraction) == 0 && Float.compare(0.0f, 0.0f) == 0;
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return (Float.floatToIntBits(this.parentFraction) * 31) + Float.floatToIntBits(0.0f);
    }

    public final String toString() {
        return "TvPivotOffsets(parentFraction=" + this.parentFraction + ", childFraction=0.0)";
    }
}
