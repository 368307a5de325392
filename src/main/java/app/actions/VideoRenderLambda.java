/*
 * Calls playVideoInfo with the captured host, viewModel, info and player, and with onDone cast to
 * Function1. The first argument is cast to r_2 beforehand. Every kind makes the same call.
 */
package app.actions;

import com.common.videofinder.VideoInfo;

import app.exoplayer.VideoPlayerViewModel;

import i1.r_2;

import kp.n_2;

import app.main.ZeusAppViewModel;

import uo.e0_2;

import v1.p_2;

public final class VideoRenderLambda implements n_2 {
    public final int kind;
    public final ZeusAppViewModel host;
    public final VideoPlayerViewModel viewModel;
    public final VideoInfo info;
    public final p_2 player;
    /**
     * Declared as kp.k_2, but it must also be a Function1 at runtime for invoke to succeed.
     */
    public final kp.k_2 onDone;
    public final int arg;

    public VideoRenderLambda(ZeusAppViewModel host, VideoPlayerViewModel viewModel, VideoInfo info, p_2 player,
            kp.k_2 onDone, int arg, int kind) {
        this.host = host;
        this.viewModel = viewModel;
        this.info = info;
        this.player = player;
        this.onDone = onDone;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not an r_2 throws ClassCastException here, before playVideoInfo
        // is reached.
        r_2 composer = (r_2) composerArg;

      switch(this.kind) {
          case 0:
              // If onDone does not also implement Function1, the cast throws ClassCastException
              // and playVideoInfo never runs.
              VideoPlayerKt.playVideoInfo(this.host, this.viewModel, this.info, this.player, (kotlin.jvm.functions.Function1) this.onDone);
              break;
          case 1:
              VideoPlayerKt.playVideoInfo(this.host, this.viewModel, this.info, this.player, (kotlin.jvm.functions.Function1) this.onDone);
              break;
          // Every kind other than 0 and 1 reaches this same call.
          default:
              VideoPlayerKt.playVideoInfo(this.host, this.viewModel, this.info, this.player, (kotlin.jvm.functions.Function1) this.onDone);
      }

        return e0_2.a;
    }
}
