/*
 * Analytics event for a single action, modeled as a BrowserEvent subclass with one shared INSTANCE
 * holding its name, flags 6 and null params.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class ClickBuyLifetimeSubscriptionEvent extends BrowserEvent {
   public static final ClickBuyLifetimeSubscriptionEvent INSTANCE = new ClickBuyLifetimeSubscriptionEvent("pro_click_buy_lt_sub", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      // Only the type is checked, so two instances built with different names would still be
      // equal.
      if (!(o instanceof ClickBuyLifetimeSubscriptionEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -848346514;
   }

   @Override
   public final String toString() {
      return "ClickBuyLifetimeSubscription";
   }

   public ClickBuyLifetimeSubscriptionEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
