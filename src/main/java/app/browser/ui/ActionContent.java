/*
 * Wraps one of two screen composables as a two-argument callable. The constructor used fixes which
 * screen it is; invoke casts its arguments and forwards the stored callback and tab state.
 */
package app.browser.ui;

import app.ui7.AppScreens;
import i1.r_2;
import kp.a_2;
import kp.n_2;
import uo.e0_2;
import app.webview2.WebTab;

public final class ActionContent implements n_2 {
    public final int kind;
    public final a_2 callback;
    public final WebTab state;

    /**
     * Callback-first argument order selects kind 1, which invoke routes to the share screen.
     */
    public ActionContent(a_2 callback, WebTab state, int extra) {
        this.kind = 1;
        this.callback = callback;
        this.state = state;
    }

    /**
     * State-first argument order selects kind 0, which invoke routes to the SSL error page.
     */
    public ActionContent(WebTab state, a_2 callback, int extra) {
        this.kind = 0;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composer, Object p2) {
        int kind = this.kind;
        r_2 composer1 = (r_2) composer;
        ((Integer) p2).getClass();
        switch (kind) {
            case 0:
                BrowserTabsUiKt.SslErrorPage(i1.b_2.F(9), composer1, callback, state);
                break;
            default:
                AppScreens.ShareScreen(i1.b_2.F(65), composer1, callback, state);
                break;
        }
        return e0_2.a;
    }
}
