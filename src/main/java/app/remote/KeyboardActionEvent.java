/*
 * Immutable event wrapping a single keyboard action type, equal to another instance exactly when
 * both hold the same action reference.
 */
package app.remote;

import com.garralia.remote.events.RemoteEvent;

public final class KeyboardActionEvent extends RemoteEvent {

   public final KeyboardActionType action;

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof KeyboardActionEvent)) {
            return false;
         } else {
            KeyboardActionEvent event = (KeyboardActionEvent)other;
            return this.action == event.action;
         }
      } else {
         return true;
      }
   }

   /**
    * Delegates straight to the action's hash, so constructing with a null action makes this call
    * throw.
    */
   public int hashCode() {
      return this.action.hashCode();
   }

   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("KeyboardAction(action=");
      sb.append(this.action);
      sb.append(')');
      return sb.toString();
   }

   public KeyboardActionEvent(KeyboardActionType action) {
      this.action = action;
   }
}
