/*
 * Replays one MainScreenKt.TabContent call from stored values. invoke casts the k_2 callbacks to
 * Function1, content to Function3 and onClose to Function0. It passes them with navController,
 * modifier and destination in TabContent's order and returns Unit.INSTANCE.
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

import modifier.Modifier2;

public final class BottomBarContent implements n_2 {
    public final ZeusAppViewModel navController;
    public final Modifier2 modifier;
    public final k_2 onHome;
    public final k_2 onVideos;
    public final k_2 onSearch;
    /**
     * The only o_2 field; TabContent receives it as a Function3.
     */
    public final o_2 content;
    public final k_2 onProfile;
    public final a_2 onClose;
    public final Destination destination;
    public final k_2 onSettings;
    public final int changedBits;

    public BottomBarContent(ZeusAppViewModel navController, Modifier2 modifier, k_2 onHome, k_2 onVideos, k_2 onSearch, o_2 content, k_2 onProfile, a_2 onClose, Destination destination, k_2 onSettings, int changedBits) {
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

    @Override
    public final Object invoke(Object composerValue, Object intValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) intValue).getClass();
        int changed = ComposeHelpers.updateChangedFlags(changedBits | 1);
        // The casts are checked when invoke runs. A stored k_2 that is not also a Function1, or a
        // content or onClose that is not a Function3 or Function0, ends in ClassCastException
        // before TabContent is entered. The five Function1 callbacks share a type, so their order
        // must match TabContent's parameters.
        MainScreenKt.TabContent(navController, modifier, (kotlin.jvm.functions.Function1) onHome, (kotlin.jvm.functions.Function1) onVideos, (kotlin.jvm.functions.Function1) onSearch, (kotlin.jvm.functions.Function3) content, (kotlin.jvm.functions.Function1) onProfile, (kotlin.jvm.functions.Function0) onClose, destination, (kotlin.jvm.functions.Function1) onSettings);
        return Unit.INSTANCE;
    }
}
