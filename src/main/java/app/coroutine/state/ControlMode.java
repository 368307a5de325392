/*
 * Continuation frame for Tab.fetchPairDelayed. On resume it stores the result, sets the sign bit
 * of label and re-enters that method with itself as the continuation.
 */
package app.coroutine.state;

import coroutines.impl.ContinuationFrame;

public final class ControlMode extends ContinuationFrame {
    public final Tab owner;
    public Object result;
    public int label;

    public ControlMode(Tab tab, ContinuationFrame completion) {
        super(completion);
        this.owner = tab;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPairDelayed(0L, 0L, this);
    }
}
