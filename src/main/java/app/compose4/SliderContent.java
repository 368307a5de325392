/*
 * Replays one AdUiHelpers.ModalDialog call with the stored onClick, width, height, radius, color
 * and shape, plus the given Composer and a refreshed mask; each invocation returns Unit.INSTANCE.
 */
package app.compose4;

import app.ui10.AdUiHelpers;
import app.ui9.Unit;

import runtime.Composer;
import runtime.ComposeHelpers;

import kp.a_2;
import kp.n_2;

import androidx.compose.runtime.internal.ComposableLambda;

public final class SliderContent implements n_2 {
    public final a_2 onClick;
    public final float width;
    public final float height;
    public final float radius;
    public final long color;
    public final ComposableLambda shape;
    public final int changedBits;

    public SliderContent(a_2 onClick, float width, float height, float radius, long color, ComposableLambda shape, int changedBits) {
        this.onClick = onClick;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.color = color;
        this.shape = shape;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerValue, Object intValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) intValue).getClass();
        // The lowest bit is set before refreshing; for example, a captured 0 becomes 1 and 2
        // becomes 3.
        int changed = ComposeHelpers.updateChangedFlags(changedBits | 1);
        // width, height and radius are adjacent floats, so their order must match ModalDialog's
        // parameters; a swap would still compile.
        AdUiHelpers.ModalDialog(this.onClick, this.width, this.height, this.radius, this.color, this.shape, composer, changed);
        return Unit.INSTANCE;
    }
}
