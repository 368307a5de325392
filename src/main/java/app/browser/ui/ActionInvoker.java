/*
 * Defers a call of the stored one-argument callback with the stored tab until invoke runs, then
 * returns e0_2.a.
 */
package app.browser.ui;

import kp.a_2;
import kp.k_2;
import uo.e0_2;
import app.webview2.WebTab;

public final class ActionInvoker implements a_2 {
    public final int kind;
    public final k_2 callback;
    public final WebTab arg;

    public ActionInvoker(k_2 callback, WebTab arg, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // Every kind takes the same path, so kind does not change the outcome.
        switch (kind) {
            case 0:
                callback.invoke(arg);
                break;
            case 1:
                callback.invoke(arg);
                break;
            default:
                callback.invoke(arg);
                break;
        }
        return e0_2.a;
    }
}
