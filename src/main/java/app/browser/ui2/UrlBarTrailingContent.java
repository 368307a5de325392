package app.browser.ui2;

import app.compose.ActionWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The address bar's trailing content: while the bar shows the page address (not the search hint)
 * and onClick is given, a small button with the toolbar's save-favourite icon that runs onClick.
 * (Kind 0 of the R8-merged app.browser.ui2.ContentComposable, moved into its own class; the hub
 * hands it on.)
 */
public final class UrlBarTrailingContent implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;

    public UrlBarTrailingContent(boolean enabled, Function0 onClick) {
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        Function0 onClick = this.onClick;
        i1.v0_2 empty = i1.m_2.a;
        Unit unit = Unit.INSTANCE;
        i1.r_2 c = (i1.r_2) composer;
        int flags = (Integer) changedFlags;
        // The second argument is false only when the low two bits equal 2. For example,
        // flags 2 gives false, while 3 or 6 gives true. When S returns false, nothing is
        // drawn and V is called instead.
        if (c.S(1 & flags, (flags & 3) != 2)) {
            // The button appears only while enabled is false.
            if (!this.enabled) {
                // Every b0 group opened here is paired with a p(false) on every path,
                // including the empty branches. Removing one unbalances the nesting.
                c.b0(-481632578);
                if (onClick != null) {
                    c.b0(-481569183);
                    v1.p_2 modifier = androidx.compose.foundation.layout.a_2.p(v1.m_2.f, 6, 0.0F, 0.0F, 0.0F, 14);
                    n0.e_2 shape = aa.j0_2.a;
                    long color = c2.u_2.k;
                    aa.e_2 buttonColors = aa.j0_2.b(color, c2.u_2.b(0.8F, c2.u_2.b), color, 0L, 0L, c, 248);
                    aa.l scale = aa.f_2.c(29, 1.3F);
                    boolean changed = c.f(onClick);
                    Object clickAction = c.P();
                    // A new ActionWrapper is built when f reports onClick as changed or P
                    // returns the empty marker. Otherwise the value from P is reused.
                    if (changed || clickAction == empty) {
                        clickAction = new ActionWrapper(15, (kp.a_2) onClick);
                        c.m0(clickAction);
                    }
                    up.q1_2.c(modifier, (Function0) clickAction, false, false, false, null, color, color, buttonColors, false, color, scale, BrowserToolbarKt.getPrimaryIconContent(), c,
                            113246214, 24624, 9340);
                    c.p(false);
                } else {
                    c.b0(-480552848);
                    c.p(false);
                }
                c.p(false);
            } else {
                c.b0(-480538960);
                c.p(false);
            }
        } else {
            c.V();
        }
        return unit;
    }
}
