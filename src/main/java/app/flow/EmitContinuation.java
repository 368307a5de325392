/*
 * Saved frame of MappingCollector.emit. It stores the resumed value and re-enters emit with
 * itself.
 */
package app.flow;

import continuation.ContinuationBase;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationBase {
    public final MappingCollector collector;

    public Object result;
    public int flags;

    public EmitContinuation(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of flags marks the re-entry into emit as a resumption.
        this.flags |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
