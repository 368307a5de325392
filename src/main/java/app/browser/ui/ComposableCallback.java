/*
 * Captures every argument of the tab item composable so it can run later as a two-argument
 * callable. invoke casts the composer, checks the Integer argument and forwards every captured
 * value along with a changed value from i1.b_2.F(521).
 */
package app.browser.ui;

import app.loading.progress.CursorController;
import i1.r_2;
import kp.a_2;
import kp.n_2;
import uo.e0_2;
import app.webview2.WebTab;

public final class ComposableCallback implements n_2 {
    public final WebTab state;
    public final float elevation;
    public final CursorController shape;
    public final boolean enabled;
    public final boolean checked;
    public final long color1;
    public final long color2;
    public final a_2 onClick;
    public final a_2 onLongClick;

    public ComposableCallback(WebTab state, float elevation, CursorController shape, boolean enabled, boolean checked, long color1, long color2, a_2 onClick, a_2 onLongClick, int extra) {
        this.state = state;
        this.elevation = elevation;
        this.shape = shape;
        this.enabled = enabled;
        this.checked = checked;
        this.color1 = color1;
        this.color2 = color2;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        r_2 composer1 = (r_2) composer;
        ((Integer) p2).getClass();
        int changed = i1.b_2.F(521);
        BrowserTabsUiKt.TabItem(state, this.elevation, shape, enabled, checked, color1, color2, onClick, onLongClick, composer1, changed);
        return e0_2.a;
    }
}
