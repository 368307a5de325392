/*
 * Coroutine body that asks BookmarksRep to swap the stored positions of two bookmarks, $item and
 * $next. NavigationAction builds it with the previous neighbour under variant 0 and the next
 * neighbour under variant 1. create carries the variant, repository and both bookmarks into a copy
 * for a new completion, and invoke runs that copy's invokeSuspend, which makes the single
 * swapPositions call.
 */
package app.bookmarks;

import app.db.entity.Bookmark;
import app.sync.BookmarksRep;

public final class ItemMoveCoroutine extends ap.i_2 implements kp.n_2 {
   public final BookmarksRep $controller;
   public final Bookmark $item;
   /**
    * The neighbour to exchange places with. Despite its name, it is the previous bookmark when the
    * coroutine is built for variant 0.
    */
   public final Bookmark $next;
   public final int $variant;

   public ItemMoveCoroutine(BookmarksRep controller, Bookmark item, Bookmark next, kotlin.coroutines.Continuation completion, int variant) {
      super(2, completion);
      this.$variant = variant;
      this.$controller = controller;
      this.$item = item;
      this.$next = next;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      switch(this.$variant) {
      case 0: {
         Bookmark next = this.$next;
         return (kotlin.coroutines.Continuation)(new ItemMoveCoroutine(this.$controller, this.$item, next, completion, 0));
      }
      default: {
         Bookmark next = this.$next;
         return (kotlin.coroutines.Continuation)(new ItemMoveCoroutine(this.$controller, this.$item, next, completion, 1));
      }
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      switch(this.$variant) {
      case 0: {
         ItemMoveCoroutine coroutine = (ItemMoveCoroutine)this.create(scope, (kotlin.coroutines.Continuation)completion);
         kotlin.Unit unit = uo.e0_2.a;
         // The return value of invokeSuspend is discarded and Unit is returned.
         coroutine.invokeSuspend(unit);
         return unit;
      }
      default: {
         ItemMoveCoroutine coroutine = (ItemMoveCoroutine)this.create(scope, (kotlin.coroutines.Continuation)completion);
         kotlin.Unit unit = uo.e0_2.a;
         coroutine.invokeSuspend(unit);
         return unit;
      }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      switch(this.$variant) {
      case 0: {
         Object suspended = zo.a_2.COROUTINE_SUSPENDED;
         uo.r_2.p(result);
         result = uo.e0_2.a;
         // There is no try/catch here, unlike in ItemLoadCoroutine, so an exception from
         // swapPositions leaves invokeSuspend instead of being printed.
         this.$controller.swapPositions(this.$item, this.$next);
         return result;
      }
      default: {
         Object suspended = zo.a_2.COROUTINE_SUSPENDED;
         uo.r_2.p(result);
         result = uo.e0_2.a;
         this.$controller.swapPositions(this.$item, this.$next);
         return result;
      }
      }
   }
}
