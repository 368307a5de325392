/*
 * Holds the full argument set of the tab strip composable so it can be invoked later with only a
 * composer and an Integer. invoke forwards each field in constructor order.
 */
package app.browser.ui;

import app.actions2.TabManager;
import app.loading.progress.CursorController;
import i1.r_2;
import kp.a_2;
import kp.k_2;
import kp.n_2;
import uo.e0_2;
import v1.p_2;
import app.webview2.WebTab;

public final class ComposableWrapper implements n_2 {
    public final p_2 modifier;
    public final CursorController shape;
    public final long color;
    public final long contentColor;
    public final TabManager border;
    public final boolean enabled;
    public final WebTab interactionSource;
    public final k_2 onClick;
    public final a_2 onLongClick;
    public final k_2 content;
    /**
     * Kept as given and combined with 1 only at call time.
     */
    public final int flags;

    public ComposableWrapper(p_2 modifier, CursorController shape, long color, long contentColor, TabManager border, boolean enabled, WebTab interactionSource, k_2 onClick, a_2 onLongClick, k_2 content, int flags) {
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.contentColor = contentColor;
        this.border = border;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        r_2 composer1 = (r_2) composer;
        ((Integer) p2).getClass();
        // OR-ing with 1 sets the lowest bit whatever flags holds, so 6 becomes 7 and 7 stays 7,
        // before the result goes through i1.b_2.F.
        int changed = i1.b_2.F(flags | 1);
        BrowserTabsUiKt.TabStrip(modifier, shape, color, contentColor, border, enabled, interactionSource, onClick, onLongClick, content, composer1, changed);
        return e0_2.a;
    }
}
