/*
 * No-argument action that hands the removal of one Bookmark to fs.c0_2.C as an ItemLoadCoroutine,
 * using the captured scope and ms.d_2.f.
 */
package app.bookmarks;

import app.db.entity.Bookmark;
import fs.n0_2;
import app.sync.BookmarksRep;

public final class CoroutineLauncher implements kp.a_2 {
   public final BookmarksRep $controller;
   public final Bookmark $item;
   public final kotlinx.coroutines.CoroutineScope $scope;
   public final int $variant;

   public CoroutineLauncher(kotlinx.coroutines.CoroutineScope scope, BookmarksRep controller, Bookmark item, int variant) {
      this.$variant = variant;
      this.$scope = scope;
      this.$controller = controller;
      this.$item = item;
   }

   @Override
   public final Object invoke() {
      kotlin.Unit unit = uo.e0_2.a;
      // Variant 0 builds the coroutine with variant 0, and every other value builds it with
      // variant 2. Both run the same remove call, and invoke returns Unit without reading what
      // fs.c0_2.C gives back.
      switch(this.$variant) {
      case 0: {
         n0_2 dispatchers = n0_2.a;
         fs.c0_2.C(this.$scope, ms.d_2.f, null, new ItemLoadCoroutine(this.$controller, this.$item, null, 0), 2);
         return unit;
      }
      default: {
         n0_2 dispatchers = n0_2.a;
         fs.c0_2.C(this.$scope, ms.d_2.f, null, new ItemLoadCoroutine(this.$controller, this.$item, null, 2), 2);
         return unit;
      }
      }
   }
}
