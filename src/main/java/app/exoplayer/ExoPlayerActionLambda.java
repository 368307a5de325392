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
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Kind 0 draws PlayerStateOverlay, and any other kind draws SlowConnectionWarning. Both
        // get flags with the low bit set.
        switch (mode) {
            case 0:
                OutstreamVideoKt.PlayerStateOverlay(i1.b_2.F(flags | 1), composer, viewModel, modifier);
                break;
            default:
                OutstreamVideoKt.SlowConnectionWarning(i1.b_2.F(flags | 1), composer, viewModel, modifier);
                break;
        }
        return Unit.INSTANCE;
    }
}
