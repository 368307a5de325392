/*
 * Saves the resume value and state label of a suspended HttpServiceConnection.stepB call and
 * re-enters stepB with itself when resumed.
 */
package app.history;

public final class StepBContinuation extends ap.c_2 {
    public Object result;
    public int label;
    public final HttpServiceConnection this$0;

    public StepBContinuation(HttpServiceConnection httpServiceConnection, ap.c_2 continuation) {
        super(continuation);
        this.this$0 = httpServiceConnection;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks a resumption of the suspended call.
        this.label |= Integer.MIN_VALUE;
        // stepB receives this same object, carrying the result and label set above.
        return this.this$0.stepB(this);
    }
}
