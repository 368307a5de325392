/*
 * Captures every argument of showDownloadEntry, plus its two changed words and the defaults word,
 * and replays the call with the composer that invoke receives. Only the first changed word has bit
 * 0 set before it goes through i1.b_2.F. The second word goes through unaltered, and defaults is
 * passed exactly as stored. The second invoke argument is not read.
 */
package app.download4;

import analytics.AnalyticsTracker;

import com.common.videofinder.VideoInfo;

import app.video.repository.VideoId;

import kp.a_2;
import kp.k_2;
import kp.n_2;

import app.ui9.Unit;

public final class VideoPlayerLambda implements n_2 {
    public final v1.p_2 modifier;
    public final VideoInfo videoInfo;
    public final VideoId videoId;
    public final String previewUrl;
    public final boolean enabled;
    public final VideoDownload videoDownload;
    public final a_2 firstAction;
    public final k_2 callback;
    public final a_2 secondAction;
    public final AnalyticsTracker tracker;
    /**
     * changed and changed1 are two separate flag words that reach showDownloadEntry in that order.
     * defaults is the last argument.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public VideoPlayerLambda(v1.p_2 modifier, VideoInfo videoInfo, VideoId videoId, String previewUrl,
            boolean enabled, VideoDownload videoDownload, a_2 firstAction, k_2 callback,
            a_2 secondAction, AnalyticsTracker tracker, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.videoInfo = videoInfo;
        this.videoId = videoId;
        this.previewUrl = previewUrl;
        this.enabled = enabled;
        this.videoDownload = videoDownload;
        this.firstAction = firstAction;
        this.callback = callback;
        this.secondAction = secondAction;
        this.tracker = tracker;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i1.r_2 composer = (i1.r_2) obj;
        // Bit 0 is set on changed only. For example, changed 4 becomes 5, while changed1 4 stays 4
        // before going through the same call.
        int flags = i1.b_2.F(changed | 1);
        int flags1 = i1.b_2.F(changed1);
        // The argument order must stay in step with the showDownloadEntry parameter list, because
        // several arguments share the same types.
        DownloadUiKt.showDownloadEntry(modifier, videoInfo, videoId, previewUrl, enabled, videoDownload, firstAction,
                callback, secondAction, tracker, composer, flags, flags1, defaults);
        return Unit.a;
    }
}
