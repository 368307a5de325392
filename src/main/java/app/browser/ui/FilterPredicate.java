/*
 * Adapts a one-argument callback into a java.util.function.Predicate. kind chooses which concrete
 * callback type test casts the callback to.
 */
package app.browser.ui;

import java.util.function.Predicate;
import kp.k_2;

public final class FilterPredicate implements Predicate {
    public final int kind;
    public final k_2 callback;

    public FilterPredicate(int kind, k_2 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    /**
     * and, or and negate defer to the Predicate defaults, so combining works the same for
     * every kind.
     */
    @Override
    public Predicate and(Predicate other) {
        int kind = this.kind;
        return Predicate.super.and(other);
    }

    @Override
    public Predicate negate() {
        switch (kind) {
            case 0:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public Predicate or(Predicate other) {
        int kind = this.kind;
        return Predicate.super.or(other);
    }

    @Override
    public final boolean test(Object o) {
        // The callback's result is cast to Boolean and unboxed, so a null result throws
        // NullPointerException. A callback that is not of the type expected for its kind throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return (Boolean) ((ScopeHolder) callback).invoke(o);
            default:
                return (Boolean) ((io.ktor.server.routing.b_2) callback).invoke(o);
        }
    }
}
