/*
 * Defers a call of the PIN entry screen composable, with its captured settings, callback and
 * content, until it is invoked with a composer and an Integer.
 */
package app.ui.home;

import app.ui4.AppUiHelpers;
import i1.r_2;
import kp.k_2;
import kp.n_2;
import uo.e0_2;

public final class ComposableCall implements n_2 {
    public final boolean useDefault;
    public final boolean enabled;
    public final k_2 callback;
    public final n_2 content;
    public final int flags;
    public final int extraFlags;

    public ComposableCall(boolean useDefault, boolean enabled, k_2 callback, n_2 content, int flags, int extraFlags) {
        this.useDefault = useDefault;
        this.enabled = enabled;
        this.callback = callback;
        this.content = content;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composer, Object o1) {
        r_2 composer1 = (r_2) composer;
        ((Integer) o1).getClass();
        // Only flags gets its lowest bit forced on; extraFlags is passed through as given.
        int changed = i1.b_2.F(flags | 1);
        AppUiHelpers.PinEntryScreen(useDefault, enabled, callback, content, composer1, changed, extraFlags);
        return e0_2.a;
    }
}
