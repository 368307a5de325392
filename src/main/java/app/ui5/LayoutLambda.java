/*
 * Holds a mode, a spec and five slot values. When invoked with a composer and an integer, it
 * forwards all seven to SlotLayout.render, passing 0 as the final argument.
 */
package app.ui5;

import app.background.d0;
import i1.r_2;
import kp.n_2;
import q1.b_2;
import uo.e0_2;

public final class LayoutLambda implements n_2 {
    public final int mode;
    public final n_2 leadingSlot;
    public final b_2 contentSlot;
    public final b_2 overlaySlot;
    public final n_2 actionSlot;
    public final d0 spec;
    public final n_2 trailingSlot;

    public LayoutLambda(int mode, n_2 leadingSlot, b_2 contentSlot, b_2 overlaySlot, n_2 actionSlot, d0 spec, n_2 trailingSlot) {
        this.mode = mode;
        this.leadingSlot = leadingSlot;
        this.contentSlot = contentSlot;
        this.overlaySlot = overlaySlot;
        this.actionSlot = actionSlot;
        this.spec = spec;
        this.trailingSlot = trailingSlot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 composer = (r_2) obj;
        int changed = ((Number) obj2).intValue();
        // obj2 may be any Number. S gets its low bit and whether its low two bits differ from 2,
        // so a value of 2 yields S(0, false). When S returns false, V is called instead of
        // rendering.
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            SlotLayout.render(this.mode, this.leadingSlot, this.contentSlot, this.overlaySlot, this.actionSlot, this.spec, this.trailingSlot, composer, 0);
        } else {
            composer.V();
        }
        return e0_2.a;
    }
}
