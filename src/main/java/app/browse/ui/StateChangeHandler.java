package app.browse.ui;

import ads.whale.Place;
import analytics.AnalyticsTracker;
import app.main.ZeusAppViewModel;
import i1.MutableState;
import kp.k_2;
import app.ui9.Unit;

/**
 * Boolean handler with two behaviours. For kind 0 it always clears flagState, and only when the
 * input is true does it record DeleteAll and set output to vo.v_2.f. For any other kind it
 * conditionally copies the input into output. A null input throws in both paths: through unboxing
 * for kind 0 and through getClass for the rest.
 */
public final class StateChangeHandler implements k_2 {
    public final int kind;
    public final MutableState flagState;
    public final ZeusAppViewModel viewModel;
    public final MutableState output;

    public StateChangeHandler(MutableState currentState, ZeusAppViewModel viewModel, MutableState value, int kind) {
        this.kind = kind;
        this.flagState = currentState;
        this.viewModel = viewModel;
        this.output = value;
    }

    @Override
    public final Object invoke(Object newValue) {
        Boolean bool = (Boolean) newValue;
        
        switch (this.kind) {
            case 0:
                boolean confirmed = bool.booleanValue();
                MutableState pendingDialog = this.flagState;
                // The flag is cleared before the input is checked, so it resets for both true and
                // false input.
                pendingDialog.setValue(Boolean.valueOf(false));
                
                if (confirmed) {
                    AnalyticsTracker.trackEvent(this.viewModel.getAppTracking(), DeleteAll.event);
                    this.output.setValue(vo.v_2.f);
                }
                return Unit.INSTANCE;

            default:
                bool.getClass();
                
                // Only updates while the flag is false and the current place is not Home
                boolean isValid = !((Boolean) this.flagState.getValue()).booleanValue() && 
                                  this.viewModel.getWhaleAdHelper().getPlace().getValue() != Place.Home;

                // For example, input true with flagState false and a place other than Home writes
                // true; if flagState is true, output keeps its old value.
                if (isValid) {
                    this.output.setValue(bool);
                }
                return Unit.INSTANCE;
        }
    }
}
