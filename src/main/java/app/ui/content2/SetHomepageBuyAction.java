package app.ui.content2;

import app.main.ZeusAppViewModel;

import i1.a1;

import kp.a_2;

import uo.e0_2;

/**
 * The homepage premium dialog's upgrade action: opens the premium screen with the source tag
 * "set_homepage", then clears the dialog's flag. Moved out of the R8-merged FlagAction (its kind 1),
 * which hands that kind on to this class.
 */
public final class SetHomepageBuyAction implements a_2 {
    public final a1 flag$delegate;
    public final ZeusAppViewModel viewModel$delegate;

    public SetHomepageBuyAction(a1 mutableState, ZeusAppViewModel zeusAppViewModel) {
        this.flag$delegate = mutableState;
        this.viewModel$delegate = zeusAppViewModel;
    }

    @Override // kp.a_2
    public final Object invoke() {
        this.viewModel$delegate.openBuyPremium("set_homepage");
        this.flag$delegate.setValue(Boolean.FALSE);
        return e0_2.a;
    }
}
