/*
 * Maps ad events to player UI changes and callbacks held in a ProxyHolder. Its primary, tertiary
 * and quinary slots must hold a VideoPlayerViewModel, a Function1 and a Function0, or the casts
 * throw. Each event except AD_PROGRESS is logged, then the ordinal of the event type picks one
 * action.
 */
package app.exoplayer;

import app.core.Logger2;

import app.core2.LogState;

import ads.whale.ProxyHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import qg.d_2;
import qg.e_2;

public final class AdEventHandler implements d_2 {
    public final ProxyHolder adsManager;


    public AdEventHandler(ProxyHolder adsManager) {
        this.adsManager = adsManager;
    }

    @Override
    public final void b(com.google.ads.interactivemedia.v3.impl.v0_2 adEvent) {
        ProxyHolder manager = this.adsManager;
        Function0 clickCallback = (Function0) manager.quinary;
        Function1 adCallback = (Function1) manager.tertiary;
        VideoPlayerViewModel vm = (VideoPlayerViewModel) manager.primary;
        e_2 eventType = adEvent.a;
        if (eventType != e_2.AD_PROGRESS) {
            Object logState = LogState.INSTANCE;
            Logger2.d("AdsLoader", "ExoVideoPlayer: AdEvent: " + eventType, null);
        }
        int ordinal = eventType.ordinal();
        // Ordinals 0, 2, 3, 5, 6 and 12 have actions; any other ordinal returns with no effect.
        if (ordinal != 0) {
            if (ordinal != 12) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 5) {
                            if (ordinal != 6) {
                                return;
                            }
                            // Ordinal 6 only hides the controls.
                            vm.isControlsVisible.setValue(Boolean.FALSE);
                            return;
                        }
                        // Ordinal 5 shows the controls and reports Impression.
                        vm.isControlsVisible.setValue(Boolean.TRUE);
                        adCallback.invoke(AdTrackingEvent.Impression);
                        return;
                    }
                    // Ordinal 3 runs the Function0, hides the controls and reports Completed.
                    clickCallback.invoke();
                    vm.isControlsVisible.setValue(Boolean.FALSE);
                    adCallback.invoke(AdTrackingEvent.Completed);
                    return;
                }
                // Ordinal 2 runs the Function0 and reports Click, leaving controls visibility as
                // it was.
                clickCallback.invoke();
                adCallback.invoke(AdTrackingEvent.Click);
                return;
            }
            // Ordinal 12 shows the controls and reports AdPaused.
            vm.isControlsVisible.setValue(Boolean.TRUE);
            adCallback.invoke(AdTrackingEvent.AdPaused);
            return;
        }
        // Ordinal 0 hides the controls and runs the Function0 without sending any tracking event.
        vm.isControlsVisible.setValue(Boolean.FALSE);
        clickCallback.invoke();
    }
}
