/*
 * Builds a table indexed by Direction ordinal, with one slot per constant, holding 1 at index 5
 * and 0 in every other slot.
 */
package app.ui.actions;

import app.core2.Direction;

public abstract class SwitchMapHolder {

    public static final int[] $SwitchMap$app$core2$Direction;

    static {
        int[] values = new int[Direction.values().length];
        // If the Up constant is missing, the NoSuchFieldError is swallowed and the table is still
        // published, without the 1.
        try {
            // Direction.Up has ordinal 5
            Direction up = Direction.Up;
            values[5] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core2$Direction = values;
    }
}
