/*
 * Immutable key event pairing an integer key code with an integer action, compared and hashed on
 * both.
 */
package app.remote;

import com.garralia.remote.events.RemoteEvent;

public final class KeyEvent2 extends RemoteEvent {

   public final int keyCode;
   public final int action;

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof KeyEvent2)) {
            return false;
         } else {
            KeyEvent2 event = (KeyEvent2)other;
            if (this.keyCode != event.keyCode) {
               return false;
            } else {
               return this.action == event.action;
            }
         }
      } else {
         return true;
      }
   }

   /**
    * For example, keyCode 4 and action 1 hash to 4 * 31 + 1 = 125.
    */
   public int hashCode() {
      return this.keyCode * 31 + this.action;
   }

   public String toString() {
      StringBuilder sb = new StringBuilder();
      // The printed label reads KeyEvent, not the class name, so log searches should use that
      // text.
      sb.append("KeyEvent(keyCode=");
      sb.append(this.keyCode);
      sb.append(", action=");
      sb.append(this.action);
      sb.append(')');
      return sb.toString();
   }

   public KeyEvent2(int keyCode, int action) {
      this.keyCode = keyCode;
      this.action = action;
   }
}
