package app.scroll;

import app.common.AppSettings;
import functions.Function2;
import motion.Alignment;
import motion.ContextElementSource;
import coroutines.ContextElement;
import coroutines.ContextKey;
import kotlin.coroutines.CoroutineContext;

public final class EmptyContextElement implements ContextElementSource {
    public static final EmptyContextElement INSTANCE = new EmptyContextElement();

    @Override
    public final Object fold(Object $initial, Function2 operation) {
        return operation.invoke($initial, this);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return AppSettings.getElement(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return Alignment.KEY;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return AppSettings.minusElement(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return AppSettings.plusElement(this, context);
    }

    @Override
    public final float getFontScale() {
        return 0.0f;
    }
}
