/*
 * Coroutine body that asks BookmarksRep to remove one Bookmark. create copies the repository, item
 * and variant into a new instance bound to the given completion. invoke builds such a copy and
 * runs its invokeSuspend, which does the removal. The three variants run identical code, and the
 * variant is only carried through create so that a copy matches its source.
 */
package app.bookmarks;

import app.db.entity.Bookmark;
import app.sync.BookmarksRep;

public final class ItemLoadCoroutine extends ap.i_2 implements kp.n_2 {
   public final BookmarksRep $controller;
   public final Bookmark $item;
   public final int $variant;

   public ItemLoadCoroutine(BookmarksRep controller, Bookmark item, kotlin.coroutines.Continuation completion, int variant) {
      super(2, completion);
      this.$variant = variant;
      this.$controller = controller;
      this.$item = item;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
      switch(this.$variant) {
      case 0: {
         Bookmark item = this.$item;
         return (kotlin.coroutines.Continuation)(new ItemLoadCoroutine(this.$controller, item, completion, 0));
      }
      case 1: {
         Bookmark item = this.$item;
         return (kotlin.coroutines.Continuation)(new ItemLoadCoroutine(this.$controller, item, completion, 1));
      }
      default: {
         Bookmark item = this.$item;
         return (kotlin.coroutines.Continuation)(new ItemLoadCoroutine(this.$controller, item, completion, 2));
      }
      }
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      switch(this.$variant) {
      case 0: {
         ItemLoadCoroutine coroutine = (ItemLoadCoroutine)this.create(scope, (kotlin.coroutines.Continuation)completion);
         kotlin.Unit unit = uo.e0_2.a;
         coroutine.invokeSuspend(unit);
         return unit;
      }
      case 1: {
         ItemLoadCoroutine coroutine = (ItemLoadCoroutine)this.create(scope, (kotlin.coroutines.Continuation)completion);
         kotlin.Unit unit = uo.e0_2.a;
         coroutine.invokeSuspend(unit);
         return unit;
      }
      default: {
         ItemLoadCoroutine coroutine = (ItemLoadCoroutine)this.create(scope, (kotlin.coroutines.Continuation)completion);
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
         // result is passed to uo.r_2.p before any work is done, and is then replaced by Unit,
         // which becomes the return value.
         uo.r_2.p(result);
         result = uo.e0_2.a;

         // An exception thrown by remove is caught and printed, so the coroutine still returns
         // Unit and the caller receives no error.
         try {
            this.$controller.remove(this.$item);
         } catch (Exception e) {
            e.printStackTrace();
         }

         return result;
      }
      // Performs the same removal as variant 0, with the same catch-and-print handling.
      case 1: {
         Object suspended = zo.a_2.COROUTINE_SUSPENDED;
         uo.r_2.p(result);
         result = uo.e0_2.a;

         try {
            this.$controller.remove(this.$item);
         } catch (Exception e) {
            e.printStackTrace();
         }

         return result;
      }
      // This branch also covers any variant above 1 and behaves exactly like the other two.
      default: {
         Object suspended = zo.a_2.COROUTINE_SUSPENDED;
         uo.r_2.p(result);
         result = uo.e0_2.a;

         try {
            this.$controller.remove(this.$item);
         } catch (Exception e) {
            e.printStackTrace();
         }

         return result;
      }
      }
   }
}
