/*
 * Value pair of a DpadEventType action and a SwipeDirection key, with equality over both fields, a
 * matching hash and a readable toString.
 */
package app.core2;

public final class DpadEvent {
   public final DpadEventType action;
   public final SwipeDirection key;

   public DpadEvent(DpadEventType action, SwipeDirection key) {
      this.action = action;
      this.key = key;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return true;
      } else if (!(other instanceof DpadEvent)) {
         return false;
      } else {
         DpadEvent event = (DpadEvent)other;
         // Both fields are compared with !=, by reference, so an equal event needs the same action
         // and key instances.
         if (this.action != event.action) {
            result = false;
         } else if (this.key != event.key) {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final int hashCode() {
      // Needs both fields non-null; a null action or key makes this throw NullPointerException.
      return this.action.hashCode() * 31 + this.key.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DpadEvent(action=");
      builder.append(this.action);
      builder.append(", key=");
      builder.append(this.key);
      builder.append(')');
      return builder.toString();
   }
}
