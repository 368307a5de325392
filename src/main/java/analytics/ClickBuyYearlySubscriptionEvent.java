/*
 * Analytics event type built on BrowserEvent and used as the single INSTANCE; instances carry no
 * extra state beyond what the superclass receives.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class ClickBuyYearlySubscriptionEvent extends BrowserEvent {
   public static final ClickBuyYearlySubscriptionEvent INSTANCE = new ClickBuyYearlySubscriptionEvent("pro_click_buy_y_sub", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      // Type check alone decides equality; name, flags and params are never compared.
      if (!(o instanceof ClickBuyYearlySubscriptionEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -822797905;
   }

   @Override
   public final String toString() {
      return "ClickBuyYearlySubscription";
   }

   public ClickBuyYearlySubscriptionEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
