/*
 * Immutable drag event carrying an action holder and two float deltas, with value-based equality
 * so equal drags compare and hash alike.
 */
package app.remote;

import com.garralia.remote.events.RemoteEvent;

public final class CursorDragEvent extends RemoteEvent {

   public final ScopeHolder action;
   public final float dx;
   public final float dy;

   /**
    * Actions must be the same instance; deltas go through Float.compare, so NaN matches NaN while
    * 0.0f and -0.0f differ.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof CursorDragEvent)) {
            return false;
         } else {
            CursorDragEvent event = (CursorDragEvent)other;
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
    * Uses the raw float bits so the hash agrees with equals, and dereferences action, so a null
    * action makes this throw.
    */
   public int hashCode() {
      return (this.action.hashCode() * 31 + Float.floatToIntBits(this.dx)) * 31 + Float.floatToIntBits(this.dy);
   }

   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("CursorDrag(action=");
      sb.append(this.action);
      sb.append(", dx=");
      sb.append(this.dx);
      sb.append(", dy=");
      sb.append(this.dy);
      sb.append(')');
      return sb.toString();
   }

   public CursorDragEvent(ScopeHolder action, float dx, float dy) {
      this.action = action;
      this.dx = dx;
      this.dy = dy;
   }
}
