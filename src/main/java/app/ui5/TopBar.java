/*
 * Renders the top bar for a MutableHost by passing its callback, its options and a composable
 * built from HostContentLambda to g_2.a. When composer.t returns a scope, it stores in that scope
 * a ComposeLambdaDispatcher built from i, this and the host.
 */
package app.ui5;

import app.core3.MutableHost;
import app.ui2.ComposeLambdaDispatcher;
import i1.r_2;
import i1.s1_2;
import kp.a_2;
import q1.c_2;
import remotecontrol.g_2;
import remotecontrol.t_2;

public final class TopBar {
    public static final TopBar INSTANCE = new TopBar();

    public final void Content(final MutableHost mutableHost, r_2 composer, int i) {
        composer.d0(1565826668);
        // composer.f on the host picks 4 or 2, which is ORed into i before the S check.
        int changed = (composer.f(mutableHost) ? 4 : 2) | i;
        if (composer.S(changed & 1, (changed & 3) != 2)) {
            g_2.a((a_2) mutableHost.callback, (t_2) mutableHost.options, c_2.e(1163527043, new HostContentLambda(0, mutableHost), composer), composer, 384, 0);
        } else {
            composer.V();
        }
        s1_2 scope = composer.t();
        if (scope != null) {
            scope.d = new ComposeLambdaDispatcher(i, 14, this, mutableHost);
        }
    }
}
