package app.ui.menu;

import app.main.ZeusAppViewModel;
import app.ui9.Unit;

import runtime.Composer;
import runtime.ComposeHelpers;

import functions.Callback2;
import functions.ClickCallback;
import functions.ComposeFunction3;
import functions.Function2;

import modifier.Modifier2;

/**
 * Captures the arguments of one TabContent call, including the current destination, so invoke can
 * replay it.
 */
public final class BottomBarContent implements Function2 {
    public final ZeusAppViewModel navController;
    public final Modifier2 modifier;
    public final Callback2 onHome;
    public final Callback2 onVideos;
    public final Callback2 onSearch;
    public final ComposeFunction3 content;
    public final Callback2 onProfile;
    public final ClickCallback onClose;
    public final Destination destination;
    public final Callback2 onSettings;
    public final int changedBits;

    public BottomBarContent(ZeusAppViewModel navController, Modifier2 modifier, Callback2 onHome, Callback2 onVideos, Callback2 onSearch, ComposeFunction3 content, Callback2 onProfile, ClickCallback onClose, Destination destination, Callback2 onSettings, int changedBits) {
        this.navController = navController;
        this.modifier = modifier;
        this.onHome = onHome;
        this.onVideos = onVideos;
        this.onSearch = onSearch;
        this.content = content;
        this.onProfile = onProfile;
        this.onClose = onClose;
        this.destination = destination;
        this.onSettings = onSettings;
        this.changedBits = changedBits;
    }

    /**
     * The second argument must be a non-null Integer, or the cast throws. Its value is ignored.
     */
    @Override
    public final Object invoke(Object composerValue, Object intValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) intValue).getClass();
        // Bit 0 is set before normalising. The other bits keep what changedBits recorded.
        int changed = ComposeHelpers.updateChangedFlags(changedBits | 1);
        MainScreenKt.TabContent(navController, modifier, onHome, onVideos, onSearch, content, onProfile, onClose, destination, onSettings, composer, changed);
        return Unit.INSTANCE;
    }
}
