/*
 * Replays one MainScreenKt.ProgressPulse call with the stored modifier, index, width and height.
 */
package app.ui.menu;

import app.ui9.Unit;

import runtime.Composer;
import runtime.ComposeHelpers;

import kp.n_2;

import modifier.Modifier2;

public final class TabIndicatorContent implements n_2 {
    public final Modifier2 modifier;
    public final int index;
    public final float width;
    public final float height;

    public TabIndicatorContent(Modifier2 modifier, int index, float width, float height, int changedBits) {
        this.modifier = modifier;
        this.index = index;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composerValue, Object intValue) {
        Composer composer = (Composer) composerValue;
        ((Integer) intValue).getClass();
        int changed = ComposeHelpers.updateChangedFlags(28081);
        // width and height are both floats, so swapping them compiles; keep this order aligned
        // with ProgressPulse.
        MainScreenKt.ProgressPulse(modifier, index, width, height);
        return Unit.INSTANCE;
    }
}
