package app.ui.menu;

import app.main.ZeusAppViewModel;
import app.ui9.Unit;

import runtime.Composer;
import runtime.ComposeHelpers;

import functions.Callback2;
import functions.ClickCallback;
import functions.ComposeFunction3;
import functions.Function2;

/**
 * Replays one BrowserScreen call with the captured view model, callbacks and drawer content.
 */
public final class NavHostContent implements Function2 {
    public final ZeusAppViewModel navController;
    public final Callback2 onBack;
    public final Callback2 onSettings;
    public final Callback2 onSearch;
    public final ComposeFunction3 drawerContent;
    public final Callback2 onProfile;
    public final ClickCallback onClose;

     public NavHostContent(ZeusAppViewModel navController, Callback2 onBack, Callback2 onSettings, Callback2 onSearch, ComposeFunction3 drawerContent, Callback2 onProfile, ClickCallback onClose, int changedBits) {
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
        // Only the lowest bit is set and every other bit is zero, the same on every replay.
        int changed = ComposeHelpers.updateChangedFlags(1);
        MainScreenKt.BrowserScreen(navController, onBack, onSettings, onSearch, drawerContent, onProfile, onClose, composer, changed);
        return Unit.INSTANCE;
    }
}
