/*
 * Value type naming which kinds of browser data to delete, namely history, cookies, videos, search
 * queries and web storage, with equality over all five flags, a matching hash and a readable
 * toString.
 */
package app.core2;

public final class DeleteDataConfig {
   public final boolean cookies;
   public final boolean history;
   public final boolean searchQueries;
   public final boolean videos;
   public final boolean webStorage;

   /**
    * Flags are taken in the order history, cookies, videos, searchQueries, webStorage; all are
    * booleans, so a swapped pair still compiles and silently deletes the wrong data.
    */
   public DeleteDataConfig(boolean history, boolean cookies, boolean videos, boolean searchQueries, boolean webStorage) {
      this.history = history;
      this.cookies = cookies;
      this.videos = videos;
      this.searchQueries = searchQueries;
      this.webStorage = webStorage;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof DeleteDataConfig)) {
         return false;
      } else {
         // Two configs are equal only when every flag matches, so two configs that differ only in
         // webStorage are unequal.
         DeleteDataConfig config = (DeleteDataConfig)other;
         if (this.history != config.history) {
            result = false;
         } else if (this.cookies != config.cookies) {
            result = false;
         } else if (this.videos != config.videos) {
            result = false;
         } else if (this.searchQueries != config.searchQueries) {
            result = false;
         } else {
            if (this.webStorage != config.webStorage) {
               result = false;
            }

         }
         return result;
      }
   }

   @Override
   public final int hashCode() {
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false; folded with 31 the
      // sum stays in int range, for example all five false gives 1,180,475,285.
      return ((((this.history ? 1231 : 1237) * 31 + (this.cookies ? 1231 : 1237)) * 31 + (this.videos ? 1231 : 1237)) * 31 + (this.searchQueries ? 1231 : 1237)) * 31 + (this.webStorage ? 1231 : 1237);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DeleteDataConfig(history=");
      builder.append(this.history);
      builder.append(", cookies=");
      builder.append(this.cookies);
      builder.append(", videos=");
      builder.append(this.videos);
      builder.append(", searchQueries=");
      builder.append(this.searchQueries);
      builder.append(", webStorage=");
      builder.append(this.webStorage);
      builder.append(')');
      return builder.toString();
   }
}
