/*
 * BrowserEvent subclass for one analytics event, accessed through INSTANCE; all instances are
 * equal and hash alike regardless of constructor arguments.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class ClickCancelSubscriptionSettingsEvent extends BrowserEvent {
   public static final ClickCancelSubscriptionSettingsEvent INSTANCE = new ClickCancelSubscriptionSettingsEvent("pro_click_cancel_sub_settings", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ClickCancelSubscriptionSettingsEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -1167660168;
   }

   @Override
   public final String toString() {
      // For any instance, string conversion gives this fixed label rather than the name passed to
      // the superclass.
      return "ClickCancelSubscriptionSettings";
   }

   public ClickCancelSubscriptionSettingsEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
