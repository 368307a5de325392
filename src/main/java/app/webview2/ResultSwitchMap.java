package app.webview2;

/**
 * Lookup table from page load action ordinals to switch case indices.
 */
public abstract class ResultSwitchMap {
    public static final int[] $SwitchMap$app$webview2$PageLoadAction;

    static {
        int[] is = new int[ViewportMode.values().length];
        try {
            Object companion = ViewportMode.Companion;
            // Indices 0 and 1 are written directly, so this table needs ViewportMode to have at
            // least two constants.
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Object companion = ViewportMode.Companion;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$webview2$PageLoadAction = is;
    }
}
