/*
 * No-argument click action that first records ClickLockEvent through the view model's tracker and
 * then picks one of three outcomes. If an app PIN is stored, it refreshes the app-lock helper.
 * Otherwise, if the billing state flow holds true, it runs onSuccess. In all remaining cases it
 * sets showPrompt to true. The kind field chooses between two branches whose bodies are identical.
 */
package app.browse.ui;

import kotlinx.coroutines.flow.StateFlow;

import app.home.ClickLockEvent;
import analytics.AnalyticsTracker;
import app.main.ZeusAppViewModel;
import i1.MutableState;
import kp.a_2;
import app.ui9.Unit;

public final class OnBackClick implements a_2 {
    public final int kind;
    public final ZeusAppViewModel viewModel;
    public final a_2 onSuccess;
    public final MutableState showPrompt;

    public OnBackClick(ZeusAppViewModel viewModel, a_2 onSuccess, MutableState showPrompt, int id) {
        this.kind = id;
        this.viewModel = viewModel;
        this.onSuccess = onSuccess;
        this.showPrompt = showPrompt;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AnalyticsTracker.trackEvent(this.viewModel.getAppTracking(), ClickLockEvent.event);
                
                // A PIN of length zero counts as unset. Because a stored PIN is checked first,
                // onSuccess never runs while a PIN exists, whatever the billing value is.
                if (this.viewModel.getAppLockHelper().prefs.getAppPin().getValue().length() > 0) {
                    this.viewModel.getAppLockHelper().refresh();
                } else if (((Boolean) ((StateFlow) this.viewModel.getBilling().lazyStateFlow.getValue()).getValue()).booleanValue()) {
                    this.onSuccess.invoke();
                } else {
                    // This is reached only with no PIN and a false billing value; the caller owns
                    // this state and reacts to it becoming true.
                    this.showPrompt.setValue(Boolean.valueOf(true));
                }

                return Unit.INSTANCE;

            default:
                AnalyticsTracker.trackEvent(this.viewModel.getAppTracking(), ClickLockEvent.event);
                
                if (this.viewModel.getAppLockHelper().prefs.getAppPin().getValue().length() > 0) {
                    this.viewModel.getAppLockHelper().refresh();
                } else if (((Boolean) ((StateFlow) this.viewModel.getBilling().lazyStateFlow.getValue()).getValue()).booleanValue()) {
                    this.onSuccess.invoke();
                } else {
                    this.showPrompt.setValue(Boolean.valueOf(true));
                }

                return Unit.INSTANCE;
        }
    }
}
