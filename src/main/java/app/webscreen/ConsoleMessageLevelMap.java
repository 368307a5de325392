/*
 * Builds once, at class initialization, a table from each WebView console message level's ordinal
 * to a branch number from 1 to 5, so a switch can branch on the table entry.
 */
package app.webscreen;

import android.webkit.ConsoleMessage;

public abstract class ConsoleMessageLevelMap {
    // Maps each console message level to its branch index in a switch.
    public static final int[] $SwitchMap$android$webkit$ConsoleMessage$MessageLevel;

    static {
        int[] mapping = new int[ConsoleMessage.MessageLevel.values().length];
        // Each store is guarded separately, so a level missing from the running platform's enum
        // leaves only its own slot unset, and unset slots stay 0.
        try {
            mapping[ConsoleMessage.MessageLevel.DEBUG.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConsoleMessage.MessageLevel.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConsoleMessage.MessageLevel.LOG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConsoleMessage.MessageLevel.TIP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ConsoleMessage.MessageLevel.WARNING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$android$webkit$ConsoleMessage$MessageLevel = mapping;
    }
}
