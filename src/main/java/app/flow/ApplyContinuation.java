/*
 * Saved frame of MutableHost.apply. It keeps the receiver, the value it was resumed with and a
 * pending host between suspensions.
 */
package app.flow;

import continuation.ContinuationBase;

import app.core3.MutableHost;

public final class ApplyContinuation extends ContinuationBase {
    public final MutableHost source;

    public Object result;
    public int resultState;

    public MutableHost pending;

    public ApplyContinuation(MutableHost $receiver, ContinuationBase completion) {
        super(completion);
        this.source = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this call into apply as a resumption.
        this.resultState |= Integer.MIN_VALUE;
        return source.apply(this);
    }
}
