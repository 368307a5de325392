/*
 * Flow collector that mirrors emitted values into an i1.a1 state holder. Variant 0 forwards each
 * list through ListStateUpdater, variant 1 sets true only for true values, and any higher variant
 * writes false for every value.
 */
package app.bookmarks;

import fs.n0_2;
import i1.a1;
import java.util.List;

public final class StateFlowCollector implements kotlinx.coroutines.flow.FlowCollector {
   public final a1 $state;
   public final int $variant;

   public StateFlowCollector(a1 state, int variant) {
      this.$variant = variant;
      this.$state = state;
   }

   @Override
   public final Object emit(Object value, kotlin.coroutines.Continuation completion) {
      Object unit = uo.e0_2.a;
      a1 state = this.$state;
      switch(this.$variant) {
      case 0: {
         List items = (List)value;
         n0_2 dispatchers = n0_2.a;
         // Store the list on the main dispatcher
         Object result = fs.c0_2.O(ks.n_2.a, new ListStateUpdater(state, items, null, 0), completion);
         // If fs.c0_2.O returns the suspended marker it is passed back so that emit suspends as
         // well; any other result becomes Unit.
         return result == zo.a_2.COROUTINE_SUSPENDED ? result : unit;
      }
      case 1:
         // A false value leaves the state unchanged, so this variant never sets the state back to
         // false.
         if ((Boolean)value) {
            state.setValue(Boolean.TRUE);
         }
         return unit;
      default:
         ((Boolean)value).booleanValue();
         state.setValue(Boolean.FALSE);
         return unit;
      }
   }
}
