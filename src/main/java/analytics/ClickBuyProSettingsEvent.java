/*
 * Represents one analytics event as a BrowserEvent subclass whose INSTANCE is created once at
 * class initialization with the event name, flags 6 and null params.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class ClickBuyProSettingsEvent extends BrowserEvent {
   public static final ClickBuyProSettingsEvent INSTANCE = new ClickBuyProSettingsEvent("pro_click_buy_pro_settings", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ClickBuyProSettingsEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -1162733048;
   }

   @Override
   public final String toString() {
      // Returns a fixed label that differs from the event name.
      return "ClickBuyProSettings";
   }

   public ClickBuyProSettingsEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
