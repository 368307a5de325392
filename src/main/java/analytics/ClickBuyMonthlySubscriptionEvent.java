/*
 * BrowserEvent subclass naming one analytics event; callers use INSTANCE, and equality, hashing
 * and toString depend only on the class.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class ClickBuyMonthlySubscriptionEvent extends BrowserEvent {
   public static final ClickBuyMonthlySubscriptionEvent INSTANCE = new ClickBuyMonthlySubscriptionEvent("pro_click_buy_m_sub", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ClickBuyMonthlySubscriptionEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Fixed value, so every instance hashes alike, as required since equals accepts any instance
      // of this class.
      return 1232289250;
   }

   @Override
   public final String toString() {
      return "ClickBuyMonthlySubscription";
   }

   public ClickBuyMonthlySubscriptionEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
