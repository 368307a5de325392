package app.download4;

import com.common.videofinder.VideoInfo;

import kp.Function0;
import kp.Function1;
import kp.Function2;

import app.ui9.Unit;

/**
 * Calls showDownloadDialog again with the arguments captured here. The second invoke argument is
 * ignored.
 */
public final class VideoInfoContentWrapper implements Function2 {
    public final VideoInfo videoInfo;
    public final Function0 firstAction;
    public final Function1 firstCallback;
    public final Function0 secondAction;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    public final int changed;
    public final int defaults;

    public VideoInfoContentWrapper(VideoInfo videoInfo, Function0 firstAction, Function1 firstCallback,
            Function0 secondAction, Function1 secondCallback, Function1 thirdCallback, int changed, int defaults) {
        this.videoInfo = videoInfo;
        this.firstAction = firstAction;
        this.firstCallback = firstCallback;
        this.secondAction = secondAction;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i1.r_2 composer = (i1.r_2) obj;
        // Sets the lowest bit of the captured changed value before passing it through F. defaults
        // is passed through unmodified.
        int flags = i1.b_2.F(changed | 1);
        DownloadUiKt.showDownloadDialog(videoInfo, firstAction, firstCallback, secondAction, secondCallback,
                thirdCallback, composer, flags, defaults);
        return Unit.a;
    }
}
