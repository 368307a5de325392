/*
 * Redraws HomeSections.showCardItem with all its arguments captured at construction: a title, a
 * subtitle, a modifier, spacing, two no-argument callbacks, a change callback and two Boolean
 * flags. It calls the same composable that BookmarkItemContent uses for history rows.
 */
package app.tv.home;

import app.ui9.Unit;
import kp.k_2;
import kp.a_2;
import kp.n_2;
import runtime.ComposeHelpers;
import runtime.Composer;
import ui.Modifier2;

public final class LabeledFieldLambda implements n_2 {
    public final String title;
    public final String subtitle;
    public final a_2 onTap;
    public final a_2 onSubmit;
    public final k_2 onChange;
    public final boolean enabled;
    public final boolean selected;
    public final int defaultFlags;
    public final float spacing;
    public final Modifier2 modifier;

    /**
     * clickCallback becomes onTap, clickCallback2 becomes onSubmit and callback2 becomes onChange,
     * which keeps them in the order the call in invoke expects.
     */
    public LabeledFieldLambda(String title, String subtitle, Modifier2 modifier, float spacing, a_2 clickCallback, a_2 clickCallback2, k_2 callback2, boolean enabled, boolean selected, int changed, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.spacing = spacing;
        this.onTap = clickCallback;
        this.onSubmit = clickCallback2;
        this.onChange = callback2;
        this.enabled = enabled;
        this.selected = selected;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags come from a fixed constant rather than a stored value, so every re-run passes
        // the same changed bits. defaultFlags follows as the last argument.
        int changed = ComposeHelpers.updateChangedFlags(1576321);
        HomeSections.showCardItem(this.title, this.subtitle, this.modifier, this.spacing, this.onTap, this.onSubmit, this.onChange, this.enabled, this.selected, composer, changed, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
