/*
 * Carries a single CoroutineContext, fixed at construction, in a public final field.
 */
package app.ads3;

import kotlin.coroutines.CoroutineContext;

public final class ScopeHolder {

    public final CoroutineContext scope;

    public ScopeHolder(CoroutineContext scope) {
        this.scope = scope;
    }
}
