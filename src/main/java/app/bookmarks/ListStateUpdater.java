/*
 * Coroutine body that writes a list into an i1.a1 state holder. StateFlowCollector builds it with
 * variant 0 for each list it collects and hands it to fs.c0_2.O. create copies the state, list and
 * variant into a new instance for the given completion, and invoke creates that copy and runs its
 * invokeSuspend, which makes the single setValue call. All five variants run the same code.
 */
package app.bookmarks;

import i1.a1;
import java.util.List;

public final class ListStateUpdater extends ap.i_2 implements kp.n_2 {
   /**
    * The list reference handed to setValue. It is not read or changed anywhere else in this class.
    */
   public final List $items;
   public final a1 $state;
   public final int $variant;

   public ListStateUpdater(a1 state, List items, kotlin.coroutines.Continuation completion, int variant) {
      super(2, completion);
      this.$variant = variant;
      this.$state = state;
      this.$items = items;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      switch(this.$variant) {
      case 0: {
         List items = this.$items;
         return (kotlin.coroutines.Continuation)(new ListStateUpdater(this.$state, items, completion, 0));
      }
      case 1: {
         List items = this.$items;
         return (kotlin.coroutines.Continuation)(new ListStateUpdater(this.$state, items, completion, 1));
      }
      case 2: {
         List items = this.$items;
         return (kotlin.coroutines.Continuation)(new ListStateUpdater(this.$state, items, completion, 2));
      }
      case 3: {
         List items = this.$items;
         return (kotlin.coroutines.Continuation)(new ListStateUpdater(this.$state, items, completion, 3));
      }
      default: {
         List items = this.$items;
         return (kotlin.coroutines.Continuation)(new ListStateUpdater(this.$state, items, completion, 4));
      }
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      switch(this.$variant) {
      case 0: {
         ListStateUpdater updater = (ListStateUpdater)this.create(scope, (kotlin.coroutines.Continuation)completion);
         kotlin.Unit unit = uo.e0_2.a;
         updater.invokeSuspend(unit);
         return unit;
      }
      case 1: {
         ListStateUpdater updater = (ListStateUpdater)this.create(scope, (kotlin.coroutines.Continuation)completion);
         kotlin.Unit unit = uo.e0_2.a;
         updater.invokeSuspend(unit);
         return unit;
      }
      case 2: {
         ListStateUpdater updater = (ListStateUpdater)this.create(scope, (kotlin.coroutines.Continuation)completion);
         kotlin.Unit unit = uo.e0_2.a;
         updater.invokeSuspend(unit);
         return unit;
      }
      case 3: {
         ListStateUpdater updater = (ListStateUpdater)this.create(scope, (kotlin.coroutines.Continuation)completion);
         kotlin.Unit unit = uo.e0_2.a;
         updater.invokeSuspend(unit);
         return unit;
      }
      default: {
         ListStateUpdater updater = (ListStateUpdater)this.create(scope, (kotlin.coroutines.Continuation)completion);
         kotlin.Unit unit = uo.e0_2.a;
         updater.invokeSuspend(unit);
         return unit;
      }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch(this.$variant) {
      case 0: {
         Object suspended = zo.a_2.COROUTINE_SUSPENDED;
         // result passes through uo.r_2.p before the write. The value returned is always Unit and
         // never the suspended marker.
         uo.r_2.p(result);
         result = uo.e0_2.a;
         // The whole list replaces the previous value. An empty list is stored as it is.
         this.$state.setValue(this.$items);
         return result;
      }
      case 1: {
         Object suspended = zo.a_2.COROUTINE_SUSPENDED;
         uo.r_2.p(result);
         result = uo.e0_2.a;
         // Makes the same write as variant 0. The branches differ only in their variant number.
         this.$state.setValue(this.$items);
         return result;
      }
      case 2: {
         Object suspended = zo.a_2.COROUTINE_SUSPENDED;
         uo.r_2.p(result);
         result = uo.e0_2.a;
         this.$state.setValue(this.$items);
         return result;
      }
      case 3: {
         Object suspended = zo.a_2.COROUTINE_SUSPENDED;
         uo.r_2.p(result);
         result = uo.e0_2.a;
         this.$state.setValue(this.$items);
         return result;
      }
      default: {
         Object suspended = zo.a_2.COROUTINE_SUSPENDED;
         uo.r_2.p(result);
         result = uo.e0_2.a;
         this.$state.setValue(this.$items);
         return result;
      }
      }
   }
}
