/*
 * Re-runs HomeSections.showTitledText with a modifier, three strings, a width and a click callback
 * captured at construction. The composer is taken from the first invoke argument.
 */
package app.tv.home;

import app.ui9.Unit;
import kp.a_2;
import kp.n_2;
import runtime.ComposeHelpers;
import runtime.Composer;
import ui.Modifier2;

public final class TitledTextLambda implements n_2 {
    public final String title;
    public final String label;
    public final a_2 onClick;
    public final float width;
    public final String hint;
    public final Modifier2 modifier;

    /**
     * The strings come in as title, label and hint, the same order the call in invoke uses.
     */
    public TitledTextLambda(Modifier2 modifier, String title, String label, String hint, float width, a_2 clickCallback, int changed) {
        this.modifier = modifier;
        this.title = title;
        this.label = label;
        this.hint = hint;
        this.width = width;
        this.onClick = clickCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Every re-run uses the same fixed flag constant, and the second invoke argument is
        // ignored.
        int changed = ComposeHelpers.updateChangedFlags(7);
        HomeSections.showTitledText(this.modifier, this.title, this.label, this.hint, this.width, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
