/*
 * Captures every argument of OutstreamVideoKt.ExoVideoPlayer so the player can be drawn by a
 * function of a Composer and an Integer. invoke repeats the same call with the captured values
 * each time, so different inputs need a new instance. Three int values are stored alongside the
 * call arguments.
 */
package app.exoplayer;

import android.net.Uri;

import com.common.videofinder.VideoInfo;

import java.net.Proxy;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import analytics.AnalyticsTracker;

public final class ExoPlayerSetupLambda implements Function2 {
    /**
     * The numbered callbacks follow their position among ExoVideoPlayer's arguments: callback1,
     * callback2, clickCallback1, callback3, clickCallback2, clickCallback3.
     */
    public final Function1 callback3;
    public final Function0 clickCallback3;
    public final Proxy proxy;
    /**
     * Boxed Float, so a null volume can be carried through to ExoVideoPlayer unchanged.
     */
    public final Float volume;
    public final boolean autoPlay;
    public final Function1 callback2;
    public final VideoInfo videoInfo;
    public final Function1 callback1;
    public final int changedDefaults;
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public final AnalyticsTracker analyticsTracker;
    public final int changed;
    public final Uri uri;
    public final v1.p_2 modifier;
    public final int changedDefault;
    public final VideoPlayerViewModel viewModel;
    public final Function0 clickCallback2;
    public final Function0 clickCallback1;


    /**
     * Parameters arrive in ExoVideoPlayer's order followed by three ints; the clickCallback
     * parameter is stored as clickCallback1.
     */
    public ExoPlayerSetupLambda(v1.p_2 modifier, androidx.lifecycle.LifecycleOwner lifecycleOwner, VideoPlayerViewModel videoPlayerViewModel, VideoInfo videoInfo, Function1 callback1, Function1 callback2, Uri uri, Function0 clickCallback, Function1 callback3, Float volume, Function0 clickCallback2, boolean autoPlay, Function0 clickCallback3, AnalyticsTracker analyticsTracker, Proxy proxy, int changed, int changedDefault, int changedDefaults) {
        this.modifier = modifier;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = videoPlayerViewModel;
        this.videoInfo = videoInfo;
        this.callback1 = callback1;
        this.callback2 = callback2;
        this.uri = uri;
        this.clickCallback1 = clickCallback;
        this.callback3 = callback3;
        this.volume = volume;
        this.clickCallback2 = clickCallback2;
        this.autoPlay = autoPlay;
        this.clickCallback3 = clickCallback3;
        this.analyticsTracker = analyticsTracker;
        this.proxy = proxy;
        this.changed = changed;
        this.changedDefault = changedDefault;
        this.changedDefaults = changedDefaults;
    }

    public final Object invoke(Object obj, Object obj2) {
        // Throws ClassCastException if the first argument is not a Composer; the Integer argument
        // must be non-null.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int F = i1.b_2.F(this.changed | 1);
        int F2 = i1.b_2.F(this.changedDefault);
        v1.p_2 modifier = this.modifier;
        VideoPlayerViewModel viewModel = this.viewModel;
        VideoInfo videoInfo = this.videoInfo;
        // Arguments go out in the same order the constructor took them, so adding or moving an
        // ExoVideoPlayer parameter means changing the constructor, the fields and this call
        // together.
        OutstreamVideoKt.ExoVideoPlayer(modifier, this.lifecycleOwner, viewModel, videoInfo, this.callback1, this.callback2, this.uri, this.clickCallback1, this.callback3, this.volume, this.clickCallback2, this.autoPlay, this.clickCallback3, this.analyticsTracker, this.proxy);
        return Unit.INSTANCE;
    }
}
