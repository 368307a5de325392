/*
 * Receives ad SDK error and event callbacks on behalf of one StreamManager and routes them into
 * it. An error that arrives before an ads manager exists clears the loaded ad and restarts loading
 * from a fresh snapshot; later errors fail the stream only for codes 10 and 15. Both callbacks
 * catch RuntimeException and pass it to reportError so it does not escape into the caller, and
 * every error ends with flushState.
 */
package app.ads.ima;

import adevents.AdFailure;
import adevents.ErrorCallback;
import adevents.ErrorEvent;
import adevents.EventCallback;

import androidx.datastore.preferences.protobuf.l;

import com.google.ads.interactivemedia.v3.impl.u0_2;
import com.google.ads.interactivemedia.v3.impl.v0_2;

import media.TimelineSnapshot;

public final class KeyboardActionType implements EventCallback, ErrorCallback {
    public final StreamManager owner;

    public KeyboardActionType(StreamManager streamManager) {
        this.owner = streamManager;
    }

    @Override  // adevents.ErrorCallback
    public final void onError(ErrorEvent event) {
        AdFailure error = ((u0_2)event).a;
        StreamManager streamManager = this.owner;
        // getClass() is called only to throw NullPointerException if host is null.
        streamManager.host.getClass();
        if(streamManager.adsManager == null) {
            streamManager.loadedAd = null;
            streamManager.snapshot = new TimelineSnapshot(streamManager.timelineWindow);
            streamManager.initAds();
        }
        else {
            int code = error.errorCode;
            if(code == 10 || code == 15) {
                try {
                    streamManager.fail(error);
                }
                catch(RuntimeException e) {
                    streamManager.reportError(e, "onAdError");
                }
            }
        }
        // Only the first error is kept; later errors leave lastError unchanged.
        if(streamManager.lastError == null) {
            streamManager.lastError = new l(error);
        }
        streamManager.flushState();
    }

    @Override  // adevents.EventCallback
    public final void onEvent(v0_2 event) {
        StreamManager streamManager = this.owner;
        streamManager.host.getClass();
        try {
            StreamManager.handleEvent(streamManager, event);
        }
        catch(RuntimeException e) {
            streamManager.reportError(e, "onAdEvent");
        }
    }
}
