/*
 * A no-argument action that does nothing when disabled is true. Otherwise it copies the captured
 * HlsMasterOption, keeping its variants and taking the captured index, and hands that copy to the
 * callback stored in State.
 */
package app.download4;

import kp.a_2;
import kp.k_2;

import app.ui9.Unit;

public final class ResetLambda implements a_2 {
    public final boolean disabled;
    public final k_2 State;
    public final HlsMasterOption option;
    public final int index;

    public ResetLambda(boolean disabled, k_2 callback, HlsMasterOption option, int index) {
        this.disabled = disabled;
        this.State = callback;
        this.option = option;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        if (!this.disabled) {
            int value = this.index;
            HlsMasterOption state = this.option.copy(this.option.getVariants(), value);
            this.State.invoke(state);
        }
        return Unit.a;
    }
}
