/*
 * A Function1 with two modes set by kind. Kind 0 takes an impression count and, once it reaches
 * the remote-config maximum, tracks MaxImpressionsReachedEvent and runs clickCallback. Any other
 * kind tracks CloseClickEvent and runs clickCallback every time.
 */
package app.exoplayer;

import analytics.AnalyticsTracker;
import analytics.CloseClickEvent;
import analytics.MaxImpressionsReachedEvent;

import app.config.RemoteConfigKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VolumeLambda implements Function1 {
    public final Function0 clickCallback;
    public final OutstreamVideoAdHelper helper;
    public final int kind;


    public VolumeLambda(OutstreamVideoAdHelper helper, Function0 clickCallback, int kind) {
        this.kind = kind;
        this.helper = helper;
        this.clickCallback = clickCallback;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // The argument must be a non-null Integer for kind 0.
                int intValue = (int) ((Integer) value);
                OutstreamVideoAdHelper helper = this.helper;
                int intValue2 = helper.firebaseRemoteConfigUtil.getInt(RemoteConfigKey.OUTSTREAM_MAX_IMPRESSIONS);
                // Negative config values are clamped to 0.
                if (intValue2 < 0) {
                    intValue2 = 0;
                }
                // A limit of 0 disables the check; with limit 3 the callback fires for counts 3, 4
                // and upward but not for 2.
                if (1 <= intValue2 && intValue2 <= intValue) {
                    AnalyticsTracker.trackEvent(helper.appTracking, new MaxImpressionsReachedEvent());
                    this.clickCallback.invoke();
                }
                return Unit.INSTANCE;
            default:
                AnalyticsTracker.trackEvent(this.helper.appTracking, new CloseClickEvent());
                this.clickCallback.invoke();
                return Unit.INSTANCE;
        }
    }
}
