/*
 * Analytics event type extending BrowserEvent, exposed as one shared INSTANCE; all instances are
 * interchangeable because equals and hashCode ignore every field.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class AppPinBuyProEvent extends BrowserEvent {
   public static final AppPinBuyProEvent INSTANCE = new AppPinBuyProEvent("pro_app_pin_buy_pro", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof AppPinBuyProEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return 1340806405;
   }

   @Override
   public final String toString() {
      // This short label, not the event name, is what string conversion yields.
      return "AppPINBuyPro";
   }

   public AppPinBuyProEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
