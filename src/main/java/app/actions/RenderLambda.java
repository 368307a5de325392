/*
 * Re-invokes PlayerContent or PlayerOptions with the captured viewModel and block. It forwards the
 * first argument cast to r_2 and arg with its lowest bit set.
 */
package app.actions;

import app.exoplayer.VideoPlayerViewModel;

import i1.r_2;

import kp.n_2;

import uo.e0_2;

public final class RenderLambda implements n_2 {
      public final VideoPlayerViewModel viewModel;
      public final kp.a_2 block;
      public final int arg;
      public final int kind;

    public RenderLambda(VideoPlayerViewModel viewModel, kp.a_2 block, int arg, int kind) {
        this.viewModel = viewModel;
        this.block = block;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r_2 composer = (r_2) composerArg;
        // kind selects which composable this shared lambda re-invokes
        switch (kind) {
            // Kinds 0 and 1 give the same PlayerContent call; only the fallthrough below draws
            // something different.
            case 0: {
                VideoPlayerKt.PlayerContent(viewModel, block, composer, i1.b_2.F(arg | 1));
                return e0_2.a;
            }
            case 1: {
                VideoPlayerKt.PlayerContent(viewModel, block, composer, i1.b_2.F(arg | 1));
                return e0_2.a;
            }
        }
        // Any kind other than 0 or 1 reaches PlayerOptions. With arg 2, the value handed to
        // i1.b_2.F is 3.
        VideoPlayerKt.PlayerOptions(viewModel, block, composer, i1.b_2.F(arg | 1));
        return e0_2.a;
    }
}
