/*
 * One analytics event expressed as a BrowserEvent subclass, reached through the shared INSTANCE
 * and equal to any other instance of its class.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class ClickBuyEvent extends BrowserEvent {
   public static final ClickBuyEvent INSTANCE = new ClickBuyEvent("pro_click_buy", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof ClickBuyEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -380971320;
   }

   @Override
   public final String toString() {
      return "ClickBuy";
   }

   /**
    * Arguments go to BrowserEvent unchanged; the class adds no state.
    */
   public ClickBuyEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
