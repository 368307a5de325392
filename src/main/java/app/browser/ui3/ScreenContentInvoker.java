/*
 * Composer invocation that redraws BrowserScreens.showFullscreenBar with the stored browser state
 * and both click callbacks. Both kinds make the same call, so kind does not change behaviour.
 */
package app.browser.ui3;

import app.browser.BrowserState;

import kotlin.Unit;

import kp.a_2;
import kp.n_2;

import runtime.ComposeHelpers;
import runtime.UiComposer;

public final class ScreenContentInvoker implements n_2 {
    public final int kind;
    public final BrowserState state;
    public final a_2 onMenuClick;
    public final a_2 onDownloadsClick;
    public final int flags;

    public ScreenContentInvoker(BrowserState browserState, a_2 clickCallback, a_2 clickCallback2, int i, int i2) {
        this.kind = i2;
        this.state = browserState;
        this.onMenuClick = clickCallback;
        this.onDownloadsClick = clickCallback2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // The stored flags get bit 1 set and are normalised by updateChangedFlags; the
                // flags passed into invoke are not used.
                BrowserScreens.showFullscreenBar(this.state, this.onMenuClick, this.onDownloadsClick, composer, ComposeHelpers.updateChangedFlags(this.flags | 1));
                break;
            default:
                BrowserScreens.showFullscreenBar(this.state, this.onMenuClick, this.onDownloadsClick, composer, ComposeHelpers.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
