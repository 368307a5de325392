/*
 * Holds the saved state of a suspended CursorController.dragScroll call: its locals live in these
 * fields between suspension points. When resumed, invokeSuspend stores the result and calls
 * dragScroll again with this object as the continuation.
 */
package app.loading.progress;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class StateContinuation
    extends ContinuationImpl {
        public int state;
        public int pointerCount;
        public int count;
        public float offsetX;
        public float offsetY;
        public int index;
        public long timeA;
        public long startTime;
        public long timeB;
        public int resumeIndex;
        public long timeC;
        public Function1 block;
        /**
         * Holds the value this continuation was last resumed with, written before dragScroll is
         * re-entered.
         */
        public Object result;
        public final CursorController owner;

        public StateContinuation(CursorController cursorController, ContinuationImpl continuation) {
            super(continuation);
            owner = cursorController;
        }

        @Override
        public final Object invokeSuspend(Object object) {
            this.result = object;
            // Marks the call below as a resumption of this continuation.
            this.state |= Integer.MIN_VALUE;
            // The call passes fixed zero and null arguments, so any values the resumed call needs
            // must come from the fields of this object.
            return CursorController.dragScroll(owner, 0L, 0, 0, null, this);
        }
    }
