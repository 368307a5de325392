package media.animation;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

import functions.ClickCallback;

/**
 * Forwards Animatable2 start and end events to two optional callbacks. A null callback is skipped,
 * and the drawable argument is never used.
 */
public final class Animatable2Callback extends Animatable2.AnimationCallback {
    public final ClickCallback startCallback;
    public final ClickCallback endCallback;

    public Animatable2Callback(ClickCallback clickCallback, ClickCallback clickCallback2) {
        this.startCallback = clickCallback;
        this.endCallback = clickCallback2;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        ClickCallback clickCallback = this.endCallback;
        if (clickCallback != null) {
            clickCallback.invoke();
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        ClickCallback clickCallback = this.startCallback;
        if (clickCallback != null) {
            clickCallback.invoke();
        }
    }
}
