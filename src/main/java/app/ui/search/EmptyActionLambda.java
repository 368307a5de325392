package app.ui.search;

import app.ui9.Unit;
import app.functions.ClickCallback;

/**
 * Shared no-op callback; invoking it only returns Unit.
 */
public final class EmptyActionLambda implements ClickCallback {

    public static final EmptyActionLambda INSTANCE = new EmptyActionLambda();

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
