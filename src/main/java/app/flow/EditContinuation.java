/*
 * Saved frame of DataAccessor.edit. It holds the owner, the resumed value, a DataStage and a flag
 * across suspensions.
 */
package app.flow;

import continuation.ContinuationBase;

import sync.DataStage;

public final class EditContinuation extends ContinuationBase {
    public final DataAccessor owner;

    public Object result;
    public int resultState;

    public DataStage stage;
    public boolean flag;

    public EditContinuation(DataAccessor $receiver, ContinuationBase completion) {
        super(completion);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit marks the re-entry into edit as a resumption of this frame.
        this.resultState |= Integer.MIN_VALUE;
        return owner.edit(null, this);
    }
}
