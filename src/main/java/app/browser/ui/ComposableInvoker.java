/*
 * Defers one of two composables until it is invoked with a composer and an Integer. A modifier and
 * tab render a tab favicon; a list and callback render a bottom sheet list. The float size is
 * passed to both, and the two Object fields are reused by position.
 */
package app.browser.ui;

import app.feedback.ComposeDialogsKt;
import i1.r_2;
import java.util.List;
import kp.a_2;
import kp.n_2;
import uo.e0_2;
import v1.p_2;
import app.webview2.WebTab;

public final class ComposableInvoker implements n_2 {
    /**
     * Set to 0 by the modifier-and-tab constructor and to 1 by the list-and-callback constructor.
     * invoke casts payload and callback by this value, so the two must match.
     */
    public final int kind;
    public final Object payload;
    public final float size;
    public final Object callback;

    public ComposableInvoker(p_2 payload, WebTab callback, float size, int extra) {
        this.kind = 0;
        this.payload = payload;
        this.callback = callback;
        this.size = size;
    }

    public ComposableInvoker(List payload, float size, a_2 callback, int extra) {
        this.kind = 1;
        this.payload = payload;
        this.size = size;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        switch (kind) {
            case 0:
                p_2 modifier = (p_2) payload;
                WebTab state = (WebTab) callback;
                r_2 composer1 = (r_2) composer;
                ((Integer) p2).getClass();
                int changed = i1.b_2.F(455);
                BrowserTabsUiKt.TabFavicon(modifier, state, this.size, composer1, changed);
                break;
            // For kind 1, payload holds the item list and callback the a_2 given; both go to the
            // bottom sheet with F(385).
            default:
                List items = (List) payload;
                a_2 callback = (a_2) this.callback;
                r_2 composer2 = (r_2) composer;
                ((Integer) p2).getClass();
                int changed1 = i1.b_2.F(385);
                ComposeDialogsKt.ListBottomSheet(items, this.size, callback, composer2, changed1);
                break;
        }
        return e0_2.a;
    }
}
