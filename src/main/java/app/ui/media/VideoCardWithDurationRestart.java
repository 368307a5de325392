package app.ui.media;

import c2.o0_2;
import i1.r_2;
import java.time.Duration;
import kp.n_2;
import uo.e0_2;

/**
 * Restart of VideoCardWithDuration: calls it again with the captured values. (Body of the merged
 * app.ui.home.ComposableBlock, kind 1, moved into its own class; ComposableBlock hands kind 1 on.)
 */
public final class VideoCardWithDurationRestart implements n_2 {
    public final float horizontalPadding;
    public final float verticalPadding;
    public final String artUrl;
    public final String title;
    public final Duration duration;
    public final o0_2 titleStyle;
    public final int mask1;
    public final int mask2;

    /**
     * Stores artUrl, title, duration and titleStyle. mask1 feeds the changed word and mask2 is
     * passed through.
     */
    public VideoCardWithDurationRestart(float horizontalPadding, float verticalPadding, String artUrl, String title, Duration duration, o0_2 titleStyle, int mask1, int mask2) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.artUrl = artUrl;
        this.title = title;
        this.duration = duration;
        this.titleStyle = titleStyle;
        this.mask1 = mask1;
        this.mask2 = mask2;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        r_2 composer1 = (r_2) o;
        ((Integer) o1).getClass();
        // Sets the low bit on mask1 for changed and passes mask2 unchanged as the last argument.
        int changed1 = i1.b_2.F(mask1 | 1);
        VideoThumbnails.VideoCardWithDuration(this.horizontalPadding, verticalPadding, artUrl, title, duration, titleStyle, composer1, changed1, mask2);
        return e0_2.a;
    }
}
