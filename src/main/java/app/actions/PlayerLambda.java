/*
 * Renders one of three player composables, chosen by kind. Each one gets the captured viewModel
 * and player together with the first argument cast to r_2.
 */
package app.actions;

import app.exoplayer.VideoPlayerViewModel;

import i1.r_2;

import kp.n_2;

import uo.e0_2;

import v1.p_2;

public final class PlayerLambda implements n_2 {
      public final int kind;
      public final p_2 player;
      public final VideoPlayerViewModel viewModel;

    public PlayerLambda(int flags, int kind, VideoPlayerViewModel viewModel, p_2 player) {
          this.kind = kind;
        this.player = player;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;

        // Every branch passes the fixed value i1.b_2.F(71) rather than a captured argument, so
        // only kind changes what this lambda draws.
        switch (this.kind) {
        case 0:
            VideoPlayerKt.PlayerTopBar(i1.b_2.F(71), composer, viewModel, player);
            break;
        case 1:
            VideoPlayerKt.PlayerBottomBar(i1.b_2.F(71), composer, viewModel, player);
            break;
        // Every kind other than 0 and 1, negatives included, renders PlayerOverlay.
        default:
            VideoPlayerKt.PlayerOverlay(i1.b_2.F(71), composer, viewModel, player);
            break;
        }

        return e0_2.a;
    }
}
