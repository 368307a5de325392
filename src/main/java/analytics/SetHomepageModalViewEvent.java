/*
 * Analytics event type extending BrowserEvent, exposed through INSTANCE; the class holds no state
 * beyond what its constructor forwards.
 */
package analytics;

import java.util.Map;

import app.browser.BrowserEvent;

public final class SetHomepageModalViewEvent extends BrowserEvent {
   public static final SetHomepageModalViewEvent INSTANCE = new SetHomepageModalViewEvent("pro_homepage_modal_view", 6, null);

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof SetHomepageModalViewEvent)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // The same hash for all instances follows from equals treating them all as equal.
      return 1017466444;
   }

   @Override
   public final String toString() {
      return "SetHomepageModalView";
   }

   public SetHomepageModalViewEvent(String name, int flags, Map params) {
      super(name, flags, params);
   }
}
