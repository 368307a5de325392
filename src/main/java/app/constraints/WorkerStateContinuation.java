/*
 * Continuation for ConstraintTrackingWorker.c. On resumption it stores the result, sets the sign
 * bit of label and calls c again for the same worker with itself.
 */
package app.constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.util.ConstraintsState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkerStateContinuation extends ContinuationImpl {

    /**
     * Public slots for a delegate worker and a ConstraintsState; nothing in this class reads or
     * writes them.
     */
    public ConstraintTrackingWorker delegateWorker;
    public ConstraintsState constraintsState;
    public Object result;
    public int label;

    public final ConstraintTrackingWorker worker;

    public WorkerStateContinuation(ConstraintTrackingWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.c(this.worker, this);
    }
}
