package app.ads3;

import yo.j_2;

/**
 * Wraps one scope reference, fixed when the holder is built.
 */
public final class ScopeHolder {

    public final j_2 scope;

    public ScopeHolder(j_2 scope) {
        this.scope = scope;
    }
}
