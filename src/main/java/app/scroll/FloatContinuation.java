/*
 * Saved frame of FloatDecay.animate. It stores the resumed value in pending and re-enters animate
 * with 0.0 and itself.
 */
package app.scroll;

import continuation.ContinuationBase;

public final class FloatContinuation extends ContinuationBase {
    public final FloatDecay owner;

    public Object pending;
    public int flags;

    public FloatContinuation(FloatDecay $receiver, ContinuationBase completion) {
        super(completion);
        this.owner = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.pending = $result;
        // The sign bit marks a resumption.
        this.flags |= Integer.MIN_VALUE;
        return owner.animate(0.0f, this);
    }
}
