/*
 * One-shot tab command: kind 0 goes back, 1 stops loading, and 2 or any other kind reloads. Each
 * branch then invokes the callback and returns Unit.
 */
package app.browser.ui3;

import kotlin.Unit;

import kp.a_2;

import app.webview2.WebTab;

public final class NavigationAction implements a_2 {
    public final int kind;
    public final WebTab tab;
    public final a_2 callback;

    public NavigationAction(WebTab webTab, a_2 clickCallback, int i) {
        this.kind = i;
        this.tab = webTab;
        this.callback = clickCallback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.tab.goBack();
                // The callback runs only after the tab command has been issued, in every branch.
                this.callback.invoke();
                break;
            case 1:
                this.tab.stopLoading();
                this.callback.invoke();
                break;
            case 2:
                this.tab.reload();
                this.callback.invoke();
                break;
            default:
                this.tab.reload();
                this.callback.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
