/*
 * Table of int codes for Mode, sized by Mode.values(). Slot 0 holds 1 and every other slot stays
 * 0.
 */
package app.home;

import ads.whale.Mode;

public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$ads$whale$Mode;

    static {
        int[] map = new int[Mode.values().length];
        // A NoSuchFieldError from reading Mode.None is caught, so the table is still assigned.
        try {
            Mode mode = Mode.None;
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ads$whale$Mode = map;
    }
}
