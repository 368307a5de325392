/*
 * Receives the string result of a JavaScript evaluation. Kind 0 ignores it; any other kind logs a
 * debug line saying the video-finder script loaded and does not use the value.
 */
package ads.whale;

import android.webkit.ValueCallback;

import app.core.Logger2;
import app.core2.LogState;

public final class VideoFinderCallback implements ValueCallback {
    public final int kind;

    public VideoFinderCallback(int i) {
        this.kind = i;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        int i = this.kind;
        String str = (String) obj;
        if (i != 0) {
            Object obj2 = LogState.lock;
            Logger2.debug("VideoFinderJS", "videoFinderJs loaded", null);
        }
    }
}
