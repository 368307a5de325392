/*
 * Wraps a one-argument callback as a no-argument action tied to one folder entry, with $variant
 * choosing what the callback receives.
 */
package app.bookmarks;

import app.db.entity.FolderWithBookmarks;

public final class CallbackInvoker implements kp.a_2 {
   public final kp.k_2 $callback;
   public final FolderWithBookmarks $item;
   public final int $variant;

   public CallbackInvoker(kp.k_2 callback, FolderWithBookmarks item, int variant) {
      this.$variant = variant;
      this.$callback = callback;
      this.$item = item;
   }

   @Override
   public final Object invoke() {
      // Variants 0 and 1 pass the whole FolderWithBookmarks, while variant 2 and any other value
      // pass the folder's Integer id from getFolder().getId(). The callback's result is discarded
      // and Unit is returned.
      switch(this.$variant) {
      case 0:
         this.$callback.invoke(this.$item);
         return uo.e0_2.a;
      case 1:
         this.$callback.invoke(this.$item);
         return uo.e0_2.a;
      case 2: {
         Integer folderId = this.$item.getFolder().getId();
         this.$callback.invoke(folderId);
         return uo.e0_2.a;
      }
      default: {
         Integer folderId = this.$item.getFolder().getId();
         this.$callback.invoke(folderId);
         return uo.e0_2.a;
      }
      }
   }
}
