/*
 * Saved frame of DataAccessor.update. It holds the owner, the resumed value, a DataStage and the
 * current object across suspensions.
 */
package app.flow;

import continuation.ContinuationBase;

import sync.DataStage;

public final class UpdateDataContinuation extends ContinuationBase {
    public final DataAccessor owner;

    public Object result;
    public int resultState;

    public DataStage stage;
    public Object current;

    public UpdateDataContinuation(DataAccessor $receiver, ContinuationBase completion) {
        super(completion);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells update to resume this frame.
        this.resultState |= Integer.MIN_VALUE;
        return owner.update(null, this);
    }
}
