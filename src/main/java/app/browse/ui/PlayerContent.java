/*
 * Composable callback that forwards the eight values captured at construction, plus the Composer
 * it receives, to VideoScreensKt.videosContent and then returns Unit. The incoming Integer is cast
 * but otherwise ignored, so every call renders with the same arguments.
 */
package app.browse.ui;

import java.util.Set;

import i1.Composer;
import kp.a_2;
import kp.k_2;
import kp.n_2;
import app.ui9.Unit;

public final class PlayerContent implements n_2 {
    public final String videoId;
    public final i2.f_2 playerState;
    public final a_2 onAction;
    public final k_2 onPlay;
    public final k_2 onClose;
    public final boolean showControls;
    public final boolean autoPlay;
    public final Set flags;

    /**
     * The caller parameter is not stored. Only the other eight arguments reach videosContent, in
     * the same order they are given here.
     */
    public PlayerContent(
        String videoId, 
        i2.f_2 playerState, 
        a_2 onAction, 
        k_2 onPlay, 
        k_2 onClose, 
        boolean showControls, 
        boolean autoPlay, 
        Set flags, 
        int caller
    ) {
        this.videoId = videoId;
        this.playerState = playerState;
        this.onAction = onAction;
        this.onPlay = onPlay;
        this.onClose = onClose;
        this.showControls = showControls;
        this.autoPlay = autoPlay;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object target, Object intParam) {
        Composer composer = (Composer) target;
        ((Integer) intParam).getClass();
                
        // This value comes from a fixed constant rather than from the incoming Integer, and it is
        // passed as the final argument to videosContent.
        int $differed = i1.b_2.F(196609);
        
        VideoScreensKt.videosContent(
            this.videoId,
            this.playerState,
            this.onAction,
            this.onPlay,
            this.onClose,
            this.showControls,
            this.autoPlay,
            this.flags,
            composer,
            $differed
        );

        return Unit.INSTANCE;
    }
}
