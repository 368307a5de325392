/*
 * Suspend lambda class with four bodies chosen by kind, used as two-argument functions. Kind 0
 * tests that a ValueHolder is not an ErrorState, kind 1 tests for the ShutDown lifecycle event,
 * kind 2 tests that a SessionState is not START, and kind 3 logs a failed remote config fetch with
 * the given message. create stores the first argument in value, which each body then reads, and
 * invoke creates and runs a fresh instance in one step. No body suspends.
 */
package app.flow;

import android.util.Log;

import ap.i_2;

import app.ui9.Unit;
import app.ui9.UiHelpersKt;

import compose.LifecycleEvent;

import flows.SessionState;

import kp.n_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SessionConfigFetcher extends i_2 implements n_2 {
    public final int kind;
    /**
     * First argument captured by create; each body casts it to the type its kind expects.
     */
    public Object value;

    public SessionConfigFetcher(int arity, int kind, Continuation completion) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (kind) {
            case 0:
                SessionConfigFetcher c0 = new SessionConfigFetcher(2, 0, completion);
                c0.value = value;
                return c0;
            case 1:
                SessionConfigFetcher c1 = new SessionConfigFetcher(2, 1, completion);
                c1.value = value;
                return c1;
            case 2:
                SessionConfigFetcher c2 = new SessionConfigFetcher(2, 2, completion);
                c2.value = value;
                return c2;
            default:
                SessionConfigFetcher c3 = new SessionConfigFetcher(2, 3, completion);
                c3.value = value;
                return c3;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                // A wrong argument type fails with ClassCastException here, before any body runs.
                return ((SessionConfigFetcher) create((ValueHolder) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SessionConfigFetcher) create((LifecycleEvent) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SessionConfigFetcher) create((SessionState) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SessionConfigFetcher) create((String) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        boolean isDebugSession = false;
        switch (kind) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpersKt.unwrapAndThrow(result);
                ValueHolder state = (ValueHolder) this.value;
                // True for NoValue, ValueState and any other holder that is not an ErrorState.
                return !(state instanceof ErrorState);
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpersKt.unwrapAndThrow(result);
                LifecycleEvent event = (LifecycleEvent) this.value;
                return event == LifecycleEvent.ShutDown;
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpersKt.unwrapAndThrow(result);
                // isDebugSession stays false, so kind 2 returns true for every state except START
                // and false for START.
                if ((SessionState) this.value != SessionState.START) {
                    return true;
                } else {
                    return isDebugSession;
                }
            default:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                UiHelpersKt.unwrapAndThrow(result);
                // Logs at error level under the SessionConfigFetcher tag with the captured string
                // appended; a null value prints as null.
                Log.e("SessionConfigFetcher", "Error failing to fetch the remote configs: " + ((String) this.value));
                return Unit.INSTANCE;
        }
    }
}
