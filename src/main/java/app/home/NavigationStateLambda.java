/*
 * Forwards a ZeusAppViewModel and modifier to a home composable, together with the composer and
 * changed ORed with 1 through b_2.F. The constructor's argument order picks the target: (modifier,
 * viewModel) gives type 0 for HomeScreenKt.ResultSection, and (viewModel, modifier) gives type 1
 * for HomeSections.showOptionalAdSection.
 */
package app.home;

import app.main.ZeusAppViewModel;
import app.tv.home.HomeSections;
import i1.b_2;
import i1.r_2;
import kp.n_2;
import uo.e0_2;
import v1.p_2;

public final class NavigationStateLambda implements n_2 {
    public final ZeusAppViewModel viewModel;
    public final p_2 modifier;
    public final int changed;
    public final int type;

    public NavigationStateLambda(ZeusAppViewModel viewModel, p_2 modifier, int changed) {
        this.type = 1;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.changed = changed;
    }

    public NavigationStateLambda(p_2 modifier, ZeusAppViewModel viewModel, int changed) {
        this.type = 0;
        this.modifier = modifier;
        this.viewModel = viewModel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        p_2 modifier = this.modifier;
        ZeusAppViewModel viewModel = this.viewModel;
        r_2 composer = (r_2) obj;
        ((Integer) obj2).intValue();
        // Both targets take the flag first, then the composer, view model and modifier.
        switch (type) {
            case 0:
                HomeScreenKt.ResultSection(b_2.F(this.changed | 1), composer, viewModel, modifier);
                break;
            default:
                HomeSections.showOptionalAdSection(b_2.F(this.changed | 1), composer, viewModel, modifier);
                break;
        }
        return e0_2.a;
    }
}
