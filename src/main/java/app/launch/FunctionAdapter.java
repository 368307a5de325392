/*
 * Wraps a call to ReflectHelpers.showDialog as a two-argument n_2. The first argument must be the
 * Composer and the second Integer is only null-checked. The stored mask with bit 0 set, for
 * example 4 giving 5, goes through ComposeHelpers.updateChangedFlags before the call.
 */
package app.launch;

import runtime.Composer;
import runtime.ComposeHelpers;

import reflect.ReflectHelpers;

import app.ui9.Unit;

import kp.a_2;
import kp.n_2;

public final class FunctionAdapter implements n_2 {
    public final boolean flag;
    public final a_2 lambda;
    public final int mask;
    public final int value;

    public FunctionAdapter(boolean flag, a_2 lambda, int mask, int value) { this.flag = flag; this.lambda = lambda; this.mask = mask; this.value = value; }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        obj1 = (Composer) obj1;
        obj2 = (Integer) obj2;
        obj2.getClass();
        int updated = ComposeHelpers.updateChangedFlags(mask | 1);
        ReflectHelpers.showDialog(flag, lambda, (Composer) obj1, updated, value);
        return Unit.INSTANCE;
    }
}
