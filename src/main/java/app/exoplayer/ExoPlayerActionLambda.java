/*
 * A Compose content function that draws one of two overlays for a VideoPlayerViewModel and
 * modifier, with kind fixed at construction choosing which overlay is drawn.
 */
package app.exoplayer;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExoPlayerActionLambda implements Function2 {
    public final VideoPlayerViewModel viewModel;
    public final v1.p_2 modifier;
    public final int flags, kind;


    public ExoPlayerActionLambda(int flags, int kind, VideoPlayerViewModel viewModel, v1.p_2 modifier) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = kind;
        // The second argument must be a non-null Integer, since the cast and getClass call that
        // follow throw otherwise.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Kind 0 draws the player's state overlay (VideoLoadingOverlay), and any other kind the slow
        // connection hint (SlowConnectionIndicator).
        switch (mode) {
            case 0:
                OutstreamVideoKt.VideoLoadingOverlay(viewModel, modifier);
                break;
            default:
                OutstreamVideoKt.SlowConnectionIndicator(viewModel, modifier);
                break;
        }
        return Unit.INSTANCE;
    }
}
