/*
 * Shared no-op callback: invoking INSTANCE does nothing but return Unit.INSTANCE.
 */
package app.ui.search;

import app.ui9.Unit;
import kp.a_2;

public final class EmptyActionLambda implements a_2 {

    public static final EmptyActionLambda INSTANCE = new EmptyActionLambda();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
