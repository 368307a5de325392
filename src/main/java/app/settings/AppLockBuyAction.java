package app.settings;

import app.main.ZeusAppViewModel;
import i1.a1;
import kp.a_2;
import uo.e0_2;

/**
 * The app lock premium dialog's upgrade action: closes the dialog, then opens the premium screen
 * with the source "pin_lock". Moved out of the R8-merged app.ui.content2.FlagAction (its kind 0,
 * which hands on here).
 */
public final class AppLockBuyAction implements a_2 {
    public final a1 flag$delegate;
    public final ZeusAppViewModel viewModel$delegate;

    public AppLockBuyAction(a1 mutableState, ZeusAppViewModel zeusAppViewModel) {
        this.flag$delegate = mutableState;
        this.viewModel$delegate = zeusAppViewModel;
    }

    @Override // kp.a_2
    public final Object invoke() {
        this.flag$delegate.setValue(Boolean.FALSE);
        this.viewModel$delegate.openBuyPremium("pin_lock");
        return e0_2.a;
    }
}
