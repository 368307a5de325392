/*
 * Stores a modifier, two floats and a ZeusAppViewModel, and passes them to HomeScreenKt.HomeBanner
 * in that order when invoked. The floats keep their constructor order, first before second, so
 * swapping them at the call site changes which banner dimension each controls.
 */
package app.home;

import app.main.ZeusAppViewModel;
import i1.b_2;
import i1.r_2;
import kp.n_2;
import uo.e0_2;
import v1.p_2;

public final class SizedLambda implements n_2 {
    public final p_2 modifier;
    public final float first;
    public final float second;
    public final ZeusAppViewModel viewModel;

    public SizedLambda(p_2 modifier, float first, float second, ZeusAppViewModel viewModel, int changed) {
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeScreenKt.HomeBanner(this.modifier, this.first, this.second, this.viewModel);
        return e0_2.a;
    }
}
