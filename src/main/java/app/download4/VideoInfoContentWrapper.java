/*
 * Holds a VideoInfo with two actions and three callbacks. On invoke it hands them to
 * showDownloadDialog in constructor order: firstAction, firstCallback, secondAction,
 * secondCallback, thirdCallback. Neither invoke argument is read, so the result is the same
 * whatever is passed in.
 */
package app.download4;

import com.common.videofinder.VideoInfo;

import kp.a_2;
import kp.k_2;
import kp.n_2;

import app.ui9.Unit;

public final class VideoInfoContentWrapper implements n_2 {
    public final VideoInfo videoInfo;
    public final a_2 firstAction;
    public final k_2 firstCallback;
    public final a_2 secondAction;
    public final k_2 secondCallback;
    public final k_2 thirdCallback;
    public final int changed;
    public final int defaults;

    public VideoInfoContentWrapper(VideoInfo videoInfo, a_2 firstAction, k_2 firstCallback,
            a_2 secondAction, k_2 secondCallback, k_2 thirdCallback, int changed, int defaults) {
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
        // showDownloadDialog is a plain composable here: it runs on the current composer, with no
        // changed flags or defaults.
        DownloadUiKt.showDownloadDialog(videoInfo, firstAction, firstCallback, secondAction, secondCallback,
                thirdCallback);
        return Unit.a;
    }
}
