/*
 * Binds a string argument to a one-argument callback so it can run later with no arguments; invoke
 * returns e0_2.a.
 */
package app.ui.home;

import kp.a_2;
import kp.k_2;
import uo.e0_2;

public final class ArgThunk implements a_2 {
    public final int kind;
    public final k_2 callback;
    public final String arg;

    public ArgThunk(int kind, String arg, k_2 callback) {
        this.kind = kind;
        this.callback = callback;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // Both kinds make the same call.
        switch (kind) {
            case 0:
                callback.invoke(arg);
                break;
            default:
                callback.invoke(arg);
                break;
        }
        return e0_2.a;
    }
}
