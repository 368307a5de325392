/*
 * Keeps the suspended state of MappingCollector.emit. When the coroutine resumes, it stores the
 * result and calls emit again with itself.
 */
package app.constraints;

import app.flow.MappingCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowCollectContinuation extends ContinuationImpl {
    public final MappingCollector flow;
    public Object result;
    public int label;

    public FlowCollectContinuation(MappingCollector mappingCollector, Continuation continuation) {
        super(continuation);
        this.flow = mappingCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passes null as the value, so on resumption no item is supplied again through this
        // argument.
        return this.flow.emit(null, this);
    }
}
