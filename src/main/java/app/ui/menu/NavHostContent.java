/*
 * Replays one MainScreenKt.BrowserScreen call with the stored navController, five callbacks and
 * drawerContent, plus the given Composer and a mask.
 */
package app.ui.menu;

import app.main.ZeusAppViewModel;
import app.ui9.Unit;

import runtime.Composer;
import runtime.ComposeHelpers;

import kp.k_2;
import kp.a_2;
import kp.o_2;
import kp.n_2;

public final class NavHostContent implements n_2 {
    public final ZeusAppViewModel navController;
    public final k_2 onBack;
    public final k_2 onSettings;
    public final k_2 onSearch;
    public final o_2 drawerContent;
    public final k_2 onProfile;
    public final a_2 onClose;

     public NavHostContent(ZeusAppViewModel navController, k_2 onBack, k_2 onSettings, k_2 onSearch, o_2 drawerContent, k_2 onProfile, a_2 onClose, int changedBits) {
        this.navController = navController;
        this.onBack = onBack;
        this.onSettings = onSettings;
        this.onSearch = onSearch;
        this.drawerContent = drawerContent;
        this.onProfile = onProfile;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object composerValue, Object intValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) intValue).getClass();
        // The mask is refreshed from the constant 1, which has only the lowest bit set, rather
        // than from a captured value.
        int changed = ComposeHelpers.updateChangedFlags(1);
        // onBack, onSettings, onSearch and onProfile share the type k_2, so their positions must
        // match BrowserScreen's parameters.
        MainScreenKt.BrowserScreen(navController, onBack, onSettings, onSearch, drawerContent, onProfile, onClose, composer, changed);
        return Unit.INSTANCE;
    }
}
