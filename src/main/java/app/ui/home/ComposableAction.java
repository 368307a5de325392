/*
 * Defers one of two button-style composables, picked by kind, until it is invoked with a composer
 * and an Integer. The stored modifier, enabled state, click callback and style are forwarded
 * unchanged.
 */
package app.ui.home;

import app.paywall.PaywallComposablesKt;
import app.reflect.ComposableActionsKt;
import i1.r_2;
import kp.a_2;
import kp.n_2;
import uo.e0_2;
import v1.p_2;

public final class ComposableAction implements n_2 {
    public final int kind;
    public final q1.b_2 style;
    public final int flags;
    public final p_2 modifier;
    public final boolean enabled;
    public final a_2 onClick;

    /**
     * kind is the last argument: 0 selects composableAction and any other value selects
     * pillButton.
     */
    public ComposableAction(p_2 modifier, boolean enabled, a_2 onClick, q1.b_2 style, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                r_2 composer = (r_2) o;
                ((Integer) o1).getClass();
                // flags | 1 forces the lowest bit before i1.b_2.F, and both branches do the same.
                int changed = i1.b_2.F(flags | 1);
                ComposableActionsKt.composableAction(this.modifier, enabled, onClick, style, composer, changed);
                break;
            default:
                r_2 composer1 = (r_2) o;
                ((Integer) o1).getClass();
                int changed1 = i1.b_2.F(flags | 1);
                PaywallComposablesKt.pillButton(this.modifier, enabled, onClick, style, composer1, changed1);
                break;
        }
        return e0_2.a;
    }
}
