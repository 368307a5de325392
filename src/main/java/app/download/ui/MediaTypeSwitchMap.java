/*
 * Table indexed by MediaType ordinal: VIDEO holds 1, every other constant 0.
 */
package app.download.ui;

import app.core2.MediaType;

// Maps MediaType constants to switch case labels.
public abstract class MediaTypeSwitchMap {
    public static final int[] $SwitchMap$app$core$MediaType;

    static {
        int[] map = new int[MediaType.values().length];
        // NoSuchFieldError is swallowed, leaving that slot 0 when VIDEO is absent at run time.
        try {
            map[MediaType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$core$MediaType = map;
    }
}
