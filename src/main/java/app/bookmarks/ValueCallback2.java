/*
 * No-argument action that passes one Bookmark, or its URL, to a stored callback.
 */
package app.bookmarks;

import app.db.entity.Bookmark;

public final class ValueCallback2 implements kp.a_2 {
   public final kp.k_2 $callback;
   public final Bookmark $item;
   public final int $variant;

   public ValueCallback2(kp.k_2 callback, Bookmark item, int variant) {
      this.$variant = variant;
      this.$callback = callback;
      this.$item = item;
   }

   @Override
   public final Object invoke() {
      // Variants 0 to 2 pass the whole Bookmark, and any other variant passes the String from
      // getUrl(). The callback's own result is discarded and Unit is returned.
      switch(this.$variant) {
      case 0:
         this.$callback.invoke(this.$item);
         break;
      case 1:
         this.$callback.invoke(this.$item);
         break;
      case 2:
         this.$callback.invoke(this.$item);
         break;
      default:
         String url = this.$item.getUrl();
         this.$callback.invoke(url);
      }

      return uo.e0_2.a;
   }
}
