/*
 * Immutable event carrying two flags, whether to enable the mode and whether to delete tabs, with
 * value equality over both.
 */
package app.remote;

import com.garralia.remote.events.RemoteEvent;

public final class SetIncognitoModeEvent extends RemoteEvent {

   public final boolean enable;
   public final boolean deleteTabs;

   /**
    * Equal only when both flags match.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof SetIncognitoModeEvent)) {
            return false;
         } else {
            SetIncognitoModeEvent event = (SetIncognitoModeEvent)other;
            if (this.enable != event.enable) {
               return false;
            } else {
               return this.deleteTabs == event.deleteTabs;
            }
         }
      } else {
         return true;
      }
   }

   public int hashCode() {
      // 1231 and 1237 are the values Boolean.hashCode gives for true and false; enable true with
      // deleteTabs false yields 1231 * 31 + 1237 = 39398.
      return (this.enable ? 1231 : 1237) * 31 + (this.deleteTabs ? 1231 : 1237);
   }

   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("SetIncognitoMode(enable=");
      sb.append(this.enable);
      sb.append(", deleteTabs=");
      sb.append(this.deleteTabs);
      sb.append(')');
      return sb.toString();
   }

   public SetIncognitoModeEvent(boolean enable, boolean deleteTabs) {
      this.enable = enable;
      this.deleteTabs = deleteTabs;
   }
}
