/*
 * Composer invocation that shows one of two dialogs for the browser state with a trigger callback:
 * kind 0 shows the close-all-tabs dialog and any other kind the fullscreen prompt.
 */
package app.browser.ui3;

import app.browser.BrowserState;

import kotlin.Unit;

import kp.a_2;
import kp.n_2;

import runtime.ComposeHelpers;
import runtime.UiComposer;

public final class ScreenStateAction implements n_2 {
    public final int kind;
    public final BrowserState state;
    public final a_2 dialogTrigger;
    public final int flags;

    public ScreenStateAction(BrowserState browserState, a_2 clickCallback, int i, int i2) {
        this.kind = i2;
        this.state = browserState;
        this.dialogTrigger = clickCallback;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                BrowserScreens.showCloseAllTabsDialog(this.state, this.dialogTrigger, composer, ComposeHelpers.updateChangedFlags(this.flags | 1));
                break;
            default:
                BrowserScreens.showFullscreenPrompt(this.state, this.dialogTrigger, composer, ComposeHelpers.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
