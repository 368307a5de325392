package app.launch;

import runtime.Composer;
import runtime.ComposeHelpers;

import reflect.ReflectHelpers;

import app.ui9.Unit;

import functions.ClickCallback;
import functions.Function2;

public final class FunctionAdapter implements Function2 {
    public final boolean flag;
    public final ClickCallback lambda;
    public final int mask;
    public final int value;

    public FunctionAdapter(boolean flag, ClickCallback lambda, int mask, int value) { this.flag = flag; this.lambda = lambda; this.mask = mask; this.value = value; }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        obj1 = (Composer) obj1;
        obj2 = (Integer) obj2;
        // The Integer argument is only null-checked; mask alone drives the flags.
        obj2.getClass();
        // Bit 0 is set before the flags are recomputed. For example, mask 4 becomes 5.
        int updated = ComposeHelpers.updateChangedFlags(mask | 1);
        ReflectHelpers.showDialog(flag, lambda, (Composer) obj1, updated, value);
        return Unit.INSTANCE;
    }
}
