/*
 * Continuation frame for Tab.fetchSingleDelayed. On resume it stores the result, sets the sign bit
 * of label and re-enters that method with itself as the continuation.
 */
package app.coroutine.state;

import coroutines.impl.ContinuationFrame;

public final class KeyboardActionType extends ContinuationFrame {
    public final Tab owner;
    public Object result;
    public int label;

    public KeyboardActionType(Tab tab, ContinuationFrame completion) {
        super(completion);
        this.owner = tab;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchSingleDelayed(0L, this);
    }
}
