/*
 * Immutable event holding just one integer key code; two instances are equal when their key codes
 * match.
 */
package app.remote;

import com.garralia.remote.events.RemoteEvent;

public final class SimpleKeyEvent extends RemoteEvent {

   public final int keyCode;

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof SimpleKeyEvent)) {
            return false;
         } else {
            SimpleKeyEvent event = (SimpleKeyEvent)other;
            return this.keyCode == event.keyCode;
         }
      } else {
         return true;
      }
   }

   public int hashCode() {
      // Returning the key code itself keeps equal events hashing equal, and distinct codes never
      // share a hash.
      return this.keyCode;
   }

   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("SimpleKeyEvent(keyCode=");
      sb.append(this.keyCode);
      sb.append(')');
      return sb.toString();
   }

   public SimpleKeyEvent(int keyCode) {
      this.keyCode = keyCode;
   }
}
