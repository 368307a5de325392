/*
 * Forwards a stored k_2 callback to one of two composables. Type 0 calls
 * ComposeDialogsKt.FileReceiverEffect, and any other type calls HomeScreenKt.OpenPlayerButton.
 */
package app.feedback;

import app.home.HomeScreenKt;
import i1.b_2;
import i1.r_2;
import kp.k_2;
import kp.n_2;
import uo.e0_2;

public final class ScreenContentLambda implements n_2 {
    public final k_2 callback;
    public final int changed;
    public final int type;

    /**
     * Parameter order differs from field order. In invoke, changed is always ORed with 1 and
     * passed through b_2.F.
     */
    public ScreenContentLambda(int changed, int type, k_2 callback) {
        this.type = type;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int type = this.type;
        k_2 callback = this.callback;
        r_2 composer = (r_2) obj;
        ((Integer) obj2).intValue();
        switch (type) {
            case 0:
                ComposeDialogsKt.FileReceiverEffect(callback, composer, b_2.F(this.changed | 1));
                break;
            default:
                HomeScreenKt.OpenPlayerButton(callback, composer, b_2.F(this.changed | 1));
                break;
        }
        return e0_2.a;
    }
}
