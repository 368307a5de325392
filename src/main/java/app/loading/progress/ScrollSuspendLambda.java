/*
 * Coroutine body that performs one cursor move on a CursorController and never suspends. The first
 * moveCursor argument is direction times scale and the second is steps times scale, so direction
 * -1, scale 2.5 and steps 4 give moveCursor(-2.5, 10).
 */
package app.loading.progress;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScrollSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
        public final CursorController $this_animateScroll;
        public final int $direction;
        public final float $scale;
        public final int $steps;

        public ScrollSuspendLambda(CursorController cursorController, int direction, float scale, int steps, Continuation continuation) {
            super(2, continuation);
            $this_animateScroll = cursorController;
            $direction = direction;
            $scale = scale;
            $steps = steps;
        }

        @Override
        public final Continuation create(Object object, Continuation continuation) {
            // The scope argument is ignored; only the captured values and the new continuation go
            // into the copy.
            return new ScrollSuspendLambda($this_animateScroll, $direction, $scale, $steps, continuation);
        }

        @Override
        public final Object invoke(Object object, Object object2) {
            // The first argument must be a CoroutineScope or the cast fails. The body runs at
            // once, and invoke always returns Unit, so callers never receive a suspension marker.
            ScrollSuspendLambda scrollSuspendLambda = (ScrollSuspendLambda)this.create((CoroutineScope)object, (Continuation)object2);
            Unit unit = Unit.INSTANCE;
            scrollSuspendLambda.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object object) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            uo.r_2.p(object);
            // direction is an int and is widened to float before the multiply.
            float f = (float)$direction;
            float f2 = this.$scale;
            float f3 = $steps * f2;
            $this_animateScroll.moveCursor(f * f2, f3);
            return Unit.INSTANCE;
        }

    }
