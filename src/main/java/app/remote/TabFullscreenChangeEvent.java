/*
 * Immutable tab event reporting a tab id and whether that tab is now full screen, compared and
 * hashed by both fields.
 */
package app.remote;

public final class TabFullscreenChangeEvent extends TabEvent {

   public final int tabId;
   public final boolean isFullscreen;

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof TabFullscreenChangeEvent)) {
            return false;
         } else {
            TabFullscreenChangeEvent event = (TabFullscreenChangeEvent)other;
            if (this.tabId != event.tabId) {
               return false;
            } else {
               return this.isFullscreen == event.isFullscreen;
            }
         }
      } else {
         return true;
      }
   }

   public int hashCode() {
      // Uses the Boolean.hashCode values, 1231 for true and 1237 for false, so tab 7 in full
      // screen hashes to 7 * 31 + 1231 = 1448.
      return this.tabId * 31 + (this.isFullscreen ? 1231 : 1237);
   }

   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("TabFullscreenChange(tabId=");
      sb.append(this.tabId);
      sb.append(", isFullscreen=");
      sb.append(this.isFullscreen);
      sb.append(')');
      return sb.toString();
   }

   public TabFullscreenChangeEvent(int tabId, boolean isFullscreen) {
      this.tabId = tabId;
      this.isFullscreen = isFullscreen;
   }
}
