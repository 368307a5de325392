/*
 * Tab-scoped event naming a tab by integer id together with an action value; equality needs the
 * same id and the same action instance.
 */
package app.remote;

public final class SimpleTabAction extends TabScopedEvent {

   public final int tabId;
   public final FolderFormModel action;

   public final int getTabId() {
      return this.tabId;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof SimpleTabAction)) {
            return false;
         } else {
            SimpleTabAction event = (SimpleTabAction)other;
            if (this.tabId != event.tabId) {
               return false;
            } else {
               return this.action == event.action;
            }
         }
      } else {
         return true;
      }
   }

   public int hashCode() {
      // Dereferences action, so a null action makes hashing throw; tabId 2 with an action hash of
      // h gives 62 + h.
      return this.tabId * 31 + this.action.hashCode();
   }

   public String toString() {
      StringBuilder sb = new StringBuilder();
      // Output starts with the short label Simple rather than the class name.
      sb.append("Simple(tabId=");
      sb.append(this.tabId);
      sb.append(", action=");
      sb.append(this.action);
      sb.append(')');
      return sb.toString();
   }

   public SimpleTabAction(int tabId, FolderFormModel action) {
      this.tabId = tabId;
      this.action = action;
   }
}
