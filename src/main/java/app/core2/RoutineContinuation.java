/*
 * Resume state for the static ScopeHolder.runRoutine, keeping a flag, an index, a count and a
 * RoutineState; invokeSuspend saves the result, sets label's sign bit and re-enters runRoutine.
 */
package app.core2;

import app.routine.ScopeHolder;

public final class RoutineContinuation extends ap.c_2 {
   public int flag;
   public int index;
   public int count;
   public int label;
   public Object result;
   public RoutineState state;

   public RoutineContinuation(kotlin.coroutines.Continuation $completion) {
      super($completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      return ScopeHolder.runRoutine(0, null, 0, this);
   }
}
