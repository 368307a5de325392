/*
 * No-argument action whose $variant chooses one of three jobs. Variants 0 and 1 swap a bookmark
 * with the one before or after it in the given list. Variant 2 sends the current keyboard state to
 * the TV through EventBridge. The fields are shared slots whose types depend on the constructor,
 * and invoke casts them back for each variant; the swaps are handed to fs.c0_2.C as
 * ItemMoveCoroutine with ms.d_2.f.
 */
package app.bookmarks;

import com.garralia.remote.events.TvEvent;
import app.db.entity.Bookmark;
import fs.n0_2;
import i1.p2_2;
import java.util.List;
import app.relay.EventBridge;
import app.remote.KeyboardMode;
import app.sync.BookmarksRep;

public final class NavigationAction implements kp.a_2 {
   /**
    * Holds the BookmarksRep for variants 0 and 1, and the text string for variant 2.
    */
   public final Object $callback;
   /**
    * Holds the Bookmark being moved, or the label string for variant 2.
    */
   public final Object $current;
   public final Object $items;
   public final Object $scope;
   public final int $variant;
   /**
    * The list position of the bookmark being moved, or the input type code for variant 2.
    */
   public final int $index;

   public NavigationAction(int index, List items, kotlinx.coroutines.CoroutineScope scope, BookmarksRep repo, Bookmark current, int variant) {
      this.$variant = variant;
      this.$index = index;
      this.$items = items;
      this.$scope = scope;
      this.$callback = repo;
      this.$current = current;
   }

   /**
    * This constructor always selects variant 2 and stores bridge, visibleState, inputType, text
    * and label in the shared slots.
    */
   public NavigationAction(EventBridge bridge, p2_2 visibleState, int inputType, String text, String label) {
      this.$variant = 2;
      this.$items = bridge;
      this.$scope = visibleState;
      this.$index = inputType;
      this.$callback = text;
      this.$current = label;
   }

   @Override
   public final Object invoke() {
      kotlin.Unit unit = uo.e0_2.a;
      switch (this.$variant) {
      case 0: {
         List items = (List)this.$items;
         kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.$scope;
         BookmarksRep repo = (BookmarksRep)this.$callback;
         Bookmark current = (Bookmark)this.$current;
         // Swap with the previous bookmark
         if (this.$index > 0) {
            // Example: index 3 swaps with items.get(2), while index 0 skips this block, so the
            // first bookmark is never swapped backwards.
            int previousIndex = this.$index - 1;
            try {
               Bookmark previous = (Bookmark)items.get(previousIndex);
               n0_2 dispatchers = n0_2.a;
               fs.c0_2.C(scope, ms.d_2.f, null, new ItemMoveCoroutine(repo, current, previous, null, 0), 2);
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
         return unit;
      }
      case 1: {
         List items = (List)this.$items;
         kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.$scope;
         BookmarksRep repo = (BookmarksRep)this.$callback;
         Bookmark current = (Bookmark)this.$current;
         // Swap with the next bookmark
         try {
            // With five items, index 4 fails the test 4 < 4 and nothing happens, while index 3
            // swaps with items.get(4). The check sits inside the try, so a failing size or get
            // call is printed rather than thrown.
            if (this.$index < items.size() - 1) {
               Bookmark next = (Bookmark)items.get(this.$index + 1);
               n0_2 dispatchers = n0_2.a;
               fs.c0_2.C(scope, ms.d_2.f, null, new ItemMoveCoroutine(repo, current, next, null, 1), 2);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         return unit;
      }
      default: {
         EventBridge bridge = (EventBridge)this.$items;
         p2_2 visibleState = (p2_2)this.$scope;
         String text = (String)this.$callback;
         String label = (String)this.$current;
         // The visibility is read when invoke runs, not when the action is built.
         boolean visible = (Boolean)visibleState.getValue();
         // Send the keyboard state to the TV
         KeyboardMode mode;
         // Only codes 1, 5 and 3 are told apart; code 1 and every other code fall back to
         // KeyboardMode.Text.
         if (this.$index == 1) {
            mode = KeyboardMode.Text;
         } else if (this.$index == 5) {
            mode = KeyboardMode.Url;
         } else if (this.$index == 3) {
            mode = KeyboardMode.Number;
         } else {
            mode = KeyboardMode.Text;
         }

         bridge.send(new TvEvent.KeyboardState(visible, mode, text, false, false, label, null, null, 1), null);
         return unit;
      }
      }
   }
}
