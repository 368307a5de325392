/*
 * Saved frame of KeyboardActionType.handle. It keeps the outer instance, the resumed value, the
 * target bounds, a pending object, flags and a step value across suspensions.
 */
package app.scroll;

import continuation.ContinuationBase;
import ui.density.ViewportBounds;

public final class ResumeContinuation extends ContinuationBase {
    public final KeyboardActionType outer;

    public Object result;
    public int labelBits;

    public ViewportBounds target;
    public Object pending;
    public int flags;
    public int step;

    public ResumeContinuation(KeyboardActionType $outer, ContinuationBase completion) {
        super(completion);
        this.outer = $outer;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks the re-entry into handle as a resumption of this frame.
        this.labelBits |= Integer.MIN_VALUE;
        return KeyboardActionType.handle(outer, null, null, this);
    }
}
