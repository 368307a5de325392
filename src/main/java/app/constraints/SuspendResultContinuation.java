/*
 * Continuation for f_2.a. It records the resumed result, sets the sign bit of label, and calls
 * f_2.a again with null for both other arguments and itself as the continuation.
 */
package app.constraints;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.constraints.f_2;

public final class SuspendResultContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public SuspendResultContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return f_2.a(null, null, this);
    }
}
