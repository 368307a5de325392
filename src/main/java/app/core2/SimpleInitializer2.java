/*
 * Coroutine body that marks a SimpleInitializer as ready, in one of three variants chosen by kind.
 * create copies this object with the same initializer and kind, and invoke builds such a copy,
 * runs its body once with Unit and returns Unit. Variants 0 and 2 set readyState to true every
 * time. Variant 1 logs the time since startTimeMillis and sets the flag only if it is still false,
 * logging again when it does.
 */
package app.core2;

import app.core.Logger2;

import i1.i1_2;

public final class SimpleInitializer2 extends ap.i_2 implements kp.n_2 {
   public final int kind;
   public final SimpleInitializer initializer;

   public SimpleInitializer2(SimpleInitializer initializer, kotlin.coroutines.Continuation completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.initializer = initializer;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      switch (this.kind) {
         case 0:
            return new SimpleInitializer2(this.initializer, completion, 0);
         case 1:
            return new SimpleInitializer2(this.initializer, completion, 1);
         default:
            return new SimpleInitializer2(this.initializer, completion, 2);
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope)scope;
      kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation)completion;
      switch (this.kind) {
         case 0: {
            // The value invokeSuspend returns is dropped, so invoke returns Unit whatever the body
            // yields; the other two branches work the same way.
            SimpleInitializer2 lambda = (SimpleInitializer2)this.create(coroutineScope, continuation);
            kotlin.Unit unit = uo.e0_2.a;
            lambda.invokeSuspend(unit);
            return unit;
         }
         case 1: {
            SimpleInitializer2 lambda = (SimpleInitializer2)this.create(coroutineScope, continuation);
            kotlin.Unit unit = uo.e0_2.a;
            lambda.invokeSuspend(unit);
            return unit;
         }
         default: {
            SimpleInitializer2 lambda = (SimpleInitializer2)this.create(coroutineScope, continuation);
            kotlin.Unit unit = uo.e0_2.a;
            lambda.invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.Unit unit;
      switch (this.kind) {
         case 0:
            unit = uo.e0_2.a;
            Object suspended = zo.a_2.COROUTINE_SUSPENDED;
            uo.r_2.p(result);
            // Sets the flag without reading it first, unlike variant 1, so nothing is logged here.
            this.initializer.readyState.setValue(true);
            return unit;
         case 1:
            unit = uo.e0_2.a;
            Object suspendedMarker = zo.a_2.COROUTINE_SUSPENDED;
            uo.r_2.p(result);
            Object lock = LogState.lock;
            long currentTime = System.currentTimeMillis();
            long startTime = this.initializer.startTimeMillis;
            Logger2.debug("SimpleInitializer", "check if initialized, after " + (currentTime - startTime), null);
            i1_2 readyState = this.initializer.readyState;
            // The check means a run that finds the flag already true logs only the first line;
            // with startTimeMillis 1000 and a clock of 1250 that line reads "after 250".
            if (!(Boolean) readyState.getValue()) {
               Logger2.debug("SimpleInitializer", "marking as initialized, after " + (System.currentTimeMillis() - startTime), null);
               readyState.setValue(Boolean.TRUE);
               // The elapsed time is read from the clock again here, so this figure can be a few
               // milliseconds above the debug lines.
               Logger2.info("SimpleInitializer", "All features initialized, marked as initialized, took " + (System.currentTimeMillis() - startTime) + " ms");
            }

            return unit;
         default:
            unit = uo.e0_2.a;
            Object suspendedState = zo.a_2.COROUTINE_SUSPENDED;
            uo.r_2.p(result);
            this.initializer.readyState.setValue(true);
            return unit;
      }
   }
}
