/*
 * Saved frame of DataStoreImpl.write. It holds the resumed value, a pending object, the store and
 * a ResultDeferred across suspensions.
 */
package app.flow;

import continuation.ContinuationBase;

import jobs.ResultDeferred;

public final class WriteContinuation extends ContinuationBase {
    public final DataStoreImpl owner;

    public Object resultState;
    public int flags;
    public Object pending;
    public DataStoreImpl store;
    public ResultDeferred transform;

    public WriteContinuation(DataStoreImpl $receiver, ContinuationBase continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.resultState = $result;
        // The sign bit marks the re-entry into write as a resumption.
        this.flags |= Integer.MIN_VALUE;
        return DataStoreImpl.write(this.owner, null, this);
    }
}
