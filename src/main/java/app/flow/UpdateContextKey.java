package app.flow;

import coroutines.ContextKey;

public final class UpdateContextKey implements ContextKey {
    public static final UpdateContextKey INSTANCE = new UpdateContextKey();
}
