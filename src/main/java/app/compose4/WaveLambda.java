/*
 * Captures the inputs of UiHelpers.HistoryIcon and draws the icon with them on each invoke.
 */
package app.compose4;

import kp.n_2;
import app.modifier.Modifier2;
import app.runtime.ComposeHelpers;
import app.runtime.Composer;
import app.ui9.Unit;
import app.widgets.UiHelpers;

public final class WaveLambda implements n_2 {
    public final Modifier2 modifier;
    /**
     * amplitude, scale and offset are floats, and duration and delay are longs. The call below
     * passes them by position, so reordering compiles but changes the drawing.
     */
    public final float amplitude;
    public final long duration;
    public final long delay;
    public final boolean reverse;
    public final float scale;
    public final float offset;

    public WaveLambda(
            final Modifier2 modifier,
            final float amplitude,
            final long duration,
            final long delay,
            final boolean reverse,
            final float scale,
            final float offset,
            final int flags) {
        this.modifier = modifier;
        this.amplitude = amplitude;
        this.duration = duration;
        this.delay = delay;
        this.reverse = reverse;
        this.scale = scale;
        this.offset = offset;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // The flag word handed on is always the fixed value 433, converted through
        // updateChangedFlags. The second invoke argument is only cast to Integer.
        final int $changed = ComposeHelpers.updateChangedFlags(433);
        UiHelpers.HistoryIcon(this.modifier, this.amplitude, this.duration, this.delay, this.reverse, this.scale, this.offset, composer, $changed);
        return Unit.INSTANCE;
    }
}
