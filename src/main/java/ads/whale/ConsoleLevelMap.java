/*
 * Builds a table from ConsoleMessage.MessageLevel ordinals to case numbers for switch statements:
 * DEBUG 1, ERROR 2, LOG 3, TIP 4, WARNING 5. A level not listed keeps 0.
 */
package ads.whale;

import android.webkit.ConsoleMessage;

// Ordinal lookup table for switches over console message levels.
public abstract class ConsoleLevelMap {
    public static final int[] $SwitchMap$android$webkit$ConsoleMessage$MessageLevel;

    static {
        int[] iArr = new int[ConsoleMessage.MessageLevel.values().length];
        // Each entry has its own try. A level constant missing at runtime raises NoSuchFieldError,
        // which is skipped, so that slot stays 0 and the others are still filled.
        try {
            iArr[ConsoleMessage.MessageLevel.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ConsoleMessage.MessageLevel.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[ConsoleMessage.MessageLevel.LOG.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[ConsoleMessage.MessageLevel.TIP.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[ConsoleMessage.MessageLevel.WARNING.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $SwitchMap$android$webkit$ConsoleMessage$MessageLevel = iArr;
    }
}
