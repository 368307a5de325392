package app.request;

// Continuation state for RequestQueue.awaitRequest
public final class SuspendResumeContinuation extends ap.c_2 {
    public final RequestQueue owner;
    public PreviewHolder preview;
    public Object result;
    public int stateBits;

    public SuspendResumeContinuation(RequestQueue owner, ap.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    // Stores the result, marks the resumed state and re-enters awaitRequest with this continuation
    @Override
    public final Object invokeSuspend(Object result) {
        // Setting the sign bit leaves the low bits intact, so a stateBits of 1 becomes 0x80000001
        // before awaitRequest is re-entered.
        this.result = result;
        stateBits |= Integer.MIN_VALUE;
        return owner.awaitRequest(null, 0L, this);
    }
}
