/*
 * Saved frame of DataStoreImpl.update. It keeps the owner, the resumed value in resultState, a
 * store, the current ValueHolder and a flag.
 */
package app.flow;

import continuation.ContinuationBase;

import kotlin.coroutines.Continuation;

public final class UpdateContinuation extends ContinuationBase {
   
    public final DataStoreImpl owner;

    public Object resultState;
    public int flags;

    public DataStoreImpl store;
    public ValueHolder current;
    public boolean flag;

    public UpdateContinuation(DataStoreImpl $receiver, Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.resultState = $result;
        // Marks a resumption; update is re-entered with false as its boolean argument.
        this.flags |= Integer.MIN_VALUE;
        return DataStoreImpl.update(this.owner, false, this);
    }
}
