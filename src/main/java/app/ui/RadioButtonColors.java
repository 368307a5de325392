/*
 * Holds the four radio-button colors, one for each pairing of enabled or disabled with selected or
 * unselected, as an immutable value. RadioButtonDefaults picks one per state and caches a default
 * instance on the theme object.
 */
package app.ui;

import app.graphics.ButtonColors;

import app.data.StringFormat;

import app.runtime.LongHash;

public final class RadioButtonColors {
    public final long disabledSelectedColor;
    public final long disabledUnselectedColor;
    public final long enabledSelectedColor;
    public final long enabledUnselectedColor;

    /**
     * Argument order is enabled-selected, enabled-unselected, disabled-selected,
     * disabled-unselected, and the defaults builder relies on it.
     */
    public RadioButtonColors(long j, long j2, long j3, long j4) {
        this.enabledSelectedColor = j;
        this.enabledUnselectedColor = j2;
        this.disabledSelectedColor = j3;
        this.disabledUnselectedColor = j4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof RadioButtonColors)) {
            return false;
        }
        RadioButtonColors radioButtonColors = (RadioButtonColors) obj;
        return ButtonColors.colorEquals(this.enabledSelectedColor, radioButtonColors.enabledSelectedColor) && ButtonColors.colorEquals(this.enabledUnselectedColor, radioButtonColors.enabledUnselectedColor) && ButtonColors.colorEquals(this.disabledSelectedColor, radioButtonColors.disabledSelectedColor) && ButtonColors.colorEquals(this.disabledUnselectedColor, radioButtonColors.disabledUnselectedColor);
    }

    public final int hashCode() {
        int i = ButtonColors.hashSeed;
        // Same folding as ColorScheme2: enabledSelectedColor's hash times 31 comes first, the two
        // middle colors are combined in turn, and disabledUnselectedColor's hash is added last.
        return LongHash.hashLong(this.disabledUnselectedColor) + StringFormat.combineHash(StringFormat.combineHash(LongHash.hashLong(this.enabledSelectedColor) * 31, 31, this.enabledUnselectedColor), 31, this.disabledSelectedColor);
    }
}
