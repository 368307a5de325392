/*
 * Coroutine body that moves a scroll state by the negated delta. Calling invoke builds a fresh
 * instance through create, bound to the completion continuation, and runs invokeSuspend on it
 * directly with Unit. invokeSuspend passes its argument to uo.r_2.p, then passes -delta to the
 * state's e and returns Unit without suspending. Every switch in the class has branches that
 * behave alike, so kind only travels along into new copies.
 */
package app.browse.ui;

import ap.i_2;
import kotlinx.coroutines.CoroutineScope;
import kp.n_2;
import app.ui9.Unit;
import kotlin.coroutines.Continuation;
import zo.a_2;

public final class ScrollCoroutine extends i_2 implements n_2 {
    public final int kind;
    public final i0.v_2 scrollState;
    public final float delta;

    /**
     * The continuation goes only to the superclass constructor; create copies kind, scrollState
     * and delta into each new instance.
     */
    public ScrollCoroutine(i0.v_2 scrollState, float delta, Continuation unused, int kind) {
        super(2, unused);
        this.kind = kind;
        this.scrollState = scrollState;
        this.delta = delta;
    }

    @Override
    public final Continuation create(Object ignored, Continuation continuation) {
        // Every non-zero kind becomes 1 in the copy, which behaves the same as kind 0.
        switch (this.kind) {
            case 0:
                return new ScrollCoroutine(this.scrollState, this.delta, continuation, 0);
            default:
                return new ScrollCoroutine(this.scrollState, this.delta, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object target, Object continuation) {
        CoroutineScope scope = (CoroutineScope) target;
        Continuation completion = (Continuation) continuation;
        switch (this.kind) {
            case 0: {
                // The scope is handed to create, which ignores it; the new instance, not this one,
                // runs the body.
                ScrollCoroutine result = (ScrollCoroutine) create(scope, completion);
                kotlin.Unit unit = Unit.INSTANCE;
                result.invokeSuspend(unit);
                return unit;
            }
            default: {
                ScrollCoroutine self = (ScrollCoroutine) create(scope, completion);
                kotlin.Unit unit = Unit.INSTANCE;
                self.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object error) {
        kotlin.Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                Object coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                uo.r_2.p(error);
                // The sign is flipped before the call; for example, a delta of 40f passes -40f to
                // e.
                this.scrollState.e(-this.delta);
                return unit;
            }
            default: {
                Object coroutineSingletons = a_2.COROUTINE_SUSPENDED;
                uo.r_2.p(error);
                this.scrollState.e(-this.delta);
                return unit;
            }
        }
    }
}
