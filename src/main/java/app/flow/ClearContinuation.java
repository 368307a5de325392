/*
 * Saved frame of DataStoreImpl.clear. It keeps the owner, the resumed value, and a store and count
 * across suspension points.
 */
package app.flow;

import continuation.ContinuationBase;

public final class ClearContinuation extends ContinuationBase {
    public final DataStoreImpl owner;

    public Object result;
    public int resultState;

    public DataStoreImpl store;
    public int count;

    public ClearContinuation(DataStoreImpl $receiver, ContinuationBase continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells clear that it is resuming this frame.
        this.resultState |= Integer.MIN_VALUE;
        return owner.clear(this);
    }
}
