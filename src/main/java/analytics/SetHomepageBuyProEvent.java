/*
 * Defines one analytics event as a BrowserEvent subclass with a single shared INSTANCE built from
 * its name, flags 6 and null params.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class SetHomepageBuyProEvent extends BrowserEvent {
   public static final SetHomepageBuyProEvent INSTANCE = new SetHomepageBuyProEvent("pro_homepage_buy_pro", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      // Only the class is checked, so every instance equals every other.
      if (!(o instanceof SetHomepageBuyProEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      return -2127007443;
   }

   @Override
   public final String toString() {
      return "SetHomepageBuyPro";
   }

   public SetHomepageBuyProEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
