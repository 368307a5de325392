/*
 * Zero-argument action that scrolls a TabWebView by a stored dx and dy and returns e0_2.a.
 */
package app.webview2;

import android.view.View;

import kp.a_2;

import uo.e0_2;

public final class ScrollByAction implements a_2 {
    public final int dx;
    public final int dy;
    public final TabWebView view;

    public ScrollByAction(TabWebView tabWebView, int i, int i2) {
        this.view = tabWebView;
        this.dx = i;
        this.dy = i2;
    }

    // Scrolls only along the axes that can still scroll in the given direction.
    @Override
    public final Object invoke() {
        int i = 0;
        // For example, with dx 50 and dy -30 on a page already at its top that can still scroll
        // right, the vertical check fails and scrollBy(50, 0) runs.
        int i2 = this.view.canScrollHorizontally(this.dx) ? this.dx : 0;
        View view = this.view;
        int i3 = this.dy;
        if (view.canScrollVertically(i3)) {
            i = i3;
        }
        view.scrollBy(i2, i);
        return e0_2.a;
    }
}
