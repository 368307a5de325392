/*
 * Re-invokes HomeSections.showCardItemWithIcon with the arguments captured at construction, so the
 * composer can redraw that card by itself. The composer arrives as the first invoke argument, and
 * the second argument is not read.
 */
package app.tv.home;

import androidx.compose.runtime.internal.ComposableLambda;
import app.ui9.Unit;
import kp.a_2;
import kp.n_2;
import runtime.ComposeHelpers;
import runtime.Composer;
import ui.Modifier2;

public final class IconLabelLambda implements n_2 {
    public final String title;
    /**
     * These are the changed flags of the original call. Bit 0 is set on them before
     * ComposeHelpers.updateChangedFlags, and the result is passed as the changed argument.
     */
    public final int changed;
    public final float iconSize;
    public final a_2 onClick;
    public final Modifier2 modifier;
    public final float spacing;
    /**
     * Passed unchanged as the last argument, after the changed flags.
     */
    public final int flags;
    public final String subtitle;
    public final ComposableLambda icon;

    public IconLabelLambda(Modifier2 modifier, ComposableLambda icon, String title, String subtitle, float iconSize, float spacing, a_2 onClick, int changed, int flags) {
        this.modifier = modifier;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.iconSize = iconSize;
        this.spacing = spacing;
        this.onClick = onClick;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object compose, Object p2) {
        Composer composer = (Composer) compose;
        int changed = ComposeHelpers.updateChangedFlags(this.changed | 1);
        HomeSections.showCardItemWithIcon(this.modifier, this.icon, this.title, this.subtitle, this.iconSize, this.spacing, this.onClick, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
