/*
 * Declares one analytics event as a BrowserEvent subclass; its shared INSTANCE hands the event
 * name, flags 6 and null params to the superclass constructor.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class ClickBuyYearlyWithTrialSubscriptionEvent extends BrowserEvent {
   public static final ClickBuyYearlyWithTrialSubscriptionEvent INSTANCE = new ClickBuyYearlyWithTrialSubscriptionEvent("pro_click_buy_y_w_trial_sub", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ClickBuyYearlyWithTrialSubscriptionEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Every instance returns this constant, which keeps hashing consistent with the type-only
      // equals above.
      return -1091501349;
   }

   @Override
   public final String toString() {
      return "ClickBuyYearlyWithTrialSubscription";
   }

   public ClickBuyYearlyWithTrialSubscriptionEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
