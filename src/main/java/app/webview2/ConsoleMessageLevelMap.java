/*
 * Builds a lookup table once, when the class loads. It is indexed by ConsoleMessage.MessageLevel
 * ordinal and gives DEBUG, ERROR, LOG, TIP and WARNING the case numbers 1 to 5.
 */
package app.webview2;

import android.webkit.ConsoleMessage;

/**
 * Lookup table from console message level ordinals to switch case indices.
 */
public abstract class ConsoleMessageLevelMap {
    public static final int[] $SwitchMap$android$webkit$ConsoleMessage$MessageLevel;

    static {
        // Sizing the array from values().length keeps every ordinal in range, and any slot left
        // unwritten stays 0.
        int[] is = new int[ConsoleMessage.MessageLevel.values().length];
        // Each store has its own try, so a missing level throws NoSuchFieldError, leaves its slot
        // at 0 and does not stop the later stores.
        try {
            is[ConsoleMessage.MessageLevel.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ConsoleMessage.MessageLevel.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ConsoleMessage.MessageLevel.LOG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[ConsoleMessage.MessageLevel.TIP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[ConsoleMessage.MessageLevel.WARNING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$webkit$ConsoleMessage$MessageLevel = is;
    }
}
