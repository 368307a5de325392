/*
 * Task posted for a StreamManager. A kind of 0 runs its deferred step, and any other kind acts as
 * a load timeout. The timeout fails the manager with an IOException and flushes state only if
 * loading is still under way, so a load that finished in time is left alone.
 */
package app.ads.ima;

import java.io.IOException;

public final class PropertyTypeTables implements Runnable {
    public final StreamManager owner;
    public final int kind;

    public PropertyTypeTables(StreamManager streamManager, int kind) {
        this.kind = kind;
        this.owner = streamManager;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch(this.kind) {
            case 0: {
                this.owner.runDeferred();
                return;
            }
            default: {
                StreamManager streamManager = this.owner;
                if(streamManager.isStillLoading()) {
                    streamManager.fail(new IOException("Ad loading timed out"));
                    streamManager.flushState();
                    return;
                }
            }
        }
    }
}
