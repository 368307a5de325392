/*
 * Two-argument callback that replays a stored call when given a composer and an Integer. Kind 0
 * calls DownloadsScreenKt.showFileActions with a saved modifier, file, two callbacks and two
 * flags. Kind 1 calls BrowserScreens.AddressBar with a saved view model, browser state, cursor
 * controller, tab and two flags. The generic Object fields hold different things per kind, so the
 * casts in invoke must match the order each constructor fills them.
 */
package app.download.ui;

import app.browser.BrowserState;
import app.feed.ui.BrowserScreens;
import app.loading.progress.CursorController;
import app.main.ZeusAppViewModel;
import app.webview2.WebTab;

import i1.r_2;

import java.io.File;

import kp.n_2;

import uo.e0_2;

import v1.p_2;

public final class ParamsAction implements n_2 {
    public final Object firstArg;
    public final Object secondArg;
    public final boolean firstFlag;
    public final Object thirdArg;
    public final boolean secondFlag;
    public final int kind;
    public final Object fourthArg;

    /**
     * Sets kind 0 and ignores flags; firstArg holds the modifier, secondArg the file, thirdArg and
     * fourthArg the two callbacks.
     */
    public ParamsAction(p_2 modifier, boolean firstFlag, File file, kp.a_2 clickCallback, kp.a_2 clickCallback2, boolean secondFlag, int flags) {
        this.kind = 0;
        this.firstArg = modifier;
        this.firstFlag = firstFlag;
        this.secondArg = file;
        this.thirdArg = clickCallback;
        this.fourthArg = clickCallback2;
        this.secondFlag = secondFlag;
    }

    /**
     * Sets kind 1 and ignores flags; the four Object fields hold the view model, browser state,
     * cursor controller and tab in that order.
     */
    public ParamsAction(ZeusAppViewModel zeusAppViewModel, BrowserState browserState, CursorController cursorController, WebTab webTab, boolean firstFlag, boolean secondFlag, int flags) {
        this.kind = 1;
        this.firstArg = zeusAppViewModel;
        this.secondArg = browserState;
        this.thirdArg = cursorController;
        this.fourthArg = webTab;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                p_2 modifier = (p_2) this.firstArg;
                File file = (File) this.secondArg;
                kp.a_2 clickCallback = (kp.a_2) this.thirdArg;
                kp.a_2 clickCallback2 = (kp.a_2) this.fourthArg;
                // The Integer in second is unboxed on the next line and dropped; a null or other
                // type throws there.
                r_2 composer = (r_2) first;
                ((Integer) second).intValue();
                DownloadsScreenKt.showFileActions(modifier, this.firstFlag, file, clickCallback, clickCallback2, this.secondFlag, composer, i1.b_2.F(7));
                break;
            // Any kind other than 0 takes the address bar branch.
            default:
                ZeusAppViewModel zeusAppViewModel = (ZeusAppViewModel) this.firstArg;
                BrowserState browserState = (BrowserState) this.secondArg;
                CursorController cursorController = (CursorController) this.thirdArg;
                WebTab webTab = (WebTab) this.fourthArg;
                r_2 composer2 = (r_2) first;
                ((Integer) second).intValue();
                BrowserScreens.AddressBar(zeusAppViewModel, browserState, cursorController, webTab, this.firstFlag, this.secondFlag, composer2, i1.b_2.F(36353));
                break;
        }
        return e0_2.a;
    }
}
