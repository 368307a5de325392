/*
 * Bridges the platform Animatable2 start and end events to two optional no-argument callbacks, one
 * per event. A null callback means that event is ignored, and the drawable passed in is never
 * used.
 */
package media.animation;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import kp.a_2;

public final class Animatable2Callback extends Animatable2.AnimationCallback {
    public final a_2 startCallback;
    public final a_2 endCallback;

    public Animatable2Callback(a_2 clickCallback, a_2 clickCallback2) {
        this.startCallback = clickCallback;
        this.endCallback = clickCallback2;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        a_2 clickCallback = this.endCallback;
        if (clickCallback != null) {
            clickCallback.invoke();
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        a_2 clickCallback = this.startCallback;
        if (clickCallback != null) {
            clickCallback.invoke();
        }
    }
}
