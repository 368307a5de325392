/*
 * BrowserEvent subclass for one analytics event, used as the shared INSTANCE, with equals,
 * hashCode and toString independent of constructor arguments.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class ShortcutsModalViewEvent extends BrowserEvent {
   public static final ShortcutsModalViewEvent INSTANCE = new ShortcutsModalViewEvent("pro_shortcuts_modal_view", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      // Instances of other event classes are unequal; any instance of this class is equal.
      if (!(o instanceof ShortcutsModalViewEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -442630417;
   }

   @Override
   public final String toString() {
      return "ShortcutsModalView";
   }

   public ShortcutsModalViewEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
