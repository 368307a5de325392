/*
 * A FrameLayout built from a Context that exposes setters for an ImageView scale type and a k_2
 * media content.
 */
package ads;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ih.k_2;

public final class NativeAdView2 extends FrameLayout {
    public NativeAdView2(Context context) {
        super(context);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }

    public void setMediaContent(k_2 mediaContent) {
    }
}
