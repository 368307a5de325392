/*
 * Interpolator over evenly spaced samples. Input at or beyond 0 or 1 clamps to that bound;
 * otherwise the segment holding f is found and its two end samples are blended with
 * HashUtil.interpolate.
 */
package app.ui.animation;

import android.view.animation.Interpolator;

import numeric.HashUtil;

public abstract class ControlMode implements Interpolator {
    public final float[] values;
    public final float step;

    public ControlMode(float[] values) {
        this.values = values;
        this.step = 1.0f / ((float)(values.length - 1));
    }

    @Override  // android.animation.TimeInterpolator
    public final float getInterpolation(float f) {
        if(f >= 1.0f) {
            return 1.0f;
        }
        if(f <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.values;
        // values needs at least two entries. With five values, step is 0.25, and f = 0.6 gives
        // index 2, offset 0.1 and local fraction 0.4; the min keeps index + 1 in range.
        int index = Math.min(((int)((((float)(values.length - 1)) * f))), values.length - 2);
        float step = this.step;
        float offset = f - ((float)index) * step;
        float start = values[index];
        return HashUtil.interpolate(values[index + 1], start, offset / step, start);
    }
}
