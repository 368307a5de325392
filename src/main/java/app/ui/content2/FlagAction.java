/*
 * Implements a no-argument callback over a Boolean state holder and the app view model, with
 * $r8$classId choosing one of eight actions. Kinds 0 and 1 delegate to separate buy-action
 * classes. Kinds 2, 5 and 7 set the flag false and call openBuyPremium with a string tag. Kind 3
 * sets billing enabled to the inverse of the flag, kind 4 stops or starts the home banner test ad,
 * and kind 6 records a clear-data event and sets the flag true. The two constructors differ only
 * in argument order.
 */
package app.ui.content2;

import analytics.AnalyticsTracker;

import app.ads.CustomAdsLoader;
import app.core.Logger2;
import app.core2.LogState;
import app.data.MultiStepCoroutine;
import app.home.ClickClearDataEvent;
import app.main.ZeusAppViewModel;

import kotlinx.coroutines.Job;

import i1.a1;

import is.e1_2;

import kp.a_2;

import uo.e0_2;

public final class FlagAction implements a_2 {
    public final int $r8$classId;
    public final a1 flag$delegate;
    public final ZeusAppViewModel viewModel$delegate;

    public FlagAction(a1 mutableState, ZeusAppViewModel zeusAppViewModel, int i) {
        this.$r8$classId = i;
        this.flag$delegate = mutableState;
        this.viewModel$delegate = zeusAppViewModel;
    }

    public FlagAction(ZeusAppViewModel zeusAppViewModel, a1 mutableState, int i) {
        this.$r8$classId = i;
        this.viewModel$delegate = zeusAppViewModel;
        this.flag$delegate = mutableState;
    }

    @Override // kp.a_2
    public final Object invoke() {
        int i = this.$r8$classId;
        kotlin.Unit unit = e0_2.a;
        a1 mutableState = this.flag$delegate;
        ZeusAppViewModel zeusAppViewModel = this.viewModel$delegate;
        switch (i) {
            case 0:
                return new app.settings.AppLockBuyAction(mutableState, zeusAppViewModel).invoke();
            case 1:
                // Kind 1 (the homepage premium dialog's upgrade action) is in SetHomepageBuyAction.
                return new SetHomepageBuyAction(mutableState, zeusAppViewModel).invoke();
            case 2:
                mutableState.setValue(Boolean.FALSE);
                zeusAppViewModel.openBuyPremium("pin_lock");
                return unit;
            case 3:
                // The flag is only read here: true turns billing off and false turns it on.
                zeusAppViewModel.billing.setEnabled(!((Boolean) mutableState.getValue()).booleanValue());
                return unit;
            case 4:
                CustomAdsLoader customAdsLoader = zeusAppViewModel.customAdsLoader;
                // A true flag takes the stop path, which passes any running job to b(null), clears
                // loadJob and sets loadingState false; a false flag takes the start path.
                if (((Boolean) mutableState.getValue()).booleanValue()) {
                    Job job2 = customAdsLoader.loadJob;
                    if (job2 != null) {
                        job2.b(null);
                    }
                    customAdsLoader.loadJob = null;
                    e1_2 mutableStateFlow = customAdsLoader.loadingState;
                    Boolean bool = Boolean.FALSE;
                    mutableStateFlow.getClass();
                    mutableStateFlow.i(null, bool);
                } else {
                    customAdsLoader.getClass();
                    Object obj = LogState.lock;
                    Logger2.debug("CustomAdsLoader", "startHomeBannerTestAd", null);
                    e1_2 mutableStateFlow2 = customAdsLoader.loadingState;
                    Boolean bool2 = Boolean.TRUE;
                    mutableStateFlow2.getClass();
                    // loadingState becomes true before the old job is handled and the new one
                    // launched, so the state already reads true while the launch happens.
                    mutableStateFlow2.i(null, bool2);
                    // Any previous job gets b(null) before loadJob is replaced by the job that
                    // fs.c0_2.C returns for MultiStepCoroutine kind 19.
                    Job job22 = customAdsLoader.loadJob;
                    if (job22 != null) {
                        job22.b(null);
                    }
                    customAdsLoader.loadJob = fs.c0_2.C(customAdsLoader.scope, null, null, new MultiStepCoroutine(customAdsLoader, null, 19), 3);
                }
                return unit;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                zeusAppViewModel.openBuyPremium("pin_lock");
                return unit;
            case 6:
                AnalyticsTracker.trackEvent(zeusAppViewModel.appTracking, ClickClearDataEvent.event);
                // The event is recorded before the flag is set true.
                mutableState.setValue(Boolean.TRUE);
                return unit;
            default:
                zeusAppViewModel.openBuyPremium("shortcuts");
                // Unlike kinds 2 and 5, this kind opens the purchase flow before clearing the
                // flag.
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
