/*
 * Holds the nine arguments of one showPlayerScreen call so the call can be repeated later. invoke
 * casts its first argument to r_2, passes all captured values with that composer and a value
 * derived from arg, and returns e0_2.a.
 */
package app.actions;

import com.common.videofinder.VideoInfo;

import app.exoplayer.VideoPlayerViewModel;

import i1.r_2;

import kp.n_2;

import app.main.ZeusAppViewModel;

import uo.e0_2;

public final class ComposeLambda implements n_2 {
    public final VideoPlayerViewModel viewModel;
    public final ZeusAppViewModel host;
    public final VideoInfo info;
    public final kp.a_2 block;
    public final boolean enabled;
    public final kp.k_2 onFirst;
    public final kp.k_2 onSecond;
    public final kp.a_2 onDone;
    /**
     * The lowest bit of this value is forced on before it goes to i1.b_2.F. For example, arg 4
     * becomes 5, and an odd arg such as 7 passes through unchanged.
     */
    public final int arg;

    public ComposeLambda(VideoPlayerViewModel viewModel, ZeusAppViewModel host, VideoInfo info, kp.a_2 block, boolean enabled, kp.k_2 onFirst, kp.k_2 onSecond, kp.a_2 onDone, int arg) {
        this.viewModel = viewModel;
        this.host = host;
        this.info = info;
        this.block = block;
        this.enabled = enabled;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onDone = onDone;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not an r_2 throws ClassCastException here, before
        // showPlayerScreen runs; changedArg is never read.
        r_2 composer = (r_2) composerArg;

        VideoPlayerKt.showPlayerScreen(viewModel, host, info, block, enabled, onFirst, onSecond, onDone, composer, i1.b_2.F(arg | 1));
        return e0_2.a;
    }
}
