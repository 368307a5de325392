package media.animation;

import android.graphics.drawable.Drawable;

import functions.ClickCallback;

import graphics.CompatAnimationCallback;

/**
 * Forwards CompatAnimationCallback start and end events to two optional callbacks. A null callback
 * is skipped, and the drawable argument is never used.
 */
public final class LegacyAnimationCallback extends CompatAnimationCallback {
    public final ClickCallback onStartCallback;
    public final ClickCallback onEndCallback;

    public LegacyAnimationCallback(ClickCallback clickCallback, ClickCallback clickCallback2) {
        this.onStartCallback = clickCallback;
        this.onEndCallback = clickCallback2;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        ClickCallback clickCallback = this.onEndCallback;
        if (clickCallback != null) {
            clickCallback.invoke();
        }
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        ClickCallback clickCallback = this.onStartCallback;
        if (clickCallback != null) {
            clickCallback.invoke();
        }
    }
}
