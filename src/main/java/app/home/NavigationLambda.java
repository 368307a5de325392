/*
 * Stores a ZeusAppViewModel, six k_2 handlers and four a_2 actions, and passes them in one fixed
 * order to HomeScreenKt.HomeContent when invoked. At call time handlers are cast to Function1 and
 * actions to Function0, so each stored value must implement the matching Kotlin function type or a
 * ClassCastException follows.
 */
package app.home;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.main.ZeusAppViewModel;
import i1.b_2;
import i1.r_2;
import kp.a_2;
import kp.k_2;
import kp.n_2;
import uo.e0_2;

public final class NavigationLambda implements n_2 {
    public final ZeusAppViewModel viewModel;
    public final k_2 firstHandler;
    public final a_2 fourthAction;
    public final int changed;
    public final int changedHigh;
    public final k_2 secondHandler;
    public final k_2 thirdHandler;
    public final k_2 fourthHandler;
    public final a_2 firstAction;
    public final a_2 secondAction;
    public final a_2 thirdAction;
    public final k_2 fifthHandler;
    public final k_2 sixthHandler;

    /**
     * Parameters follow HomeContent's order, with fourthAction after the fifth and sixth handlers.
     * A reordering in either place must be mirrored in the other, because adjacent handlers share
     * a type and a swap would still compile.
     */
    public NavigationLambda(ZeusAppViewModel viewModel, k_2 firstHandler, k_2 secondHandler, k_2 thirdHandler, k_2 fourthHandler, a_2 firstAction, a_2 secondAction, a_2 thirdAction, k_2 fifthHandler, k_2 sixthHandler, a_2 fourthAction, int changed, int changedHigh) {
        this.viewModel = viewModel;
        this.firstHandler = firstHandler;
        this.secondHandler = secondHandler;
        this.thirdHandler = thirdHandler;
        this.fourthHandler = fourthHandler;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fifthHandler = fifthHandler;
        this.sixthHandler = sixthHandler;
        this.fourthAction = fourthAction;
        this.changed = changed;
        this.changedHigh = changedHigh;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        HomeScreenKt.HomeContent(this.viewModel, (Function1) this.firstHandler, (Function1) this.secondHandler, (Function1) this.thirdHandler, (Function1) this.fourthHandler, (Function0) this.firstAction, (Function0) this.secondAction, (Function0) this.thirdAction, (Function1) this.fifthHandler, (Function1) this.sixthHandler, (Function0) this.fourthAction);
        return e0_2.a;
    }
}
