/*
 * Bridges the start and end events of a CompatAnimationCallback to two optional no-argument
 * callbacks: onStartCallback runs when the drawable's animation starts and onEndCallback when it
 * ends. Either may be null to skip that event, and the drawable argument is not used.
 */
package media.animation;

import android.graphics.drawable.Drawable;

import kp.a_2;

import graphics.CompatAnimationCallback;

public final class LegacyAnimationCallback extends CompatAnimationCallback {
    public final a_2 onStartCallback;
    public final a_2 onEndCallback;

    public LegacyAnimationCallback(a_2 clickCallback, a_2 clickCallback2) {
        this.onStartCallback = clickCallback;
        this.onEndCallback = clickCallback2;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        a_2 clickCallback = this.onEndCallback;
        if (clickCallback != null) {
            clickCallback.invoke();
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        a_2 clickCallback = this.onStartCallback;
        if (clickCallback != null) {
            clickCallback.invoke();
        }
    }
}
