/*
 * Saved frame of MutableHost.read. It holds the receiver, the resumed value, a ReadStage and a
 * pending host between suspensions.
 */
package app.flow;

import continuation.ContinuationBase;

import app.core3.MutableHost;

import sync.ReadStage;

public final class ReadDataContinuation extends ContinuationBase {
    public final MutableHost source;

    public Object result;
    public int resultState;

    public ReadStage stage;
    public MutableHost pending;

    public ReadDataContinuation(MutableHost $receiver, ContinuationBase completion) {
        super(completion);
        this.source = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells read to continue from this saved frame.
        this.resultState |= Integer.MIN_VALUE;
        return source.read(this);
    }
}
