/*
 * Immutable player command event pairing a command value with a float seconds amount; two events
 * are equal when they share the same command instance and their seconds compare equal.
 */
package app.remote;

import com.garralia.remote.events.RemoteEvent;

public final class PlayerCommandEvent extends RemoteEvent {

   public final PlayerCommand action;
   public final float seconds;

   /**
    * Seconds use Float.compare, so NaN equals NaN and -0.0f is distinct from 0.0f.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof PlayerCommandEvent)) {
            return false;
         } else {
            PlayerCommandEvent event = (PlayerCommandEvent)other;
            if (this.action != event.action) {
               return false;
            } else {
               return Float.compare(this.seconds, event.seconds) == 0;
            }
         }
      } else {
         return true;
      }
   }

   public int hashCode() {
      // Needs a non-null command, since its hashCode is called directly.
      return this.action.hashCode() * 31 + Float.floatToIntBits(this.seconds);
   }

   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("PlayerCommand(action=");
      sb.append(this.action);
      sb.append(", seconds=");
      sb.append(this.seconds);
      sb.append(')');
      return sb.toString();
   }

   public PlayerCommandEvent(PlayerCommand action, float seconds) {
      this.action = action;
      this.seconds = seconds;
   }
}
