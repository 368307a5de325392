/*
 * Bundles sixteen packed color values into one immutable value object. Its equality and hashing
 * cover every slot, so two schemes match only when all sixteen colors do.
 */
package app.ui;

import app.graphics.ButtonColors;

import app.data.StringFormat;

import app.runtime.LongHash;

public final class ColorScheme2 {
    /**
     * Colors are kept as raw long values and compared through ButtonColors.colorEquals rather than
     * with == on the fields directly.
     */
    public final long color1;
    public final long color10;
    public final long color11;
    public final long color12;
    public final long color13;
    public final long color14;
    public final long color15;
    public final long color16;
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    public final long color6;
    public final long color7;
    public final long color8;
    public final long color9;

    /**
     * Arguments map by position to color1 through color16, so callers must pass them in exactly
     * this order.
     */
    public ColorScheme2(long j, long j2, long j3, long j4, long j5, long j6, long j7, long j8, long j9, long j10, long j11, long j12, long j13, long j14, long j15, long j16) {
        this.color1 = j;
        this.color2 = j2;
        this.color3 = j3;
        this.color4 = j4;
        this.color5 = j5;
        this.color6 = j6;
        this.color7 = j7;
        this.color8 = j8;
        this.color9 = j9;
        this.color10 = j10;
        this.color11 = j11;
        this.color12 = j12;
        this.color13 = j13;
        this.color14 = j14;
        this.color15 = j15;
        this.color16 = j16;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ColorScheme2)) {
            return false;
        }
        ColorScheme2 colorScheme2 = (ColorScheme2) obj;
        // All sixteen slots must match. The chain stops at the first mismatch, so the order of
        // checks affects only speed, not the result.
        return ButtonColors.colorEquals(this.color1, colorScheme2.color1) && ButtonColors.colorEquals(this.color2, colorScheme2.color2) && ButtonColors.colorEquals(this.color3, colorScheme2.color3) && ButtonColors.colorEquals(this.color4, colorScheme2.color4) && ButtonColors.colorEquals(this.color5, colorScheme2.color5) && ButtonColors.colorEquals(this.color6, colorScheme2.color6) && ButtonColors.colorEquals(this.color7, colorScheme2.color7) && ButtonColors.colorEquals(this.color8, colorScheme2.color8) && ButtonColors.colorEquals(this.color9, colorScheme2.color9) && ButtonColors.colorEquals(this.color10, colorScheme2.color10) && ButtonColors.colorEquals(this.color11, colorScheme2.color11) && ButtonColors.colorEquals(this.color12, colorScheme2.color12) && ButtonColors.colorEquals(this.color13, colorScheme2.color13) && ButtonColors.colorEquals(this.color14, colorScheme2.color14) && ButtonColors.colorEquals(this.color15, colorScheme2.color15) && ButtonColors.colorEquals(this.color16, colorScheme2.color16);
    }

    public final int hashCode() {
        int i = ButtonColors.hashSeed;
        // Begins with color1's hash times 31, folds color2 through color15 in turn with
        // StringFormat.combineHash and multiplier 31, then adds color16's hash. A field added to
        // equals must be folded in here too, so that equal schemes keep equal hashes.
        return LongHash.hashLong(this.color16) + StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(StringFormat.combineHash(LongHash.hashLong(this.color1) * 31, 31, this.color2), 31, this.color3), 31, this.color4), 31, this.color5), 31, this.color6), 31, this.color7), 31, this.color8), 31, this.color9), 31, this.color10), 31, this.color11), 31, this.color12), 31, this.color13), 31, this.color14), 31, this.color15);
    }
}
