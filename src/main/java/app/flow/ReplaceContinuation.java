/*
 * Saved frame of DataStoreImpl.replace. It keeps the owner, the resumed value, a DataStage and a
 * store across suspensions, and on resume it calls the static replace with the owner.
 */
package app.flow;

import continuation.ContinuationBase;

import sync.DataStage;

public final class ReplaceContinuation extends ContinuationBase {
    public final DataStoreImpl owner;

    public Object result;
    public int resultState;

    public DataStage stage;
    public DataStoreImpl store;

    public ReplaceContinuation(DataStoreImpl $receiver, ContinuationBase continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks a resumption.
        this.resultState |= Integer.MIN_VALUE;
        return DataStoreImpl.replace(this.owner, this);
    }
}
