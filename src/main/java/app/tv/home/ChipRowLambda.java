/*
 * Re-runs one of two HomeSections composables with the stored view model, modifier and callback.
 * Kind 0 calls showSettingsButton, and any other kind calls showVpnSection.
 */
package app.tv.home;

import app.main.ZeusAppViewModel;
import app.ui9.Unit;
import kp.a_2;
import kp.n_2;
import runtime.ComposeHelpers;
import runtime.Composer;
import ui.Modifier2;

public final class ChipRowLambda implements n_2 {
    public final a_2 onAction;
    public final ZeusAppViewModel pageState;
    public final Modifier2 modifier;
    /**
     * The caller's changed flags. Bit 0 is ORed in before they pass through
     * ComposeHelpers.updateChangedFlags.
     */
    public final int flags;
    /**
     * Holds the constructor's kind argument and is the only value the switch reads; 0 selects the
     * settings button.
     */
    public final int changedCopy;

    public ChipRowLambda(ZeusAppViewModel pageState, Modifier2 modifier, a_2 clickCallback, int flags, int kind) {
        this.changedCopy = kind;
        this.pageState = pageState;
        this.modifier = modifier;
        this.onAction = clickCallback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object compose, Object p2) {
        Composer composer = (Composer) compose;
        switch (this.changedCopy) {
            case 0:
                // The arguments go in as flags, composer, callback, view model and modifier, an
                // order that differs from how the fields are declared.
                HomeSections.showSettingsButton(ComposeHelpers.updateChangedFlags(this.flags | 1), composer, this.onAction, this.pageState, this.modifier);
                break;
            default:
                HomeSections.showVpnSection(ComposeHelpers.updateChangedFlags(this.flags | 1), composer, this.onAction, this.pageState, this.modifier);
                break;
        }
        return Unit.INSTANCE;
    }
}
