/*
 * Singleton key that every UpdateContext returns from getKey.
 */
package app.flow;

import kotlin.coroutines.CoroutineContext.Key;

public final class UpdateContextKey implements Key {
    public static final UpdateContextKey INSTANCE = new UpdateContextKey();
}
