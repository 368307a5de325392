/*
 * Re-runs HomeSections.showWideButton with the stored spacing, height and click callback, so the
 * composer can redraw that button by itself.
 */
package app.tv.home;

import app.ui9.Unit;
import kp.a_2;
import kp.n_2;
import runtime.ComposeHelpers;
import runtime.Composer;

public final class SpacedRowLambda implements n_2 {
    public final float spacing;
    public final float height;
    public final a_2 onClick;
    public final int changed;
    public final int defaults;

    public SpacedRowLambda(float spacing, float height, int changed, int defaults, a_2 clickCallback) {
        this.spacing = spacing;
        this.height = height;
        this.onClick = clickCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set on the original call's changed flags before updateChangedFlags, and
        // defaults follows unchanged as the last argument.
        int changed = ComposeHelpers.updateChangedFlags(this.changed | 1);
        HomeSections.showWideButton(this.spacing, this.height, this.onClick, composer, changed, this.defaults);
        return Unit.INSTANCE;
    }
}
