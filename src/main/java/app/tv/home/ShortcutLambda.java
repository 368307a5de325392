/*
 * Re-runs HomeSections.showDialogSection with a modifier, a view model, a change callback and a
 * height captured at construction. The composer is taken from the first invoke argument.
 */
package app.tv.home;

import app.main.ZeusAppViewModel;
import app.ui9.Unit;
import kp.k_2;
import kp.n_2;
import runtime.ComposeHelpers;
import runtime.Composer;
import ui.Modifier2;

public final class ShortcutLambda implements n_2 {
    public final Modifier2 modifier;
    public final ZeusAppViewModel pageState;
    public final k_2 onChanged;
    public final float height;

    public ShortcutLambda(Modifier2 modifier, ZeusAppViewModel pageState, k_2 onChanged, float height, int changed) {
        this.modifier = modifier;
        this.pageState = pageState;
        this.onChanged = onChanged;
        this.height = height;
    }

    @Override
    public final Object invoke(Object compose, Object p2) {
        Composer composer = (Composer) compose;
        // Every re-run uses the same fixed flag constant, and the second invoke argument is not
        // read.
        int changed = ComposeHelpers.updateChangedFlags(3079);
        HomeSections.showDialogSection(this.modifier, this.pageState, this.onChanged, this.height, composer, changed);
        return Unit.INSTANCE;
    }
}
