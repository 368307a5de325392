/*
 * Continuation for ConstraintTrackingWorker.b. On resume it saves the result, sets the sign bit of
 * label to mark a resumption, and calls b again for the same worker with null in the three middle
 * arguments.
 */
package app.constraints;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TrackingWorkerContinuation extends ContinuationImpl {

    public Object result;
    public int label;

    public final ConstraintTrackingWorker worker;

    public TrackingWorkerContinuation(ConstraintTrackingWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.b(this.worker, null, null, null, this);
    }
}
