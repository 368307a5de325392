/*
 * Immutable pinch event holding an action holder and a float scale factor, with equality and
 * hashing over both fields.
 */
package app.remote;

import com.garralia.remote.events.RemoteEvent;

public final class PinchGestureEvent extends RemoteEvent {

   public final ScopeHolder action;
   public final float scale;

   /**
    * Scale is checked with Float.compare after a reference check on action, so two NaN scales are
    * equal and 0.0f differs from -0.0f.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof PinchGestureEvent)) {
            return false;
         } else {
            PinchGestureEvent event = (PinchGestureEvent)other;
            if (this.action != event.action) {
               return false;
            } else {
               return Float.compare(this.scale, event.scale) == 0;
            }
         }
      } else {
         return true;
      }
   }

   public int hashCode() {
      // Raw float bits match the Float.compare rule used in equals.
      return this.action.hashCode() * 31 + Float.floatToIntBits(this.scale);
   }

   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("PinchGesture(action=");
      sb.append(this.action);
      sb.append(", scale=");
      sb.append(this.scale);
      sb.append(')');
      return sb.toString();
   }

   public PinchGestureEvent(ScopeHolder action, float scale) {
      this.action = action;
      this.scale = scale;
   }
}
