/*
 * Moves the list selection off a folder entry and then hands that entry's removal to
 * WaitForJobCoroutine. invoke reads the folder count from the view model and passes the adjusted
 * position to listState.h. Only after that does it pass the scope, ms.d_2.f and the coroutine to
 * fs.c0_2.C.
 */
package app.bookmarks;

import app.core.Logger2;
import app.db.entity.FolderWithBookmarks;
import fs.n0_2;
import i1.f1_2;
import java.util.List;
import app.core2.LogState;
import app.sync.BookmarksRep;
import app.ui.tv.BookmarksViewModel;

public final class BookmarkDeleteAction implements kp.a_2 {
   public final int $position;
   public final BookmarksViewModel $viewModel;
   public final f1_2 $listState;
   public final kotlinx.coroutines.CoroutineScope $scope;
   public final BookmarksRep $controller;
   public final FolderWithBookmarks $item;

   public BookmarkDeleteAction(int position, BookmarksViewModel viewModel, f1_2 listState, kotlinx.coroutines.CoroutineScope scope, BookmarksRep controller, FolderWithBookmarks item) {
      this.$position = position;
      this.$viewModel = viewModel;
      this.$listState = listState;
      this.$scope = scope;
      this.$controller = controller;
      this.$item = item;
   }

   @Override
   public final Object invoke() {
      // lastIndex comes from the folders value current at the time of the call, so with four
      // folders it is 3.
      int lastIndex = ((List)this.$viewModel.folders.getValue()).size() - 1;
      f1_2 listState = this.$listState;
      int position = this.$position;
      // On the last item, select the one before it
      if (position == lastIndex) {
         // Example: with four folders, position 3 becomes listState.h(2), while position 1 takes
         // the else branch and is passed unchanged as h(1).
         position--;
         listState.h(position);
         Object logState = LogState.INSTANCE;
         Logger2.d("BookmarksScreen", "last item", null);
      } else {
         listState.h(position);
      }

      n0_2 dispatchers = n0_2.a;
      ms.d_2 ioDispatcher = ms.d_2.f;
      WaitForJobCoroutine coroutine = new WaitForJobCoroutine(this.$controller, this.$item, 0);
      // The removal is handed off only after the selection has been updated above.
      fs.c0_2.C(this.$scope, ioDispatcher, null, coroutine, 2);
      return uo.e0_2.a;
   }
}
