/*
 * Value type for a tooltip's placement: a packed offset, an alignment and a horizontal centre
 * position, with equality and hashing over all three fields.
 */
package app.popup;

import density.PackedOffset;

public final class TooltipPopupPosition {
    public final long offset;
    public final TooltipAlignment alignment;
    public final float centerPositionX;

    // Zero offset, packed as two 32-bit coordinates.
    public TooltipPopupPosition() {
        this(0L, TooltipAlignment.TopCenter, 0.0F);
    }

    public TooltipPopupPosition(long j, TooltipAlignment tooltipAlignment, float f) {
        this.offset = j;
        this.alignment = tooltipAlignment;
        this.centerPositionX = f;
    }

    @Override
    public final String toString() {
        return "TooltipPopupPosition(offset=" + PackedOffset.format(this.offset) + ", alignment=" + this.alignment + ", centerPositionX=" + this.centerPositionX + ')';
    }

    @Override
    public final int hashCode() {
        long offset = this.offset;
        // The long is folded by XORing its two halves and combined with multiplier 31; for offset
        // 0 and centre 0.0 the hash is alignment.hashCode() * 31.
        int i = (this.alignment.hashCode() + ((int) (offset ^ (offset >>> 32))) * 31) * 31;
        // floatToIntBits gives distinct hashes for 0.0 and -0.0 and one hash for every NaN.
        return Float.floatToIntBits(this.centerPositionX) + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TooltipPopupPosition)) {
            return false;
        }
        TooltipPopupPosition tooltipPopupPosition = (TooltipPopupPosition) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, agreeing
        // with floatToIntBits in hashCode; the alignment is compared by reference.
        if (!PackedOffset.areEqual(this.offset, tooltipPopupPosition.offset) || this.alignment != tooltipPopupPosition.alignment || Float.compare(this.centerPositionX, tooltipPopupPosition.centerPositionX) != 0) {
            return false;
        }
        return true;
    }
}
