/*
 * Replays a BrowserToolbarKt.TabIndicator call with the stored modifier and tab. The composer is
 * the first invoke argument and the second is ignored; both branches are the same, so `kind` does
 * not change the output.
 */
package app.browser.ui2;

import app.webview2.WebTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaintComposable implements Function2 {
    public final int kind;
    public final v1.p_2 modifier;
    public final WebTab tab;
    public final int changedFlags;

    public PaintComposable(v1.p_2 modifier, WebTab tab, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.tab = tab;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int kind = this.kind;
        i1.r_2 c = (i1.r_2) composer;
        switch (kind) {
            case 0: {
                // Lowest bit set on the stored flags before F, e.g. 8 becomes 9.
                int flags = i1.b_2.F(this.changedFlags | 1);
                BrowserToolbarKt.TabIndicator(this.modifier, this.tab, c, flags);
                break;
            }
            default: {
                int flags = i1.b_2.F(this.changedFlags | 1);
                BrowserToolbarKt.TabIndicator(this.modifier, this.tab, c, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
