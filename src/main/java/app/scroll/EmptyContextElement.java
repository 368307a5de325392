/*
 * Singleton coroutine context element stored under Alignment.KEY that reports a font scale of 0.0.
 * plus, minusKey and get delegate to AppSettings helpers, and fold passes this element to the
 * operation once.
 */
package app.scroll;

import app.common.AppSettings;
import kp.n_2;
import motion.Alignment;
import motion.ContextElementSource;
import kotlin.coroutines.CoroutineContext.Element;
import kotlin.coroutines.CoroutineContext.Key;
import kotlin.coroutines.CoroutineContext;

public final class EmptyContextElement implements ContextElementSource {
    public static final EmptyContextElement INSTANCE = new EmptyContextElement();

    @Override
    public final Object fold(Object $initial, n_2 operation) {
        return operation.invoke($initial, this);
    }

    @Override
    public final Element get(Key key) {
        return AppSettings.getElement(this, key);
    }

    @Override
    public final Key getKey() {
        return Alignment.KEY;
    }

    @Override
    public final CoroutineContext minusKey(Key key) {
        return AppSettings.minusElement(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return AppSettings.plusElement(this, context);
    }

    @Override
    public final float getFontScale() {
        // Returns 0.0 regardless of context or configuration.
        return 0.0f;
    }
}
