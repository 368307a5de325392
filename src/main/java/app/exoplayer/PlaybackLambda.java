/*
 * Captures the arguments of OutstreamVideoKt.VastPlayer and repeats that call whenever it is
 * invoked with a Composer and an Integer. The composer is passed through and flags becomes
 * VastPlayer's last argument after the step below; width, height and the Duration go through
 * unchanged.
 */
package app.exoplayer;

import android.net.Uri;

import java.time.Duration;

import analytics.AnalyticsTracker;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlaybackLambda implements Function2 {
    public final Duration duration;
    public final Function0 clickCallback1;
    public final Function0 clickCallback2;
    public final Function1 callback;
    public final float width;
    public final AnalyticsTracker analyticsTracker;
    public final Uri uri;
    public final int flags;
    public final float height;
    public final String tag;


    public PlaybackLambda(String tag, Uri uri, AnalyticsTracker analyticsTracker, float width, float height, Duration duration, Function0 clickCallback1, Function0 clickCallback2, Function1 callback, int flags) {
        this.tag = tag;
        this.uri = uri;
        this.analyticsTracker = analyticsTracker;
        this.width = width;
        this.height = height;
        this.duration = duration;
        this.clickCallback1 = clickCallback1;
        this.clickCallback2 = clickCallback2;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws if the first argument is not a Composer; the Integer argument must be non-null.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of flags is forced on before i1.b_2.F is applied, e.g. flags 6 becomes 7
        // and flags 7 stays 7.
        int F = i1.b_2.F(this.flags | 1);
        OutstreamVideoKt.VastPlayer(this.tag, this.uri, this.analyticsTracker, this.width, this.height, this.duration, this.clickCallback1, this.clickCallback2, this.callback, composer, F);
        return Unit.INSTANCE;
    }
}
