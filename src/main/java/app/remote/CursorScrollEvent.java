/*
 * Immutable scroll event with an action holder and two float scroll amounts, using value equality
 * so equal events can stand in for each other as map keys.
 */
package app.remote;

import com.garralia.remote.events.RemoteEvent;

public final class CursorScrollEvent extends RemoteEvent {

   public final ScopeHolder action;
   public final float dx;
   public final float dy;

   /**
    * Both scroll amounts must match under Float.compare, so NaN equals NaN but 0.0f and -0.0f
    * count as different; action is compared by reference.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof CursorScrollEvent)) {
            return false;
         } else {
            CursorScrollEvent event = (CursorScrollEvent)other;
            if (this.action != event.action) {
               return false;
            } else if (Float.compare(this.dx, event.dx) != 0) {
               return false;
            } else {
               return Float.compare(this.dy, event.dy) == 0;
            }
         }
      } else {
         return true;
      }
   }

   /**
    * Float.floatToIntBits keeps this hash consistent with the Float.compare checks in equals.
    */
   public int hashCode() {
      return (this.action.hashCode() * 31 + Float.floatToIntBits(this.dx)) * 31 + Float.floatToIntBits(this.dy);
   }

   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("CursorScroll(action=");
      sb.append(this.action);
      sb.append(", dx=");
      sb.append(this.dx);
      sb.append(", dy=");
      sb.append(this.dy);
      sb.append(')');
      return sb.toString();
   }

   public CursorScrollEvent(ScopeHolder action, float dx, float dy) {
      this.action = action;
      this.dx = dx;
      this.dy = dy;
   }
}
