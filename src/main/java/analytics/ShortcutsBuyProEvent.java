/*
 * One analytics event as a BrowserEvent subclass; INSTANCE is created once with the event name,
 * flags 6 and no params.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class ShortcutsBuyProEvent extends BrowserEvent {
   public static final ShortcutsBuyProEvent INSTANCE = new ShortcutsBuyProEvent("pro_shortcuts_buy_pro", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ShortcutsBuyProEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return 1617902442;
   }

   @Override
   public final String toString() {
      // A fixed label that differs from the event name; it is the same for every instance.
      return "ShortcutsBuyPro";
   }

   public ShortcutsBuyProEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
