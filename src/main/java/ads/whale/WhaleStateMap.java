/*
 * The static initializer fills a lifecycle-event table and stores it in the public field:
 * ON_RESUME 1, ON_START 2, ON_STOP 3, ON_DESTROY 4, ON_PAUSE 5, every other event 0.
 */
package ads.whale;

import androidx.lifecycle.Lifecycle;

public abstract class WhaleStateMap {
    /**
     * Despite its name, this field holds the Lifecycle.Event table, so it must be indexed by
     * Lifecycle.Event ordinals, not WhaleState ordinals.
     */
    public static final int[] $SwitchMap$ads$whale$WhaleState;

    static {
        // The state table is built but only the lifecycle table is kept.
        int[] iArr = new int[WhaleState.values().length];
        try {
            // Slots are written at fixed positions 0 and 1 rather than through ordinal lookups.
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            WhaleState whaleState = WhaleState.Native;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        int[] iArr2 = new int[Lifecycle.Event.values().length];
        try {
            iArr2[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr2[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr2[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            iArr2[Lifecycle.Event.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            iArr2[Lifecycle.Event.ON_PAUSE.ordinal()] = 5;
        } catch (NoSuchFieldError unused7) {
        }
        $SwitchMap$ads$whale$WhaleState = iArr2;
    }
}
